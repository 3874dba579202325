/*
 * Retrofit turns each method into a call whose answer Gson converts to the declared type: a single
 * Result or adsOptions object, or an array for the three array methods, which can only convert an
 * answer that is a JSON array.
 */
package com.zalvezo.earnrealmoney;

import com.zalvezo.earnrealmoney.a.picinApisi.adsOptions;
import com.zalvezo.earnrealmoney.dialogs.POP.Result_payment;
import com.zalvezo.earnrealmoney.dialogs.usewin.usewin_api_items;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Account server calls: multipart POSTs to a full URL given at call time; each map entry becomes
 * one form part.
 */
public interface ApiService {

    @Multipart
    @POST
    Call<Result> request(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<Result[]> requestArray(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<adsOptions> requestA(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<Result_payment[]> requestPayment(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<usewin_api_items[]> requestArrayU(@Url() String url, @PartMap() Map<String, String> partMap);

}
