/*
 * Sends the activity counters gathered in the utils CONSTANTS to the server, then clears them. The
 * constructor puts DAUT, IA, RA, IAC, RAC and BAC into JSON with the release, GAID, AKK and user
 * id. The key names for the last four come from constants. It then zeroes the counters, stamps
 * runTime, encrypts the JSON into "info" and posts it asynchronously to AUAL. A successful reply
 * whose value parses to 5 starts StarterActivity and ends the process.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.user_activities;

import android.content.Intent;

import com.zalvezo.earnrealmoney.game_platform.StarterActivity;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiModel;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserActivities {
    public UserActivities() {

        ApiService retrofit = RetroClient.getApiService();
        Map<String, String> serverData = new HashMap<String, String>();
        JSONObject newData = new JSONObject();
        try {
            newData.put(CONSTANTS.SKGR,"31");
            newData.put(CONSTANTS.SKGAID,CONSTANTS.pref.getGAID());
            newData.put(CONSTANTS.SK1,CONSTANTS.AKK);
            newData.put(CONSTANTS.SK2,CONSTANTS.pref.getUserID());
            // The counters are copied by value into the JSON here, so zeroing them below does not
            // change what is sent.
            newData.put("DAUT",CONSTANTS.DAUT);

            newData.put("IA",CONSTANTS.IA);
            newData.put("RA",CONSTANTS.RA);
            newData.put("IAC",CONSTANTS.IAC);
            newData.put("RAC",CONSTANTS.RAC);
            newData.put("BAC",CONSTANTS.BAC);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The counters are cleared as soon as they are copied, so anything counted from now on
        // goes into the next report. The sent values are not restored if the request fails.
        CONSTANTS.DAUT = 0;
        CONSTANTS.IA = 0;
        CONSTANTS.RA = 0;
        CONSTANTS.IAC = 0;
        CONSTANTS.RAC = 0;
        CONSTANTS.BAC = 0;
        CONSTANTS.runTime = System.currentTimeMillis();

        serverData.put("info",new CryptoHandler().getEncrypted(newData.toString()));

        Call<ApiModel> call = retrofit.request(CONSTANTS.pref.getUserID(),CONSTANTS.AUAL,serverData);
        call.enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if(response.isSuccessful()) {
                    CONSTANTS.logCat("UserActivities = basarili " + response.body().toString());
                    // The reply value is read as an integer, and only 5 triggers an action; any
                    // other number is ignored.
                    int apiCek = Integer.parseInt(response.body().getValue());
                    // A value of 5 makes the app restart from the starter screen
                    if (apiCek == 5) {
                        // Any exception from starting the activity is swallowed, so System.exit
                        // still runs.
                        try {
                            Intent intent = new Intent(CONSTANTS.a, StarterActivity.class);
                            CONSTANTS.a.startActivity(intent);
                        } catch (Exception ex) {
                        }
                        System.exit(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // On failure the counters have already been zeroed, so that batch is not resent.
                CONSTANTS.logCat("UserActivities = "+t.getMessage());

            }
        });
    }
}
