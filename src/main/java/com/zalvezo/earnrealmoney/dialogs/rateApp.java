/*
 * Asks the user to rate the app through RateThisApp, or opens the store directly when
 * CONSTANTS.rateStatus is 2. The String constructor sets the library's dialog texts, registers
 * callbacks and shows the dialog on CONSTANTS.a. Yes reports status 3 and opens the store, no
 * reports status 2, and cancel only closes. Status reports go to the server with device model,
 * serial, SDK and release strings, and the response is not acted on.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.a.picinApisi.rate_Fucker;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class rateApp {
    private String userid;
    private rate_Fucker fucker = new rate_Fucker();
    public rateApp(){
        // When rateStatus is 2 the store opens directly. Otherwise a separate rateApp is built
        // with the stored user ID, and that instance shows the dialog.
        if(CONSTANTS.rateStatus==2){
            launchapp();
        }else{
        new rateApp(CONSTANTS.pref.getCarkUserID());
        }
    }
    public rateApp(String user){
        userid=user;
        RateThisApp.Config config = new RateThisApp.Config();
        config.setTitle(R.string.rate);
        config.setMessage(R.string.rateusandearn);
        config.setYesButtonText(R.string.ratenow_rd);
        config.setNoButtonText(R.string.never_rd);
        config.setCancelButtonText(R.string.later_rd);
        // The config is passed to init before showRateDialog is called at the end.
        RateThisApp.init(config);
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onYesClicked() {
                // The status report is enqueued asynchronously, so the store opens without waiting
                // for it.
                rateUsStatus(3);
                launchapp();
                RateThisApp.stopRateDialog(CONSTANTS.a);
            }

            @Override
            public void onNoClicked() {
                rateUsStatus(2);
                RateThisApp.stopRateDialog(CONSTANTS.a);
            }

            @Override
            public void onCancelClicked() {
                RateThisApp.stopRateDialog(CONSTANTS.a);

            }
        });
        RateThisApp.showRateDialog(CONSTANTS.a);

    }
    //2 = hayir  3 = evet
    private void rateUsStatus(int status){
        ApiService apiService= RetroClient.getApiService();
        Map<String,String> map =new HashMap<>();
        map.put("user_id", userid);
        map.put("model", ""+ Build.MODEL);
        map.put("deviceid",""+ Build.SERIAL);
        map.put("sdk", ""+ Build.VERSION.SDK);
        map.put("version",""+ Build.VERSION.RELEASE);
        map.put("dialog_status",""+status);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        final Call<Result> remove = apiService.request(CONSTANTS.ARUCL,map);
        remove.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
            }
        });

    }
    private void launchapp(){
        try {
            Uri uri = Uri.parse("Market://search?q=Sample+Studio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
            CONSTANTS.a.startActivity(goToMarket);
        }catch (ActivityNotFoundException e){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + CONSTANTS.a.getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
            CONSTANTS.a.startActivity(goToMarket);
        }
    }
}
