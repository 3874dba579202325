/*
 * Background task that posts user_id, deviceID and SCR under the part name API_PAR as one
 * multipart request to the URL given, then logs whether the server answered with success.
 */
package com.zalvezo.earnrealmoney.a;

import android.app.Activity;
import android.os.AsyncTask;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Sends the signed-in (or registered) user's id and device id to the given address.
 */
public class memberInfo extends AsyncTask<Void, Void, Boolean> {
    private String userId, deviceId, url;

    public memberInfo(Activity activity, String userId, String deviceId, String url) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("user_id", userId);
        pars.put("deviceID", deviceId);
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        try {
            // Runs synchronously on the task's worker thread; isSuccessful is true for any 2xx
            // code, and the Result body is not read.
            Response<Result> response = apiService.request(url, pars).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            CONSTANTS.logCat("memberInfo hata = " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sonuc) {
        CONSTANTS.logCat("memberInfo " + url + " gonderildi = " + sonuc);
    }
}
