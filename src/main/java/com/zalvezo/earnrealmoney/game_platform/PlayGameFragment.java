/*
 * Shows one game in a WebView loaded from CONSTANTS.AGL plus the game id, with the shared loading
 * view on while the page loads. It also turns on the full-screen and bug-report buttons of the
 * host activity's layout. Pausing blanks the page, and each resume after the first reloads it, so
 * the game stops and restarts with visibility. onDestroy hides the buttons and restores the top
 * bar again. The static PLAYGAMESCREEN flag is true while the fragment is resumed, and false after
 * it is destroyed.
 */
package com.zalvezo.earnrealmoney.game_platform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.ReportDialog;

/**
 * Plays one game: arguments game_link (the game id) and game_title; the game's page is CONSTANTS.AGL + id.
 */
public class PlayGameFragment extends Fragment {

    private View rootView;
    private WebView myWebView;
    private ImageButton fullScreen;
    private ImageButton bugReport;
    private RelativeLayout topBar;
    /**
     * Shown as the loading title and the search bar placeholder.
     */
    private String title = "";
    /**
     * The game id taken from the game_link argument; it is appended to AGL for the URL and parsed
     * as an int for bug reports.
     */
    private String link = "";
    /**
     * Marks that the first onResume has passed, so the load done in onCreateView is not repeated.
     */
    private boolean start = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.games_play, container, false);
        myWebView = rootView.findViewById(R.id.gameWebView);
        // Arguments must be set with game_link and game_title, or getArguments() returns null
        // here.
        link = getArguments().getString("game_link");
        title = getArguments().getString("game_title");
        webviewOpt();
        init();
        return rootView;
    }

    private void webviewOpt() {
        // MainActivity's static emptyView and searchBar must already exist, because this fragment
        // runs inside MainActivity.
        MainActivity.emptyView.loading().setLoadingTitle(getString(R.string.loading) + " " + title).show();
        MainActivity.searchBar.setPlaceHolder(title);
        myWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are on because the game runs as a web page; autoplay without
        // a tap is also allowed.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading view stays up until the first page load finishes, which covers the
                // game page and any redirect it follows.
                MainActivity.emptyView.showContent();
            }
        });
        CONSTANTS.logCat("playgame link = " + CONSTANTS.AGL + link);
        myWebView.loadUrl(CONSTANTS.AGL + link);
    }

    private void init() {
        // These views belong to the activity, not to rootView, so they outlive the fragment and
        // are hidden again in onDestroy.
        fullScreen = getActivity().findViewById(R.id.game_play_full_screen_button);
        bugReport = getActivity().findViewById(R.id.game_play_bug_report_button);
        topBar = getActivity().findViewById(R.id.topBar2);
        fullScreen.setVisibility(View.VISIBLE);
        bugReport.setVisibility(View.VISIBLE);
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full screen hides both the top bar and the menu toolbar, and only onDestroy
                // makes the top bar visible again.
                topBar.setVisibility(View.GONE);
                com.zalvezo.earnrealmoney.CONSTANTS.menu.hideToolBar();
            }
        });
        bugReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A game id that is not an integer makes parseInt throw; that is caught and
                    // logged, so no report dialog opens.
                    new ReportDialog(getActivity(), Integer.parseInt(link)).show();
                } catch (Exception e) {
                    CONSTANTS.logCat("playgame = reportta exception geldi =  " + e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        CONSTANTS.logCat("playgame = onDestroy geldi ");
        // Set on every destroy of a game screen; it is read elsewhere.
        CONSTANTS.ADSHOWPLAYGAME = true;
        // The WebView is destroyed before super.onDestroy so the game's page stops running once
        // the fragment is gone.
        myWebView.destroy();
        super.onDestroy();
        fullScreen.setVisibility(View.GONE);
        bugReport.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        CONSTANTS.PLAYGAMESCREEN = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        CONSTANTS.logCat("playgame = onPause geldi ");
        // Loading about:blank unloads the game so it stops playing in the background; onResume
        // loads it again.
        myWebView.loadUrl("about:blank");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreateView, which has already loaded the page; from the
        // second resume on, each one reloads it. For example: create loads, resume sets start,
        // pause blanks, and the next resume reloads.
        if (start) {
            webviewOpt();
        } else {
            start = true;
        }
        CONSTANTS.PLAYGAMESCREEN = true;
    }
}
