/*
 * Shows a dialog with a numeric field for the points to donate. On confirm, the entered text goes
 * to the ADA endpoint along with the stored user id. A successful reply updates the shown points
 * and toasts the server's message. Every view and toast uses CONSTANTS.currentActivity, so that
 * must be the live activity when ShowDialog runs and when the reply comes back.
 */
package com.zalvezo.earnrealmoney.dialogs.donate;

import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.hesaplama;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks how many points to donate and sends them to ADA.
 */
public class requestDonate {
    /**
     * Serves as both the dialog title and the confirm button text; it stays empty unless setTitle
     * is called before ShowDialog.
     */
    private String title = "";

    public void setTitle(String title) {
        this.title = title;
    }

    public void ShowDialog() {
        final EditText puanText = new EditText(CONSTANTS.currentActivity);
        // Only the keyboard is limited to digits; the text that is sent is not checked and may be
        // empty.
        puanText.setInputType(InputType.TYPE_CLASS_NUMBER);
        puanText.setHint(R.string.donate_hint);

        new SweetAlertDialog(CONSTANTS.currentActivity, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(title)
                .setCustomView(puanText)
                .setConfirmText(title)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The request is queued before the dismiss, and its result arrives later
                        // through the callback, whether or not the dialog is still there.
                        sendDonate(puanText.getText().toString());
                        sDialog.dismissWithAnimation();
                    }
                })
                .setCancelButton("Kapat", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Sends point exactly as it was typed, with the user id and the CONSTANTS.API_PAR/SCR pair, as
     * form fields.
     */
    private void sendDonate(String point) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put("point", point);
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.ADA, map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A non-2xx reply is dropped without any message to the user; on success the
                // body's point is used as the new total.
                if (response.isSuccessful()) {
                    hesaplama.puanGuncelle(CONSTANTS.currentActivity, response.body().getPoint());
                    Toast.makeText(CONSTANTS.currentActivity, response.body().getResult(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A network failure is only logged, so the user sees nothing.
                CONSTANTS.logCat("requestDonate hata = " + t.getMessage());
            }
        });
    }
}
