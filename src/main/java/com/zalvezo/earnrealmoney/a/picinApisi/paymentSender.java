/*
 * Sends a payout request for the user's points, with the user id, the payout choice, account
 * number, bank and name. Points convert to whole units at 150000 points each. Only after a
 * successful response are the paid points deducted from LoginActivity.puan, CONSTANTS.TL cleared
 * and a confirmation toast shown.
 */
package com.zalvezo.earnrealmoney.a.picinApisi;

import android.widget.Toast;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class paymentSender {
    public paymentSender(String sec, String bank, String IbaNumber, String CName) {
        // Integer division drops the remainder: 320000 points gives 2, and later only 300000
        // points are deducted, leaving 20000.
        int TL = LoginActivity.puan / 150000;

        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("user_id", CONSTANTS.pref.getCarkUserID());
        pars.put("price", String.valueOf(TL));
        pars.put("payment_name", sec);
        pars.put("num", IbaNumber);
        pars.put("bnk_oper_name", bank);
        pars.put("ad_soyad", CName);
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.APRL, pars).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.isSuccessful()) {
                    // Subtracts from the current puan rather than from a saved total, so points
                    // gained while the request was in flight are kept.
                    LoginActivity.puan = LoginActivity.puan - TL * 150000;
                    CONSTANTS.TL = 0;
                    Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.payment_send), Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Only a transport failure shows the internet message; an unsuccessful HTTP status
                // shows nothing.
                Toast.makeText(CONSTANTS.a, CONSTANTS.a.getResources().getString(R.string.checkinternet), Toast.LENGTH_LONG).show();
            }
        });
    }
}
