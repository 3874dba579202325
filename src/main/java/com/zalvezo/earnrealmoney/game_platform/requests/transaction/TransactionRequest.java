/*
 * Reports one game action as soon as it is built. The base user fields plus game id, type and
 * value are encrypted under "info" and sent to the AGTL endpoint. Nothing is returned to the
 * caller: success logs the raw answer and failure logs the error.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.transaction;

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

/**
 * Tells the server about an action on a game (type 1: played) with its value; the constructor
 * sends it and the answer is only logged.
 */
public class TransactionRequest {

    /**
     * GameFragment.playGame calls this with (game id, 1, 0) on a game's first play.
     */
    public TransactionRequest(int game_id, int type, int value) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();

        try {
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
            // Numbers go into the JSON as numbers, so the server gets e.g. 1 rather than "1".
            info.put(CONSTANTS.JGID, game_id);
            info.put(CONSTANTS.JGTV, type);
            info.put(CONSTANTS.JGRV, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        apiService.request(CONSTANTS.pref.getUserID(), CONSTANTS.AGTL, req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if (response.isSuccessful()) {
                    // The answer is logged undecrypted; no state changes here.
                    CONSTANTS.logCat("TransactionRequest = " + response.body().getValue());
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                CONSTANTS.logCat("TransactionRequest = " + t.getMessage());
            }
        });
    }
}
