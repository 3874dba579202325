/*
 * Shows a dialog whose confirm button opens the app's social media page in whatever app handles
 * web links, and whose cancel button only closes it. All text and the launch use
 * CONSTANTS.currentActivity.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.content.Intent;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;

/**
 * Offers the app's social media page.
 */
public class socialMediaButtons {

    public socialMediaButtons() {
        new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(CONSTANTS.currentActivity.getString(R.string.social_title))
                .setContentText(CONSTANTS.currentActivity.getString(R.string.social_text))
                .setConfirmText(CONSTANTS.currentActivity.getString(R.string.social_facebook))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // ACTION_VIEW on an http URI lets the system pick a browser or an app that
                        // claims the link.
                        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                        String facebookUrl = "http://social.example/page";
                        facebookIntent.setData(Uri.parse(facebookUrl));
                        CONSTANTS.currentActivity.startActivity(facebookIntent);
                        // The dialog closes only after startActivity returns.
                        sDialog.dismissWithAnimation();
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
