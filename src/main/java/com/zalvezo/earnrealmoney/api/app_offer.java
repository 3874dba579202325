/*
 * Reports a clicked link or package name to the server, together with the stored user id, the
 * user's name and a fixed release value of 31. The request runs in the background and both
 * callbacks are empty. Neither success nor failure changes any state or reaches the caller.
 */
package com.zalvezo.earnrealmoney.api;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class app_offer {
    public app_offer(String packag_name) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("user_id", CONSTANTS.pref.getCarkUserID());
        pars.put("name", LoginActivity.name);
        pars.put("clicked_link", packag_name);
        pars.put("gamerelease", "31");
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.AOAL, pars).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
            }
        });
    }
}
