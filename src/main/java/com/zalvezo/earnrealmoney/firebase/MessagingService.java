/*
 * Receives Firebase data messages and turns them into local notifications, optionally gated on
 * whether a named package is installed. It also handles token refresh much as InstanceIDService
 * does. For messages, the data map supplies every notification field as a string, with booleans
 * parsed by parseBoolean, and NotificationTest.createNotification builds the notification. For a
 * new token, it stores the token and resolves the advertising ID on a background thread, with two
 * fallbacks and a placeholder. It then registers encrypted device info with the server, keeps the
 * returned user ID, and passes the token on to sendFBToServer.
 */
package com.zalvezo.earnrealmoney.firebase;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import androidx.annotation.NonNull;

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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception during handling is logged and the message dropped. One case: a message
        // without a "package" key makes map.get return null before equals is called.
        try{
            // Messages with no data payload are ignored.
            if(remoteMessage.getData().size()>0){

                Map<String, String> map = remoteMessage.getData();
                boolean packageExists;

                // An empty package name skips the install check and always notifies.
                if (!map.get("package").equals("")) {
                    // Example: if the package is installed and packageExists is "false", the
                    // comparison is true == false, so no notification. Installed with "true"
                    // notifies, and a missing or non-"true" flag counts as false.
                    PackageManager pm = this.getPackageManager();
                    try {
                        // getPackageInfo throws when the package is not installed, so reaching the
                        // next line means it is installed.
                        pm.getPackageInfo(map.get("package"), PackageManager.GET_META_DATA);
                        packageExists = true;
                    } catch (Exception e) {
                        packageExists = false;
                    }

                    // notify only when the install state matches the expected one
                    packageExists = (Boolean.parseBoolean(map.get("packageExists")) == packageExists);

                } else {
                    packageExists = true;
                }

                if (packageExists) {

                    Intent intent = new Intent(this, NotificationService.class);
                    intent.putExtra("setNotificationID", map.get("setNotificationID"));
                    intent.putExtra("setWheelPoint", map.get("setWheelPoint"));
                    intent.putExtra("setTicker", map.get("setTicker"));
                    intent.putExtra("setContentIcon", map.get("setContentIcon"));
                    intent.putExtra("setContentTitle", map.get("setContentTitle"));
                    intent.putExtra("setContentText", map.get("setContentText"));
                    intent.putExtra("NoClearEnabled", Boolean.parseBoolean(map.get("NoClearEnabled")));
                    intent.putExtra("SoundEnabled", Boolean.parseBoolean(map.get("SoundEnabled")));
                    intent.putExtra("VibrationEnabled", Boolean.parseBoolean(map.get("VibrationEnabled")));
                    intent.putExtra("openedReport", Boolean.parseBoolean(map.get("openedReport")));
                    intent.putExtra("receivedReport", Boolean.parseBoolean(map.get("receivedReport")));
                    intent.putExtra("setUri", map.get("setUri"));

                    // Arguments follow createNotification's parameter order, with the wheel point
                    // ahead of the notification ID; a missing boolean key parses as false.
                    NotificationTest.createNotification(
                            getApplicationContext(),
                            map.get("setWheelPoint"),
                            map.get("setNotificationID"),
                            map.get("setTicker"),
                            map.get("setContentIcon"),
                            map.get("setContentTitle"),
                            map.get("setContentText"),
                            Boolean.parseBoolean(map.get("NoClearEnabled")),
                            Boolean.parseBoolean(map.get("SoundEnabled")),
                            Boolean.parseBoolean(map.get("VibrationEnabled")),
                            Boolean.parseBoolean(map.get("openedReport")),
                            Boolean.parseBoolean(map.get("receivedReport")), map.get("setUri"));

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared with the AsyncTask below, which reads it when building the request.
     */
    String token;

    @Override
    public void onNewToken(@NonNull final String s) {

        CONSTANTS.logCat("gelen token 2");
        // Replaces the shared preference store with one bound to the application context; every
        // pref call in this method uses it.
        CONSTANTS.pref = new sharedPref(getApplicationContext());
        token = s;

        // Unlike InstanceIDService, the token is stored as given, with no second lookup.
        CONSTANTS.pref.writeFBToken(token);
        CONSTANTS.logCat("FIREBASETOKEN");

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {

                // Runs off the main thread because the advertising ID lookup blocks; every caught
                // failure leaves idInfo null.
                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(CONSTANTS.currentActivity);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String advertId = null;
                try{
                    // Catches the throw from a null idInfo, leaving advertId null for the
                    // fallback.
                    advertId = idInfo.getId();
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (advertId == null) {
                    try {
                        // Second source for the ID; if it also fails, advertId stays null.
                        advertId = googleid.getAdvertisingIdInfo(CONSTANTS.currentActivity).getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return advertId;
            }

            @Override
            protected void onPostExecute(String advertId) {

                // Main-thread step; the placeholder keeps both the stored GAID and the request
                // value non-null.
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

                CryptoHandler ch = new CryptoHandler();
                // The whole JSON travels as one encrypted string under "info".
                String deviceInfoStr = ch.getEncrypted(deviceInfoObject.toString());
                params.put("info", deviceInfoStr);

                service.request(CONSTANTS.AFL,
                        params).enqueue(new Callback<ApiModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ApiModel> call, @NonNull Response<ApiModel> response) {
                        if (response.isSuccessful()) {

                            // Stores the server's value as the user ID; a non-successful response
                            // changes nothing.
                            CONSTANTS.pref.writeUserID(response.body().getValue());
                            CONSTANTS.logCat("InstanceIDService gelen user id = " + response.body().getValue());

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ApiModel> call, @NonNull Throwable t) {
                    	// A transport failure shows StarterActivity's error dialog.
                    	StarterActivity.empty.error().show();
                        CONSTANTS.logCat("firebase hata olusturdu = " + t.getMessage());

                    }
                });

                // Called right after the request is queued, not after the server replies.
                new sendFBToServer(token, getApplicationContext());
            }

        }.execute();

    }
}
