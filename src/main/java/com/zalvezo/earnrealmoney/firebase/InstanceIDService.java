/*
 * Handles a new Firebase messaging token: stores it in preferences, then resolves the advertising
 * ID on a background thread. If that lookup fails it falls back to the googleid helper and then to
 * a fixed placeholder. Back on the main thread it saves the advertising ID, posts an encrypted
 * JSON of device serial, token, advertising ID and constant fields to the server, and stores the
 * returned value as the user ID. Last, it passes the token and application context to
 * sendFBToServer. The token field is shared by the instance-ID listener and the AsyncTask, so each
 * read sees whatever was last written.
 */
package com.zalvezo.earnrealmoney.firebase;

import android.os.AsyncTask;
import android.os.Build;

import com.zalvezo.earnrealmoney.helpers.advertising.googleid;
import com.zalvezo.earnrealmoney.game_platform.StarterActivity;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiModel;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.sharedPref;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstanceIDService extends FirebaseMessagingService {

    String token;
    @Override
    public void onNewToken(final String insToken) {

    	CONSTANTS.logCat("gelen token 1");
        // Replaces the shared preference store with one bound to the application context; every
        // pref call below goes through it.
        CONSTANTS.pref = new sharedPref(getApplicationContext());
        
        token = insToken;
        
        // The listener is tied to CONSTANTS.currentActivity and, when it fires, overwrites token
        // with the fetched one. The write just below uses whatever the field holds at that moment,
        // starting from insToken.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(CONSTANTS.currentActivity, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
               token = instanceIdResult.getToken();
            }
        });
        
        CONSTANTS.pref.writeFBToken(token);
        CONSTANTS.logCat("FIREBASETOKEN");

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {

                // The advertising ID lookup blocks, so it runs here off the main thread; each
                // caught failure is logged and leaves idInfo null.
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(CONSTANTS.currentActivity);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String advertId = null;
                try{
                    // A null idInfo throws here, and the catch leaves advertId null, which
                    // triggers the fallback below.
                    advertId = idInfo.getId();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }

                if (advertId == null) {
                    try {
                        advertId = googleid.getAdvertisingIdInfo(CONSTANTS.currentActivity).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return advertId;
            }

            @Override
            protected void onPostExecute(String advertId) {

                // onPostExecute runs on the main thread. When neither source gave an ID, the
                // placeholder "without_googleplay" is stored and sent instead.
                if (advertId == null) {
                    advertId = "without_googleplay";
                }

                // Writes only when the stored GAID string does not already contain this ID.
                if(!CONSTANTS.pref.getGAID().contains(advertId)) {
                    
                	CONSTANTS.pref.writeGAID(advertId);
                }

                ApiService service = RetroClient.getApiService();
                Map<String, String> params = new HashMap<>();

                JSONObject deviceInfoObject = new JSONObject();
                try {
                    deviceInfoObject.put("userID", Build.SERIAL);
                    deviceInfoObject.put("firebaseToken", token);
                    deviceInfoObject.put(CONSTANTS.SKGR, "31");
                    deviceInfoObject.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
                    deviceInfoObject.put(CONSTANTS.SK1, CONSTANTS.AKK);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The whole JSON is encrypted into one string and sent as the "info" parameter.
                CryptoHandler ch = new CryptoHandler();
                String deviceInfoStr = ch.getEncrypted(deviceInfoObject.toString());
                params.put("info", deviceInfoStr);

                service.request(CONSTANTS.AFL,
                        params).enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                        if (response.isSuccessful()) {

                            // The server's returned value becomes the stored user ID; a
                            // non-successful response changes nothing.
                            CONSTANTS.pref.writeUserID(response.body().getValue());
                            CONSTANTS.logCat("InstanceIDService gelen user id = " + response.body().getValue());

                        }
                    }

                    @Override
                    public void onFailure(Call<ApiModel> call, Throwable t) {
                        // A transport failure shows StarterActivity's error dialog.
                        StarterActivity.empty.error().show();
                        CONSTANTS.logCat("firebase hata olusturdu = " + t.getMessage());


                    }
                });

                // Runs right after the request is queued, without waiting for its response.
                new sendFBToServer(token, getApplicationContext());
            }

        }.execute();
    }

   
}
