/*
 * Shows a task list in a WebView and sends each task link out of the app as a rebuilt entry link.
 * The start URL is fixed when the fragment object is constructed. onCreateView inflates games_play
 * and calls webviewOpt, which shows the loading view, sets up the WebView and loads that URL with
 * an encrypted "info" header; init then wires the activity's buttons. Links containing
 * "gorev.php?id" are rewritten with the task ID and opened through ACTION_VIEW, and all other
 * links load in place. onPause and onResume use the start flag and CONSTANTS.ADSHOW to decide when
 * the page is blanked and reloaded.
 */
package com.zalvezo.earnrealmoney.game_platform.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.game_platform.utils.ReportDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The imported CONSTANTS is the top-level class that provides pref and menu; every reference to
 * the game_platform utils CONSTANTS is written fully qualified.
 */
public class GorevlerFragment extends Fragment {

    private View v;
    private WebView myWebView;

    private ImageButton fullScreen;
    private ImageButton bugReport;
    private RelativeLayout topBar;

    private JSONObject info = new JSONObject();

    private String title = "", link = "", tempLink = "";
    private int currentVolume = 0;
    private int reklamSayac = 0;

    private boolean start = false;
    /**
     * Evaluated when the fragment instance is constructed, so CONSTANTS.pref must already be set,
     * and the ID stays fixed for this instance even if the stored ID changes later.
     */
    String url = "https://www.questhub.example/giris.php?id=" + CONSTANTS.pref.getCarkUserID() + "&goto=5&app=1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.games_play, container, false);
        myWebView = v.findViewById(R.id.gameWebView);
        // title must be set before webviewOpt, which uses it for the loading caption and the
        // placeholder.
        title = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity.getResources().getString(R.string.search_game);


        webviewOpt();
        init();
        return v;
    }

    private void webviewOpt() {
        MainActivity.emptyView.loading().setLoadingTitle(getString(R.string.loading) + " " + title).show();
        MainActivity.searchBar.setPlaceHolder(title);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Console messages are reported as handled, so they go no further.
                return true;
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    // Example: a link to gorev.php?id=42 gives gorevID 42 and is reopened outside
                    // the app as the entry link with the user's Cark ID, goto=6 and gorevid=42.
                    if (url.contains("gorev.php?id")) {

                        Uri uri = Uri.parse(url);
                        String gorevID = uri.getQueryParameter("id");
                        // Reassigning url changes only this method's local parameter.
                        url = "https://www.questhub.example/giris.php?id=" + com.zalvezo.earnrealmoney.CONSTANTS.pref.getCarkUserID()
                                + "&goto=6&gorevid=" + gorevID;
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity.startActivity(intent);

                            return true;
                        } catch (Exception e) {
                            Toast.makeText(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity, com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity.getResources().getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                        }


                    }

                } catch (Exception e) {
                    Toast.makeText(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity, com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity.getResources().getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                }


                // The default returns false, so the WebView loads the originally requested URL;
                // the rewritten url does not change that.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading view from webviewOpt each time a page finishes.
                MainActivity.emptyView.showContent();
            }
        });

        Map<String, String> extraHeaders = new HashMap<String, String>();
        try {
            // SK2 takes the encrypted ID from the top-level CONSTANTS.pref, while the token comes
            // from the utils CONSTANTS.pref.
            info.put(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SK2, new CryptoHandler().getEncrypted(CONSTANTS.pref.getCarkUserID()));
            info.put("token", com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.pref.getFBToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // info is a field, so its two keys are overwritten on each call; the header is built even
        // if a put failed.
        extraHeaders.put("info", new CryptoHandler().getEncrypted(info.toString()));

        myWebView.loadUrl(url, extraHeaders);

    }

    private void init() {
        // These views come from the hosting activity's layout; both buttons start hidden.
        fullScreen = getActivity().findViewById(R.id.game_play_full_screen_button);
        bugReport = getActivity().findViewById(R.id.game_play_bug_report_button);
        fullScreen.setVisibility(View.GONE);
        bugReport.setVisibility(View.GONE);
        topBar = getActivity().findViewById(R.id.topBar2);
        fullScreen.setVisibility(View.GONE);

        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topBar.setVisibility(View.GONE);
                com.zalvezo.earnrealmoney.CONSTANTS.menu.hideToolBar();
            }
        });

        bugReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Failures to parse link or show the dialog are only logged.
                    new ReportDialog(getActivity(), Integer.parseInt(link)).show();
                } catch (Exception e) {
                    com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("playgame = reportta exception geldi =  " + e.getMessage());
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("playgame = onDestroy geldi ");
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ADSHOWPLAYGAME = true;
        // The WebView is torn down only while ADSHOW is false; ADSHOWPLAYGAME is set on every
        // destroy.
        if (!com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ADSHOW) {
            myWebView.onPause();
            myWebView.destroy();
            myWebView = null;
            fullScreen.setVisibility(View.GONE);
        }
        super.onDestroy();
        bugReport.setVisibility(View.GONE);
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.PLAYGAMESCREEN = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no ad showing, the page is blanked and start stays true so onResume reloads it;
        // with an ad showing, start is cleared and the page is kept.
        if (!com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ADSHOW) {
            com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("playgame = onPause geldi ");
            myWebView.loadUrl("about:blank");
        } else {
            start = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("playgame = onResume geldi ");
        // The first resume after onCreateView only sets start, since the page was just loaded.
        if (start) {
            webviewOpt();
        } else {
            start = true;
        }


        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.PLAYGAMESCREEN = true;
        // The placeholder is reset on every resume, even when the page is not reloaded.
        MainActivity.searchBar.setPlaceHolder(title);
    }
}
