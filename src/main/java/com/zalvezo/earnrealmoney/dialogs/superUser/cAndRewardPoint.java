/*
 * Shows a dialog offering points for watching a video. Confirming starts a rewarded ad about half
 * the time, and the ad's completion callback credits the points. Crediting updates LoginActivity's
 * static counters and its editor, calls calculatePoint on the given LoginActivity, and records the
 * click time and count in CONSTANTS.pref, which offers.getOffer reads back to space out later
 * offers. The constructor shows the dialog at once, so creating an instance is all a caller does.
 */
package com.zalvezo.earnrealmoney.dialogs.superUser;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.superlht.htloading.view.HTLoading;

import java.util.Random;

import standin.ads.StandInRewardedAd;

public class cAndRewardPoint {

	int point;
	LoginActivity login;
	HTLoading progres;
	
	public cAndRewardPoint(LoginActivity loginActivity, int writePoint){
	
		login = loginActivity;
		progres = new HTLoading(CONSTANTS.currentActivity);
		point = writePoint;
	
		String videoWatchText = CONSTANTS.currentActivity.getResources().getString(R.string.videoizlekazan1) + " " + point + " " + CONSTANTS.currentActivity.getResources().getString(R.string.videoizlekazan2);
		
		SweetAlertDialog alert = new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.SUCCESS_TYPE)
		.setTitleText(CONSTANTS.currentActivity.getResources().getString(R.string.videoizlekazan_title))
		.setContentText(videoWatchText)
		.setContentTextSize(16)
		.setConfirmText(CONSTANTS.currentActivity.getResources().getString(R.string.video_watch))
		.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {

				// rand.nextInt() may be negative, but any odd value passes the check below (-7 % 2
				// == -1, 7 % 2 == 1). An even value such as 4 skips the ad, and the dialog just
				// closes with no points.
				Random rand = new Random();
				int random = rand.nextInt();
				
				if(random % 2 != 0){
					// The spinner stays up until the ad callback in getRewardVideo dismisses it.
					progres.showSpinKit(R.style.SpinKitView_Large_Wave);
					getRewardVideo();
				}
				
				sDialog.cancel();
			
			}})
		.setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {

		@Override
		public void onClick(SweetAlertDialog sDialog) {
			sDialog.cancel();

		}}); 
		
		// Not cancelable, so the dialog closes only through its two buttons.
		alert.setCancelable(false);
		alert.show();
		
	}
	
	public void getRewardVideo(){
		
		// The Runnable is the completion path: once the ad reports back it clears the spinner and
		// credits the points.
		StandInRewardedAd.show(CONSTANTS.currentActivity, CONSTANTS.AR, new Runnable() {
			@Override
			public void run() {
				progres.dismiss();
				addPoint();
			}
		});
	}
	
	public void addPoint(){
     
     // Both static totals grow by the same amount, but only puan is persisted, as a string under
     // the "puan" key. commit writes it before calculatePoint runs.
     LoginActivity.pointss = LoginActivity.pointss +  point;
     LoginActivity.puan = LoginActivity.puan + point;
     LoginActivity.editor.putString("puan", String.valueOf(LoginActivity.puan));
     LoginActivity.editor.commit();
     login.calculatePoint();
    
     // Stamps the time in the MM/dd/yyyy HH:mm:ss form that timeControl parses, so offers.getOffer
     // can measure minutes since this reward.
     CONSTANTS.pref.writeClickedTime(new timeControl().getNow());
	 CONSTANTS.pref.writeClickedCount(CONSTANTS.pref.getClickedCount() + 1);
     
	}
	

}
