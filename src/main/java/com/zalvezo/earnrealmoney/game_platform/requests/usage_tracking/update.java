/*
 * Reports a span of usage time and a point amount to the server, then adds any points the server
 * grants. The constructor first restarts the timer bar and zeroes SEC. It then builds JSON with
 * the user id, usage time, release, GAID, app id, points and the decrypted ULOT token. The JSON is
 * encrypted into the "info" field and posted asynchronously to appusage/update3.php. A successful
 * reply replaces ULOT, so each update carries the token the previous reply returned. A positive
 * granted amount is added to the global puan and shown on the menu.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking;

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

public class update {
    /**
     * Both ints are sent as decimal strings: update(120, 5) sends usage_time "120" and ekpuan "5".
     */
    public update(int sure, int gelir) {
        // The timer is reset before the request is even built, so the reset holds whether or not
        // the request succeeds.
        CONSTANTS.timerBar.statusRestarter();
        CONSTANTS.SEC = 0;
        ApiService retrofit = RetroClient.getApiService();
        Map<String, String> serverData = new HashMap<String, String>();

        JSONObject newData = new JSONObject();
        try {
            newData.put("user_id", com.zalvezo.earnrealmoney.CONSTANTS.pref.getCarkUserID());
            newData.put("usage_time", sure + "");
            newData.put("gamerelease", "31");
            newData.put("GAID", com.zalvezo.earnrealmoney.CONSTANTS.pref.getGAID());
            newData.put("appid", "1");
            newData.put("ekpuan", gelir+"");
            // ULOT is held in encrypted form, so it is decrypted here to go in plain inside the
            // payload that is then encrypted as a whole.
            newData.put("ulot", "" + new CryptoHandler().getDecrypted(CONSTANTS.ULOT));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        serverData.put("info", new CryptoHandler().getEncrypted(newData.toString()));
        CONSTANTS.logCat(this.getClass().getName() + " gidicek veri = " + newData.toString());
        CONSTANTS.logCat(this.getClass().getName() + " gidicek veri = " + serverData.toString());
        Call<ApiModel> call = retrofit.request(CONSTANTS.pref.getUserID(), com.zalvezo.earnrealmoney.CONSTANTS.AAUL + "appusage/update3.php", serverData);
        call.enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if (response.isSuccessful()) {
                    CONSTANTS.logCat(this.getClass().getName() + " donen sonuc = " + response.body().getValue() +"   " + response.body().getUlot());
                    // The new token replaces the old one only on success; after a failure the next
                    // update resends the previous token.
                    CONSTANTS.ULOT = response.body().getUlot();

                    // Only a positive granted amount changes anything, so zero or a negative value
                    // leaves the points alone. For example, puan 40 with getAA 15 becomes 55, and
                    // the menu shows "55".
                    int addedGelir = response.body().getAA();

                    if(addedGelir > 0) {
                        CONSTANTS.logCat(this.getClass().getName() + " guncellenicek puan =  "+addedGelir);
                        com.zalvezo.earnrealmoney.CONSTANTS.puan = com.zalvezo.earnrealmoney.CONSTANTS.puan + addedGelir;
                        com.zalvezo.earnrealmoney.CONSTANTS.menu.setInfoButton("", com.zalvezo.earnrealmoney.CONSTANTS.pref.getName(), "" + com.zalvezo.earnrealmoney.CONSTANTS.puan);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                CONSTANTS.logCat(this.getClass().getName() + " = " + t.getMessage());
            }
        });
        // enqueue returns at once, so runTime marks when the request was queued, not when the
        // reply arrived.
        CONSTANTS.runTime = System.currentTimeMillis();
    }
}
