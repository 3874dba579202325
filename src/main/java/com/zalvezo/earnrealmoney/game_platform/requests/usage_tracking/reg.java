/*
 * Registers the device with the server through one asynchronous request made in the constructor. A
 * JSON object holding the app name, advertising id, release and app id is encrypted with
 * CryptoHandler and sent as the single form field "info". The URL is the AAUL base plus two string
 * resources. On a successful reply, the returned value is stored as the user id and the reply's
 * ulot is kept in the utils CONSTANTS.ULOT, which update later decrypts and sends back. Failures
 * are only logged.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking;

import com.zalvezo.earnrealmoney.R;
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

public class reg {
    public reg() {
        ApiService retrofit = RetroClient.getApiService();
        Map<String, String> serverData = new HashMap<String, String>();

        JSONObject newData = new JSONObject();
        try {
            newData.put("appname","Oyun Kutusu");
            // The advertising id here comes from the app-level CONSTANTS field, while update reads
            // it from preferences.
            newData.put("gaid", com.zalvezo.earnrealmoney.CONSTANTS.GAID);
            newData.put("gamerelease","31");
            newData.put("appid", "1");
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
        }

        // Path parts of the registration endpoint come from string resources
        String directory = "" + com.zalvezo.earnrealmoney.CONSTANTS.a.getResources().getString(R.string.c);
        String fileName = "" + com.zalvezo.earnrealmoney.CONSTANTS.a.getResources().getString(R.string.d);

        // The whole JSON text is encrypted into one string, so the server receives only the "info"
        // field and must decrypt it to read any value.
        serverData.put("info", new CryptoHandler().getEncrypted(newData.toString()));
        CONSTANTS.logCat(this.getClass().getName() + " gidicek veri = " + serverData.toString());
        // The URL is AAUL, then the first resource string, a slash and the second resource string.
        // The stored user id is sent along, and a successful reply replaces it.
        Call<ApiModel> call = retrofit.request(CONSTANTS.pref.getUserID(), com.zalvezo.earnrealmoney.CONSTANTS.AAUL + directory + "/" + fileName, serverData);
        call.enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // Only a successful HTTP status is acted on; any other response is dropped without
                // a log entry.
                if (response.isSuccessful()) {
                    // The returned value becomes the user id that later requests, such as update
                    // and UserActivities, pass to retrofit.request.
                    com.zalvezo.earnrealmoney.CONSTANTS.pref.writeUserID(response.body().getValue());
                    CONSTANTS.ULOT = response.body().getUlot();
                    CONSTANTS.logCat(this.getClass().getName() + " donen sonuc = " + response.body().getValue() +"   " + new CryptoHandler().getDecrypted(CONSTANTS.ULOT));
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // A failed call leaves the stored user id and ULOT as they were.
                CONSTANTS.logCat(this.getClass().getName() + " = " + t.getMessage());
            }
        });
    }
}
