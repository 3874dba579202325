/*
 * Sends a typed invite code with the usual user fields, encrypted, to the ARFL endpoint. On a
 * successful HTTP answer the server's value is shown as a long toast, whatever its result. The two
 * dialogs passed in are closed only when the answer's AA is 1, which also sets
 * CONSTANTS.REF_STATUS.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.transaction;

import android.app.Dialog;
import android.widget.Toast;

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
 * Sends the invite code typed in the welcome dialog. The server's message is shown; when it
 * accepts the code (AA 1) both dialogs are closed.
 */
public class SendReferCode {

    /**
     * The code dialog sits over the welcome dialog; both are kept so the answer can close them.
     */
    public SendReferCode(String code, final Dialog firstDialog, final Dialog codeDialog) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();

        try {
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
            // The code is sent exactly as typed under "REF"; it is not trimmed or checked here.
            info.put("REF", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        apiService.request(CONSTANTS.pref.getUserID(), CONSTANTS.ARFL, req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if (response.isSuccessful()) {
                    // The toast uses CONSTANTS.currentActivity, so it shows on whichever activity
                    // is current when the answer arrives.
                    Toast.makeText(CONSTANTS.currentActivity, response.body().getValue(), Toast.LENGTH_LONG).show();
                    // Any AA other than 1 leaves both dialogs open, so the user can correct the
                    // code and send again.
                    if (response.body().getAA() == 1) {
                        CONSTANTS.REF_STATUS = 1;
                        // The code dialog closes before the welcome dialog beneath it.
                        codeDialog.dismiss();
                        firstDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // A network failure is only logged; no message reaches the user and the dialogs
                // stay open.
                CONSTANTS.logCat("SendReferCode = " + t.getMessage());
            }
        });
    }
}
