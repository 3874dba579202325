/*
 * Drives email and password sign-in for an activity. Construction binds the default
 * SharedPreferences and one shared editor, and it shows the privacy dialog until that dialog is
 * accepted. It also clears the stored wheel points once if the reset flag is set. login posts the
 * credentials, and a Success result stores the user's data in preferences and copies it into
 * LoginActivity's static fields. It then reports member info, finishes CONSTANTS.a and starts
 * MainActivity.
 */
package com.zalvezo.earnrealmoney.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.a.memberInfo;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class loginMethod {
    private SharedPreferences preferences;
    private Activity activity;
    private HTLoading progres;

    /**
     * One editor serves both the dialog and login, so a value put but not yet written is saved by
     * whichever apply or commit runs next.
     */
    private SharedPreferences.Editor editor;

    public loginMethod(Activity a) {
        activity = a;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        progres = new HTLoading(a);
        editor = preferences.edit();

        dialogGoster();
        wheelReset();
    }

    // Shows the privacy dialog on first start
    private void dialogGoster() {
        // The key defaults to true, so the dialog keeps showing until the OK button stores false.
        boolean firstStart = preferences.getBoolean("privacy",true);
        if (firstStart) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            alert.setCancelable(false);
            alert.setTitle(R.string.privacy_dialog_title);
            alert.setMessage(R.string.privacy_dialog_message);
            // Declining stores nothing new, so privacy stays true and the dialog returns on the
            // next start; the activity then backs out.
            alert.setNegativeButton(R.string.privacy_dialog_no, (dialog, which) -> {
                editor.apply();
                activity.onBackPressed();
            });

            alert.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                editor.putBoolean("privacy", false);
                // commit writes at once and waits for the save to finish.
                editor.commit();
            });
            alert.show();
        }
    }

    public void login(String mail, String password) {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("email", mail);
        pars.put("password", password);
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.ALL, pars).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.isSuccessful()) {
                    CONSTANTS.logCat(CONSTANTS.ALL + "     loginMethod gelen bilgiler ==  " + response.body().toString());
                    try {

                        // Any other result string is shown to the user as is. An exception in this
                        // block, such as a null result, ends in the generic error message.
                        if (response.body().getResult().equals("Success")) {

                            editor.putString("userid", response.body().getUserid());
                            editor.putString("name", response.body().getName());
                            editor.putString("gain_point", String.valueOf(response.body().getPoint()));
                            editor.putString("referans", response.body().getReferans());
                            editor.putBoolean("control", true);
                            editor.putInt("login",1);
                            editor.commit();

                            // These are read back from preferences rather than from the body, so
                            // the points go through String.valueOf and then parseInt; text that
                            // parseInt cannot read throws into the catch below.
                            LoginActivity.name = preferences.getString("name", "");
                            LoginActivity.gain_point = Integer.parseInt(preferences.getString("gain_point", "0"));
                            LoginActivity.referans = preferences.getString("referans", "");

                            // Reports the member with its id and Build.SERIAL, using the login
                            // endpoint constant.
                            new memberInfo(CONSTANTS.a, response.body().getUserid(), Build.SERIAL, CONSTANTS.ALIL).execute();

                            progres.dismiss();
                            CONSTANTS.a.finish();
                            Intent z = new Intent(CONSTANTS.a, MainActivity.class);
                            CONSTANTS.a.startActivity(z);

                        } else {
                            Toast.makeText(activity, response.body().getResult(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        CONSTANTS.logCat("Exception loginMethod == " + e.getMessage());
                        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A transport failure is only logged, and nothing is shown to the user.
                CONSTANTS.logCat("onFailure loginMethod ==  " + t.getMessage());
            }
        });
    }

    /**
     * The flag is cleared along with the points, so the wipe happens once each time the flag is
     * set.
     */
    private void wheelReset() {
        if (CONSTANTS.pref.getWheelReset()){
            CONSTANTS.pref.writeWheelReset(false);
            CONSTANTS.pref.writeWheelPoint(null);
        }
    }
}
