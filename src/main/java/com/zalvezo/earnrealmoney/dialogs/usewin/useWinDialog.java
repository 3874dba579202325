/*
 * Builds a full-screen translucent dialog listing apps the user can open, filled from a server
 * call. The constructor calls video, which sets up the dialog views and then calls api_room_info.
 * That method posts the user ID with a fixed parameter, inflates one row per returned item into
 * the linear layout, and shows the dialog once a row exists. Each row's button carries its item in
 * the view tag. On click it opens either an activity by intent action or an installed app, falling
 * back to the app's store page, then dismisses the dialog.
 */
package com.zalvezo.earnrealmoney.dialogs.usewin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.RetroClient;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class useWinDialog{

	 private AppCompatActivity activity = null;
	 private Activity ownerActivity;
	 private Dialog dialog;
	 private ScrollView scroll;
	 private LinearLayout dialoglay;
	 private LayoutInflater inflater;
	 /**
	  * Shared loop counter for the response. Rows read their item from the button tag instead,
	  * because by click time this counter has moved past the end.
	  */
	 private int index;
	 Button button_rank,button_app_star;
	 private View layout_text,view_button,view_button2;
	 private boolean giris = true;
	 
	 String TAG = "useWinDialog",temp;
	 HTLoading progres;
	 
	public useWinDialog(AppCompatActivity activity,Activity ownerActivity){
		this.ownerActivity = ownerActivity;
		this.activity = activity;
		// The spinner is bound to CONSTANTS.currentActivity, not to the activity passed in.
		progres = new HTLoading(CONSTANTS.currentActivity);
		video();
	}
	
	
	public void video(){

	  // Building the dialog does not show it; api_room_info calls show once the first usable item
	  // has been added.
	  dialog = new Dialog(activity,android.R.style.Theme_Translucent);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setCancelable(true);
      
      dialog.setContentView(R.layout.dialog_rewards2);
   
      TextView tv = dialog.findViewById(R.id.dialogtv);
      
      ImageView close=dialog.findViewById(R.id.widget_title_icon);
      close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              dialog.dismiss();
          }
      });
      
      tv.setText(R.string.use_win);
     
      inflater = LayoutInflater.from(activity);
	  dialoglay = dialog.findViewById(R.id.dialoglinear);
	  scroll = dialog.findViewById(R.id.dialog_scroll);
      
      // Must come after dialoglay, scroll and inflater are set, since the response callback writes
      // into them.
      api_room_info();

	}
	

    private void api_room_info() {
    	
    	// The spinner is dismissed in both onResponse and onFailure. A non-successful HTTP
    	// response only clears the spinner and leaves the dialog unshown.
    	progres.showSpinKit(R.style.SpinKitView_Large_Wave);
    	
        ApiService apiService1 = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
         map.put("user_id", CONSTANTS.pref.getCarkUserID());
         map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
         CONSTANTS.logCat("usewinlink = " + CONSTANTS.AUAW);
        apiService1.requestArrayU(CONSTANTS.AUAW,map).enqueue(new Callback<usewin_api_items[]>() {
            @Override
            public void onResponse(Call<usewin_api_items[]> call, final Response<usewin_api_items[]> response) {
                if (response.isSuccessful()) {
                	
                	boolean returnCheck = true;
                	
                	index = 0;
                    while (index < response.body().length) {
                    	
                    	// An item with isResult false dismisses the dialog and toasts the server
                    	// message. A later item with isResult true can still add a row and show
                    	// the dialog again.
                    	if(response.body()[index].isResult()){
                    		
                    	
                         View innerView = inflater.inflate(R.layout.use_win, null);
                         Button button_app_star = innerView.findViewById(R.id.button_app_star);
                         TextView use_win_appName = innerView.findViewById(R.id.use_win_appName);
                         TextView use_win_appOffer = innerView.findViewById(R.id.use_win_appOffer);
                         TextView use_win_appUsage = innerView.findViewById(R.id.use_win_appUsage);
                        
                         use_win_appName.setText(response.body()[index].getApp_name());
                         use_win_appOffer.setText(response.body()[index].getApp_offer());
                         use_win_appUsage.setText(response.body()[index].getApp_usage());
                         
                         // Links naming the game platform's MainActivity keep the usage text and
                         // hide the button. All other links keep the button and hide the usage
                         // text.
                         if(!response.body()[index].getApp_link().contains("matkapp.earnrealmoney.game_platform.MainActivity")){
                        	 use_win_appUsage.setVisibility(View.INVISIBLE); 
                         }else{
                        	 button_app_star.setVisibility(View.INVISIBLE); 
                         }
                         
                         
                         // The tag lets the listener find its own item whatever the loop state is
                         // at click time.
                         button_app_star.setTag(response.body()[index]);
                         button_app_star.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                            	 
                            	 
                            	 final usewin_api_items objectWl = (usewin_api_items) v.getTag();
                            	 
                            	 // A link of this kind is used verbatim as an intent action, with
                            	 // an empty Bundle attached.
                            	 if(objectWl.getApp_link().contains("matkapp.earnrealmoney.game_platform.MainActivity")){
                                     
                                     CONSTANTS.logCat("bbuldu oyun kutusunu");
                                     Intent intent = new Intent(objectWl.getApp_link());
                                     
                                     Bundle bundle = new Bundle();               
                                     
                                     intent.putExtras(bundle);
                                     CONSTANTS.currentActivity.startActivity(intent);
                                     
                                 }else{
	                                   // Otherwise the link is treated as a package name.
	                                   // getLaunchIntentForPackage returns null when no launchable
	                                   // app has that package, and any exception is folded into
	                                   // the same null path.
	                                   Intent launchIntent = null;
		                    	        try{
		                    	        	  launchIntent = CONSTANTS.currentActivity.getPackageManager().getLaunchIntentForPackage(objectWl.getApp_link());
		                    	        }catch(Exception e){
		                    	        	  launchIntent = null;
		                    	        }
		
		                    	        // app not installed: open its store page instead
		                    	        if (launchIntent == null) {
		                    	        	CONSTANTS.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=" + objectWl.getApp_link())));
		                    	        } else {
		                    	        	CONSTANTS.currentActivity.startActivity(launchIntent);
		                    	        }
                                 }
                            	 
                            	 // Closes the list after a launch from either branch.
                            	 dialog.dismiss();
                             	
                             }
                         });

                         dialoglay.addView(innerView);
                         // Called for every added row; repeated calls while the dialog is showing
                         // still leave a single visible dialog.
                         dialog.show();
                    	
                       
                    	}else{
                    		returnCheck = false;
                    		dialog.dismiss();
                    		Toast.makeText(activity, response.body()[index].getMessage(), Toast.LENGTH_SHORT).show();
                    	}
                    	++index;
                    	
                    }
                    
                    // Auto-scroll runs only if no item failed. The one-second delay gives the
                    // added rows time to lay out before scrolling to the bottom.
                    if(returnCheck){
                         scroll.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 scroll.fullScroll(ScrollView.FOCUS_DOWN);
                                 
                             }
                         }, 1000);
                    }
                }
                progres.dismiss();
            }

            @Override
            public void onFailure(Call<usewin_api_items[]> call, Throwable t) {
            	progres.dismiss();
            }
        });
    }
    
	
}
