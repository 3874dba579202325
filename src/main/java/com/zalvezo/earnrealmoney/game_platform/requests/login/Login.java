/*
 * Sends an encrypted login payload and passes the server's encrypted reply on to ParserLogin. The
 * constructor builds a JSON object with the game release, the advertising ID, the API key and the
 * user ID, encrypts it with CryptoHandler and sends it as the "info" parameter to CONSTANTS.AMPL.
 * A successful reply's value is decrypted and parsed, and non-success replies are ignored. On a
 * network failure an error is shown on StarterActivity's empty view, or on MainActivity's if that
 * throws.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.login;

import com.zalvezo.earnrealmoney.game_platform.MainActivity;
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

/**
 * Getting user mini data from the server
 */

public class Login {


     public Login() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> params = new HashMap<>();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed. The payload then goes out missing the keys that were
        // not yet added.
        try {
            // game release, advertising id, api key and user id
            jsonObject.put(CONSTANTS.SKGR, "31");
            jsonObject.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            jsonObject.put(CONSTANTS.SK1, CONSTANTS.AKK);
            jsonObject.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // the payload is sent encrypted with CryptoHandler
        params.put("info", new CryptoHandler().getEncrypted(jsonObject.toString()));



        // This encrypts the payload a second time just to log it, in addition to the copy sent as
        // the parameter.
        CONSTANTS.logCat("Login info = " +
                new CryptoHandler().getEncrypted(jsonObject.toString()));

        CONSTANTS.logCat("Login link = " +
                CONSTANTS.AMPL);
        //  setting get url
        Call<ApiModel> call = apiService.request(CONSTANTS.pref.getUserID(),
                CONSTANTS.AMPL, params);
        //  setting requesting
        call.enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if (response.isSuccessful()) {

                    // parsing data from json
                    new ParserLogin(
                            new CryptoHandler().getDecrypted(response.body().getValue()));
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // If showing the error on StarterActivity's view throws, MainActivity's view is
                // tried next. A second failure is swallowed silently.
                try {
                    StarterActivity.empty.error().show();
                } catch (Exception e) {
                    try {
                        MainActivity.emptyView.error().show();
                    } catch (Exception e1) {

                    }
                }
                CONSTANTS.logCat("login = " + t.getMessage());

            }
        });

    }

}
