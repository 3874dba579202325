/*
 * Shows a full-screen invite dialog whose buttons share a referral message by email, a messaging
 * app, SMS or the clipboard. Each channel builds its text from the invnine resource, replacing
 * QWERTY with CONSTANTS.REF and @@@ with CONSTANTS.APPMARKETLINK. Every step runs against
 * CONSTANTS.currentActivity, which must be set before construction. The constructor inflates the
 * layout, wires the listeners and shows the dialog straight away.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvezo.earnrealmoney.R;

public class InviteFriendsDialog {
    private Dialog mainDialog;

    public InviteFriendsDialog() {
        mainDialog=new Dialog(CONSTANTS.currentActivity);
        mainDialog.setContentView(R.layout.dialog_invite);
        // The transparent background lets the layout draw its own shape. MATCH_PARENT on both
        // sides makes the dialog cover the whole window.
        mainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mainDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        mainDialogListener();
        mainDialog.show();
    }

    private void mainDialogListener() {

        mainDialog.findViewById(R.id.inviteDialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainDialog.dismiss();
            }
        });

        String words = CONSTANTS.currentActivity.getString(R.string.invone);

        TextView view=mainDialog.findViewById(R.id.textView2);
        SpannableString str= new SpannableString(words);

        int color = CONSTANTS.currentActivity.getResources().getColor(R.color.MOBU_GREY);
        // One grey span runs from 0 to the full length of the string. Concatenating a trailing
        // space yields a CharSequence that keeps the span.
        str.setSpan(new ForegroundColorSpan(color),0,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(TextUtils.concat(str, " "));

        mainDialog.findViewById(R.id.email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The recipient is empty. sendEmail performs its own placeholder replacement on
                // the invnine text passed last.
                sendEmail(CONSTANTS.currentActivity, "", "Game Points", CONSTANTS.REF, CONSTANTS.currentActivity.getString(R.string.invnine));
            }
        });
        mainDialog.findViewById(R.id.whats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchWhatsApp();
            }
        });
        mainDialog.findViewById(R.id.sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchSMS();
            }
        });
        mainDialog.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the same substituted message that the other channels send onto the
                // clipboard. A centred long toast confirms the copy.
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) CONSTANTS.currentActivity.getSystemService(CONSTANTS.currentActivity.CLIPBOARD_SERVICE);
                clipboard.setText(CONSTANTS.currentActivity.getString(R.string.invnine).replace("QWERTY",CONSTANTS.REF).replace("@@@",CONSTANTS.APPMARKETLINK));
                Toast toast=Toast.makeText(CONSTANTS.currentActivity, CONSTANTS.currentActivity.getString(R.string.copied), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER,0,0);
                toast.show();
            }
        });
    }
    /**
     * Limits ACTION_SEND to one fixed package. If that app is absent, startActivity throws and the
     * empty catch drops the error, so the tap does nothing.
     */
    private void launchWhatsApp(){
        try {
            String message=CONSTANTS.currentActivity.getString(R.string.invnine).replace("QWERTY",CONSTANTS.REF).replace("@@@",CONSTANTS.APPMARKETLINK);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT,message);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            CONSTANTS.currentActivity.startActivity(sendIntent);
        } catch (Exception e) {
        }
    }
    /**
     * SENDTO with a bare smsto: URI opens an SMS composer with no recipient, and sms_body prefills
     * the text. Only a missing SMS app is caught, and it is reported with a toast.
     */
    public void launchSMS() {
        try {
            String message=CONSTANTS.currentActivity.getString(R.string.invnine).replace("QWERTY",CONSTANTS.REF).replace("@@@",CONSTANTS.APPMARKETLINK);
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", message);
            smsIntent.putExtra("compose_mode", true);
            CONSTANTS.currentActivity.startActivity(smsIntent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(CONSTANTS.currentActivity, "No SMS app installed.", Toast.LENGTH_LONG).show();
        }
    }
    public static void sendEmail(Context context, String email, String subject, String from, String text) {

        String appBuild = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            appBuild = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String data = "";

        // The address is wrapped in a one-element array for EXTRA_EMAIL, so an empty string gives
        // one blank recipient.
        String[] emails = {email};

        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
        // setType clears the mailto data given in the constructor, so apps are matched by the
        // message/rfc822 type alone.
        intent.setType("message/rfc822");


        data = text.replace("QWERTY",CONSTANTS.REF).replace("@@@", CONSTANTS.APPMARKETLINK);

        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, data);
        try {
            // Shows a chooser titled Choose Email. ActivityNotFoundException is answered with a
            // toast instead of a crash.
            context.startActivity(Intent.createChooser(intent, "Choose Email"));
        }
        catch (ActivityNotFoundException e){
            Toast toast=Toast.makeText(context,"No email client installed.",Toast.LENGTH_LONG);
            toast.show();
        }

    }

    private void detailsDialog(){

        Dialog dialogDetails=new Dialog(CONSTANTS.currentActivity);
        dialogDetails.setContentView(R.layout.dialog_invite_details);
        dialogDetails.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogDetails.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);

        dialogDetails.findViewById(R.id.refer_dialog_details_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDetails.dismiss();
            }
        });

        dialogDetails.show();
    }
}
