/*
 * Retrofit interface in which every call is a multipart POST to a full URL passed per call, with
 * each map entry sent as a text part. The overloads that take a header also send it as an "info"
 * request header.
 */
package com.zalvezo.earnrealmoney.game_platform.requests;

import com.zalvezo.earnrealmoney.a.picinApisi.adsOptions;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiService {

    @Multipart
    @POST
    Call<ApiModel> request(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<ApiModel> request(@Header("info") String header, @Url() String url, @PartMap() Map<String, String> partMap);

    /**
     * Use the array variants when the server replies with a JSON array, since Gson cannot map an
     * array onto a single ApiModel.
     */
    @Multipart
    @POST
    Call<ApiModel[]> requestArray(@Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<ApiModel[]> requestArray(@Header("info") String header, @Url() String url, @PartMap() Map<String, String> partMap);

    @Multipart
    @POST
    Call<adsOptions> requestA(@Url() String url, @PartMap() Map<String, String> partMap);

}
