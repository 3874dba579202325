// Stand-in for com.kobakei.ratethisapp.RateThisApp: a rate-the-app dialog whose three buttons reach the callback.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;

public class RateThisApp {
    private static Config config = new Config();
    private static Callback callback;
    private static AlertDialog dialog;

    public static class Config {
        int title, message, yes, no, cancel;

        public void setTitle(int res) { title = res; }

        public void setMessage(int res) { message = res; }

        public void setYesButtonText(int res) { yes = res; }

        public void setNoButtonText(int res) { no = res; }

        public void setCancelButtonText(int res) { cancel = res; }
    }

    public interface Callback {
        void onYesClicked();

        void onNoClicked();

        void onCancelClicked();
    }

    /** The app shows the dialog only on request (showRateDialog), so no launches are counted here. */
    public static void onCreate(Context context) {
    }

    public static void init(Config c) { config = c; }

    public static void setCallback(Callback c) { callback = c; }

    public static void showRateDialog(Context context) {
        // Buttons only call the callback here; RateThisApp's yes button also opens the app's store
        // page.
        dialog = new AlertDialog.Builder(context)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.yes, (d, w) -> callback.onYesClicked())
                .setNegativeButton(config.no, (d, w) -> callback.onNoClicked())
                .setNeutralButton(config.cancel, (d, w) -> callback.onCancelClicked())
                .setOnCancelListener(d -> callback.onCancelClicked())
                .show();
    }

    /** Closes the dialog if it is still open. */
    public static void stopRateDialog(Context context) {
        if (dialog != null) dialog.dismiss();
    }
}
