/*
 * Builds a new Retrofit with CONSTANTS.API_STR as base URL and a Gson converter on each
 * getApiService call, so a changed API_STR takes effect on the next call.
 */
package com.zalvezo.earnrealmoney;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    private static Retrofit getRetrofitInstance() {
        return new Retrofit.Builder()
                .baseUrl(CONSTANTS.API_STR)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }
}
