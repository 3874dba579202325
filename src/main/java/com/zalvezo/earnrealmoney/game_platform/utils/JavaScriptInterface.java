package com.zalvezo.earnrealmoney.game_platform.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.zalvezo.earnrealmoney.game_platform.requests.adgate_history.AdgateHistoryRequest;

/**
 * "AndroidFunction" of the offer wall pages: the links their bottom bar gets after loading.
 */
public class JavaScriptInterface {

    /**
     * AdgateHistoryRequest reads over the network, so it runs on its own thread; it shows its
     * dialog on the main thread.
     */
    @JavascriptInterface
    public void history() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new AdgateHistoryRequest();
            }
        }).start();
    }

    @JavascriptInterface
    public void faq() {
        openPage("faq");
    }

    @JavascriptInterface
    public void privacy() {
        openPage("privacy");
    }

    @JavascriptInterface
    public void terms() {
        openPage("terms");
    }

    /**
     * The wall's pages sit beside its history address (captured when the wall loaded it), e.g.
     * .../history?x becomes .../faq.
     */
    private void openPage(String page) {
        // Runs on the WebView's JavaScript thread. Every failure is only logged, never thrown back
        // to the page.
        try {
            String link = CONSTANTS.ADGATE_TASK_HISTORY_LINK;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // If the address holds no "history", lastIndexOf gives -1 and substring throws. A null
            // address throws too. Either way no page opens.
            intent.setData(Uri.parse(link.substring(0, link.lastIndexOf("history")) + page));
            CONSTANTS.currentActivity.startActivity(intent);
        } catch (Exception e) {
            CONSTANTS.logCat("JavaScriptInterface " + page + " = " + e.getMessage());
        }
    }
}
