/*
 * Shows the reference code stored under "referans" in the default shared preferences, with buttons
 * to copy it or share an invitation text. The text is the invnine string with QWERTY replaced by
 * the code and @@@ replaced by the store link. When no code is stored, the empty string is shown,
 * copied and put into the message.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

/**
 * Shows the user's reference code, to copy or to share with the store link.
 */
public class referanceDialog {
    /**
     * Kept so the click listeners can reach the clipboard service and start the share chooser.
     */
    AppCompatActivity activity;

    public referanceDialog(AppCompatActivity a, Activity hostActivity) {
        this.activity = a;
        final String code = PreferenceManager.getDefaultSharedPreferences(a).getString("referans", ""); // LoginActivity.referans
        // Built once at construction, so the share text holds the code as it was when the dialog
        // opened.
        final String message = a.getString(R.string.invnine).replace("QWERTY", code).replace("@@@", CONSTANTS.APPMARKETLINK);

        new SweetAlertDialog(a, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(a.getString(R.string.reference))
                .setContentText(code)
                .setConfirmText(a.getString(R.string.ref_copy))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Copying leaves the dialog open, so the user can still share or close
                        // afterwards.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(code);
                        Toast.makeText(activity, R.string.copied, Toast.LENGTH_LONG).show();
                    }
                })
                .setNeutralButton(a.getString(R.string.ref_share), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app
                        // that can take text.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                        activity.startActivity(Intent.createChooser(sharingIntent, activity.getString(R.string.ref_share)));
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }
}
