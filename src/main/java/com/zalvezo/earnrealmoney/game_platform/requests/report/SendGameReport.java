/*
 * Sends a user's report about one game, with the text aciklama, to game_report_user.php. A
 * progress dialog blocks the screen during the call. The user ID comes from getCarkUserID in the
 * app-level CONSTANTS preferences when that value is non-empty, and otherwise from the game
 * platform's own preferences. The same ID goes into the JSON and into the request call. On success
 * the report dialog anaDialog closes and the server's answer is shown as a toast.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiModel;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.game_platform.utils.ReportDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendGameReport {

    private Activity activity;
    private ProgressDialog dialog;
    private String user_id = "";

    public SendGameReport(Activity activity, int game_id, String aciklama, ReportDialog anaDialog) {

        // The progress dialog is built on CONSTANTS.a, not on the activity parameter. It cannot be
        // cancelled, so each callback path has to dismiss it.
        dialog = new ProgressDialog(CONSTANTS.a);
        dialog.setTitle("GONDERILIYOR");
        dialog.setCancelable(false);
        dialog.show();

        this.activity = activity;
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();
        // This check reads com.zalvezo.earnrealmoney.CONSTANTS, the app-level class, while the
        // other values come from the game platform's CONSTANTS.
        if (!com.zalvezo.earnrealmoney.CONSTANTS.pref.getCarkUserID().isEmpty()
                && !com.zalvezo.earnrealmoney.CONSTANTS.pref.getCarkUserID().equals("")) {
            user_id = com.zalvezo.earnrealmoney.CONSTANTS.pref.getCarkUserID();
        } else {
            user_id = CONSTANTS.pref.getUserID();
        }


        try {
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, user_id);
            // The game is identified under the shared JGID key, and the report text goes under the
            // literal key "aciklama".
            info.put(CONSTANTS.JGID, game_id);
            info.put("aciklama", aciklama);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        CONSTANTS.logCat("giden req = " + new CryptoHandler().getEncrypted(info.toString()));

        apiService.request(user_id, "game_report_user.php", req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // On a non-2xx response only the progress dialog is dismissed, so the report
                // dialog stays open.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    anaDialog.dismiss();
                    // The response value is shown as is, without the decryption that the game
                    // requests apply to their answers.
                    Toast.makeText(activity, response.body().getValue(), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                // On a network failure the error view appears in MainActivity behind the dialogs,
                // and anaDialog stays open.
                MainActivity.emptyView.error().show();
                dialog.dismiss();
                CONSTANTS.logCat("GetGamesDetails = " + t.getMessage());
            }
        });
    }
}
