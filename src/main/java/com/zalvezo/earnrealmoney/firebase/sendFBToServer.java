/*
 * Sends the Firebase token, the stored user id and the API_PAR/SCR pair to the AFL endpoint. A 2xx
 * reply stores the token as sent, while a non-2xx reply or a network failure sets the token status
 * flag to true instead.
 */
package com.zalvezo.earnrealmoney.firebase;

import android.content.Context;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.sharedPref;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the Firebase token with the account's user id; a failed send is marked to be sent again.
 */
public class sendFBToServer {

    public sendFBToServer(final String token, Context ctx) {
        // Kept final so both callbacks can write to the same preferences.
        final sharedPref pref = new sharedPref(ctx);
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("user_id", pref.getCarkUserID());
        pars.put("token", token);
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.AFL, pars).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.isSuccessful()) {
                    // Only a confirmed send stores the token, so a later compare against it
                    // reflects what the server has.
                    pref.writeFBToken(token);
                    CONSTANTS.logCat("fb token gonderildi");
                } else {
                    // A non-2xx reply is treated like a network failure.
                    pref.writeFBTokenStatus(true);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                pref.writeFBTokenStatus(true); // sonraki acilista tekrar gonderilecek
                CONSTANTS.logCat("fb token gonderilemedi = " + t.getMessage());
            }
        });
    }
}
