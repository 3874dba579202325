/*
 * Shows a maintenance alert with a fixed image and an optional cancel button, filling a blank
 * title, message or button text from string resources. The confirm button runs buttonListener.
 * With no link stored, buttonListener sends the user to the home screen and ends the app's
 * process; otherwise it opens the stored link in another app. The alert and its resources come
 * from CONSTANTS.currentActivity, but the intents start from the activity passed in, so both must
 * be set before construction.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.R;

public class BakimdaDialog {

    Activity activity=null;
    String updateLink="";

    /**
     * message, buttonText and title must be non-null, because isEmpty is called on each of them;
     * only cancelText is checked for null. isCancelable decides whether the back key can close the
     * alert.
     */
    public BakimdaDialog(Activity activity,String message,String buttonText,String appStoreLink,String title,String cancelText,boolean isCancelable) {
        this.activity=activity;
        this.updateLink=appStoreLink;

        //******* Controls *******
        if (message.isEmpty()){
            message=CONSTANTS.currentActivity.getResources().getString(R.string.update_available);
        }
        if (buttonText.isEmpty()){
            buttonText=CONSTANTS.currentActivity.getResources().getString(R.string.update);
        }
        if (title.isEmpty()){
            title=CONSTANTS.currentActivity.getResources().getString(R.string.bakimda_title);
        }
        SweetAlertDialog sDialog=new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(R.drawable.bakimda)
                .setTitleText(title)
                .setContentText(message)
                .setConfirmText(buttonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        buttonListener();
                    }
                });

        // With a null or empty cancelText no cancel button is added, so unless isCancelable is
        // true the confirm action is the only way out.
        if (cancelText!=null && !cancelText.isEmpty()){
            sDialog.setCancelButton(cancelText,new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sDialog.cancel();
                }
            });
        }

        sDialog.setCancelable(isCancelable);
        sDialog.show();
    }


    public void buttonListener(){
        // The constructor stores appStoreLink as given, so passing an empty link selects this
        // branch. It brings the home screen up in a new task and then kills the app's own process.
        if (updateLink.isEmpty()){
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            Process.killProcess(Process.myPid());
            activity.finish();
        }
        else {
            // FLAG_ACTIVITY_NEW_TASK opens the viewer in its own task. A link that no installed
            // app can handle makes startActivity throw ActivityNotFoundException, and nothing here
            // catches it.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            viewIntent.setData(Uri.parse(updateLink));
            activity.startActivity(viewIntent);
        }
    }
}
