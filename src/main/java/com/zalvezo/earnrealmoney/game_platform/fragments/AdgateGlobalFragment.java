/*
 * Shows an offer wall in a WebView and sends every link the page follows out of the app.
 * onCreateView inflates the layout and calls webviewOpt. That method shows the loading view, sets
 * up the WebView and builds an encrypted "info" header and a start link from the stored user ID,
 * token and device info, then loads the link. init then wires the activity's full-screen and
 * report buttons and the invite banner. While the page loads, request URLs containing "history"
 * are copied into a shared static field, and when it finishes the page's toolbar is rewritten to
 * call back into JavaScriptInterface. The start flag and CONSTANTS.ADSHOW decide, across onPause
 * and onResume, whether the page is blanked and later rebuilt.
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
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.requests.transaction.ClickTracking;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.game_platform.utils.InviteFriendsDialog;
import com.zalvezo.earnrealmoney.game_platform.utils.JavaScriptInterface;
import com.zalvezo.earnrealmoney.game_platform.utils.ReportDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdgateGlobalFragment extends Fragment {

    /**
     * v is the inflated fragment root; v2 is the invite banner inside it, kept so init can set its
     * text.
     */
    private View v, v2;
    private WebView myWebView;

    private ImageButton fullScreen;
    private ImageButton bugReport;
    private RelativeLayout topBar;

    /**
     * Kept as a field, so each webviewOpt call reuses it, and put overwrites the same two keys
     * rather than adding new ones.
     */
    private JSONObject info = new JSONObject();

    private String title = "", link = "", tempLink = "";
    private int currentVolume = 0;
    private int reklamSayac = 0;

    /**
     * Stays false until the first onResume after onCreateView, so the page already loaded during
     * creation is not loaded a second time.
     */
    private boolean start = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.adgate_global_fragment, container, false);
        v2 = v.findViewById(R.id.referans_include);
        myWebView = v.findViewById(R.id.gameWebView);
        // title feeds both the loading caption and the search bar placeholder in webviewOpt, so it
        // must be set before that call.
        title = CONSTANTS.currentActivity.getResources().getString(R.string.search_game);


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
        // Page scripts reach JavaScriptInterface under the name AndroidFunction; the links
        // injected in onPageFinished call its history, faq, privacy and terms methods through this
        // name.
        myWebView.addJavascriptInterface(new JavaScriptInterface(), "AndroidFunction");
        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Returning true marks every console message as handled, so page console output is
                // not passed on to the default handling.
                return true;
            }
        });
        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // WebView calls this for each resource request, off the UI thread; each match
                // overwrites the last, so only the most recent URL containing "history" is kept.
                if (url.contains("history")) {
                    CONSTANTS.logCat("yuklenen url2 = " + url);

                    CONSTANTS.ADGATE_TASK_HISTORY_LINK = url;
                }

                // The URL is only observed; the default result lets the WebView fetch the resource
                // normally.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A ClickTracking object is created only when BALANCE is 5000 or more; at 4999 the
                // link is opened without one.
                if (CONSTANTS.BALANCE >= 5000) {
                    new ClickTracking();
                }

                // Handing the URL to the system with ACTION_VIEW and returning true stops the
                // WebView from loading it itself.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    CONSTANTS.currentActivity.startActivity(intent);

                    return true;
                } catch (Exception e) {
                    Uri uri = Uri.parse(url);
                    view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // Hides the loading view shown at the start of webviewOpt.
                MainActivity.emptyView.showContent();

                // Builds four bottom-bar links from localized strings; each link's onclick calls
                // the matching AndroidFunction method instead of navigating.
                String fullLink = "<a onclick=\"AndroidFunction.history()\" class=\"left\"><span>"
                        + getActivity().getResources().getString(R.string.offer_bottom_bar_history) + "</span></a> "
                        + "<a onclick=\"AndroidFunction.faq()\" class=\"center\"><span>"
                        + getActivity().getResources().getString(R.string.offer_bottom_bar_faq) + "</span></a> "
                        + "<a onclick=\"AndroidFunction.privacy()\" target=\"_blank\" class=\"right external\"><span>"
                        + getActivity().getResources().getString(R.string.offer_bottom_bar_privacy) + "</span></a> "
                        + "<a onclick=\"AndroidFunction.terms()\" target=\"_blank\" class=\"right external\"><span>"
                        + getActivity().getResources().getString(R.string.offer_bottom_bar_terms) + "</span></a>";

                // The injected script replaces the contents of the first element with class
                // toolbar-inner; if the page has no such element, the script throws inside the
                // page and the toolbar stays as served.
                view.loadUrl("javascript:(function(){" +
                        "document.getElementsByClassName('toolbar-inner')[0].innerHTML = '" + fullLink + "';" +
                        "})()");
                super.onPageFinished(view, url);


            }
        });

        Map<String, String> extraHeaders = new HashMap<String, String>();

        // s3Info collects every entry of CONSTANTS.allInfo() and travels in the URL, while info
        // travels encrypted in a header.
        JSONObject s3Info = new JSONObject();// additional data of this app
        try {
            info.put(CONSTANTS.SK2, new CryptoHandler().getDecrypted(CONSTANTS.pref.getUserID()));
            info.put("token", CONSTANTS.pref.getFBToken());

            for (Map.Entry<String, String> entry : CONSTANTS.allInfo().entrySet()) {
                s3Info.put(entry.getKey(), entry.getValue());
            }

        } catch (JSONException e) {
            // A failed put is only printed; the header and link are still built from whatever was
            // added.
            e.printStackTrace();
        }
        // The whole info object is encrypted into one header value, which is sent only with this
        // first loadUrl request.
        extraHeaders.put("info", new CryptoHandler().getEncrypted(info.toString()));

        String userID = new CryptoHandler().getDecrypted(CONSTANTS.pref.getUserID());
        String s = s3Info.toString();
        // This local link shadows the field of the same name; it is AGOWL2, then the user ID, then
        // "?s2=" and the token, then "&s3=" and the s3Info JSON as plain text.
        String link = com.zalvezo.earnrealmoney.CONSTANTS.AGOWL2 + userID + "?s2=" + CONSTANTS.pref.getFBToken() + "&s3=" + s;
        // The logged form leaves out the s2 token.
        CONSTANTS.logCat("giden link = " + com.zalvezo.earnrealmoney.CONSTANTS.AGOWL2 + userID + "&s3=" + s);
        CONSTANTS.appIsInstalled();
        myWebView.loadUrl(link, extraHeaders);

    }


    /**
     * These views come from the hosting activity, not from v, so the activity's layout must
     * contain these IDs when onCreateView runs; both buttons start hidden.
     */
    private void init() {
        fullScreen = getActivity().findViewById(R.id.game_play_full_screen_button);
        bugReport = getActivity().findViewById(R.id.game_play_bug_report_button);
        fullScreen.setVisibility(View.GONE);
        bugReport.setVisibility(View.GONE);
        topBar = getActivity().findViewById(R.id.topBar2);
        fullScreen.setVisibility(View.GONE);

        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen mode hides the activity's top bar and the menu toolbar; nothing in
                // this class shows them again.
                topBar.setVisibility(View.GONE);
                com.zalvezo.earnrealmoney.CONSTANTS.menu.hideToolBar();
            }
        });

        bugReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The dialog takes link as an integer; a parse or dialog failure is only
                    // logged.
                    new ReportDialog(getActivity(), Integer.parseInt(link)).show();
                } catch (Exception e) {
                    CONSTANTS.logCat("playgame = reportta exception geldi =  " + e.getMessage());
                }
            }
        });

        v.findViewById(R.id.referans_include).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called here; no reference to the dialog is kept.
                new InviteFriendsDialog();

            }
        });

        TextView tv = v2.findViewById(R.id.cokuzunolmasin);
        // Shows the referral reward amount followed by the localized credits word.
        tv.setText(CONSTANTS.ref_getirenin_alicagi_puan + " " + getResources().getString(R.string.credits));

    }

    @Override
    public void onDestroy() {
        CONSTANTS.logCat("playgame = onDestroy geldi ");
        // ADSHOWPLAYGAME is set on every destroy, but the WebView is torn down only while ADSHOW
        // is false; otherwise it is left alive.
        CONSTANTS.ADSHOWPLAYGAME = true;
        if (!CONSTANTS.ADSHOW) {
            myWebView.onPause();
            myWebView.destroy();
            myWebView = null;
            fullScreen.setVisibility(View.GONE);
        }
        super.onDestroy();
        // bugReport belongs to the activity, so it can still be hidden after super.onDestroy.
        bugReport.setVisibility(View.GONE);
        CONSTANTS.PLAYGAMESCREEN = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no ad showing, the page is swapped for about:blank and start stays true, so the
        // next onResume reloads it; with an ad showing, start becomes false and the page is kept.
        if (!CONSTANTS.ADSHOW) {
            CONSTANTS.logCat("playgame = onPause geldi ");
            myWebView.loadUrl("about:blank");
        } else {
            start = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CONSTANTS.logCat("playgame = onResume geldi ");
        // Trace: create, then the first resume sets start to true; a pause with ADSHOW false
        // blanks the page, and the next resume sees start true and calls webviewOpt again.
        if (start) {
            webviewOpt();
        } else {
            start = true;
        }


        // PLAYGAMESCREEN stays true while the fragment is resumed and is reset to false in
        // onDestroy.
        CONSTANTS.PLAYGAMESCREEN = true;
    }
}
