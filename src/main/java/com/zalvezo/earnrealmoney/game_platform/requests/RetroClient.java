/*
 * Builds the Retrofit service used by every request class here. Each call makes a new Retrofit
 * with base CONSTANTS.AL and a Gson converter, so nothing is cached between requests.
 */
package com.zalvezo.earnrealmoney.game_platform.requests;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    private static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(CONSTANTS.AL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }
}
