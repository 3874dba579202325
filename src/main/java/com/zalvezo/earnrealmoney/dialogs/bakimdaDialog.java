/*
 * Builds and immediately shows a SweetAlert dialog with a custom image, falling back to string
 * resources for any empty text, button or title argument. The confirm button either sends the user
 * home and kills the process when the link is empty, or reports the link through app_offer and
 * opens it with ACTION_VIEW. A second button appears, and the dialog becomes cancelable, only when
 * button2Text is non-empty.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.api.app_offer;

public class bakimdaDialog {
    Activity activity=null;
    String link ="";
   public bakimdaDialog(Activity activity, String text, String button, String link, String title,String button2Text){
       this.activity = activity;
       this.link=link;
       // isEmpty is called on text, button and title directly, so they must be non-null; only
       // button2Text is null-checked.
       if(text.isEmpty())
           text = CONSTANTS.a.getResources().getString(R.string.bakimda_text);
       if(button.isEmpty())
           button = CONSTANTS.a.getResources().getString(R.string.bakimda_buton);
       if(title.isEmpty())
           title = CONSTANTS.a.getResources().getString(R.string.bakimda_title);

       SweetAlertDialog sDialog=new SweetAlertDialog(CONSTANTS.a, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
               .setCustomImage(R.drawable.bakimda)
               .setTitleText(title)
               .setContentText(text)
               .setConfirmText(button)
               .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                   @Override
                   public void onClick(SweetAlertDialog sDialog) {
                       buttonListener();

                   }
               });
       if(button2Text!=null&&!button2Text.isEmpty())
       {
           sDialog.setCancelButton(button2Text, new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog dialog) {
                   sDialog.cancel();
               }
           });
           sDialog.setCancelable(true);
       }else
           sDialog.setCancelable(false);
        sDialog.show();

    }
    public void buttonListener(){
       try {
           // A null activity from the constructor is replaced with the game-platform CONSTANTS.a
           // before any intent is started.
           if(activity==null)
               activity = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.a;
           if(link.isEmpty()){
               // With an empty link the home screen is started, then this process is killed.
               Intent startMain = new Intent(Intent.ACTION_MAIN);
               startMain.addCategory(Intent.CATEGORY_HOME);
               startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               activity.startActivity(startMain);
               android.os.Process.killProcess(android.os.Process.myPid());
               activity.finish();
           }else {
               new app_offer(link);
               Intent intent = new Intent(Intent.ACTION_VIEW);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setData(Uri.parse(link));
               activity.startActivity(intent);
           }
       }catch (Exception e){
           // Any exception, such as ActivityNotFoundException when nothing can open the link, ends
           // in a generic error toast.
           Toast.makeText(CONSTANTS.a, R.string.error_unknown, Toast.LENGTH_SHORT).show();
       }

    }
}
