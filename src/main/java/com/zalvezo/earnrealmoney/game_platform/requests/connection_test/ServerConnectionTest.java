/*
 * Checks that the server answers, using a minimal request that carries only the placeholder
 * parameter t=t. Any successful HTTP response makes MainActivity's empty view show its content,
 * and the body is ignored. Unsuccessful responses and network failures change nothing, so the view
 * stays in whatever state it was in.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.connection_test;

import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.a.picinApisi.adsOptions;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is for checking the connection to the server
 */

public class ServerConnectionTest {

    public ServerConnectionTest() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> params = new HashMap<>();
        params.put("t", "t");
        //  setting get url
        Call<adsOptions> call = apiService.requestA(CONSTANTS.AAIL, params);
        //  setting requesting
        call.enqueue(new Callback<adsOptions>() {
            @Override
            public void onResponse(Call<adsOptions> call, Response<adsOptions> response) {
                // Only the HTTP status is checked here; the adsOptions body is not read.
                if (response.isSuccessful()) {
                    // server answered, show the main content
                    MainActivity.emptyView.showContent();
                }
            }

            @Override
            public void onFailure(Call<adsOptions> call, Throwable t) {

            }
        });

    }


}
