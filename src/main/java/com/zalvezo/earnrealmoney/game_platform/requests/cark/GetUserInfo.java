/*
 * Fetches the current user's profile and settings from the server in the background and spreads
 * the reply across the app's shared state. The constructor sends the request, and the reply is
 * handled later in onResponse. On success it copies fields into static CONSTANTS values and
 * preferences, then uses the dialog flags to show the rating dialog, block offers, switch the AC
 * preference, build ads_options and schedule a maintenance dialog. Any exception while doing this
 * shows a toast. After that the menu info button is refreshed from CONSTANTS.puan, including when
 * the reply was unsuccessful. A network failure is only logged.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.cark;

import android.os.Handler;
import android.widget.Toast;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.a.identity.IdProvider;
import com.zalvezo.earnrealmoney.a.picinApisi.ads_options;
import com.zalvezo.earnrealmoney.dialogs.bakimdaDialog;
import com.zalvezo.earnrealmoney.dialogs.rateApp;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.hesaplama;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creating an instance is what fires the request, and the object keeps no state afterwards.
 */
public class GetUserInfo {

    public GetUserInfo() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> params = new HashMap<>();
        // The user ID is read from preferences, so a login must have stored it before this request
        // is useful.
        params.put("user_id", CONSTANTS.pref.getCarkUserID());
        params.put("gamerelease", "31");
        params.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        //  setting get url
        Call<Result> call = apiService.request(CONSTANTS.AULL, params);
        //  setting requesting
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                try {
                    if (response.isSuccessful()) {

                        // read information from json string
                        CONSTANTS.questInterval = response.body().getQIT();
                        // The value from getPoint is turned into text and then parsed. For
                        // example, 150 becomes "150" and then 150. Text that is not a plain
                        // integer throws. The catch then shows a toast, and none of the fields
                        // below are assigned.
                        CONSTANTS.puan = Integer.parseInt(String.valueOf(response.body().getPoint()));
                        CONSTANTS.pref.writePoint(CONSTANTS.puan);
                        // ACP is set to the same point value as puan.
                        CONSTANTS.ACP = CONSTANTS.puan;
                        CONSTANTS.TL = response.body().getTL();
                        CONSTANTS.TTL = response.body().getTTL();
                        CONSTANTS.CARK_COUNT = "" + response.body().getCount();
                        CONSTANTS.AOV = response.body().getAOV();
                        CONSTANTS.GAIDD = response.body().getGAIDD();
                        CONSTANTS.GCDG = response.body().getGCDG();
                        // ULOT comes back encrypted and is decrypted with the game platform's
                        // CryptoHandler before it is stored.
                        CONSTANTS.ULOT = new CryptoHandler().getDecrypted(response.body().getULOT());
                        CONSTANTS.ADRPG = response.body().getADRPG();
                        CONSTANTS.PDTT = response.body().getPDTT();
                        CONSTANTS.PDPT = response.body().getPDPT();
                        CONSTANTS.pref.writeADRPG(CONSTANTS.ADRPG);
                        CONSTANTS.pref.writeGAID(response.body().getGAIDD());
                        // RANDOMTIMER and TIMER2 belong to the game platform's own CONSTANTS
                        // class, not to the one imported at the top.
                        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.RANDOMTIMER = response.body().getRTV();

                        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.TIMER2 = response.body().getDTV();

                        new IdProvider().getID();
                        CONSTANTS.pref.writeLockedPointCalculate(response.body().isLCP());

                        CONSTANTS.logCat(getClass().getName() + "gelen  ulot = " + CONSTANTS.ULOT);

                        // rate app
                        if (response.body().getDialog_show() == 1) {
                            new rateApp(CONSTANTS.pref.getCarkUserID());
                        } else if (response.body().getDialog_show() == 3) {
                            CONSTANTS.blockOfferME = true;
                            CONSTANTS.pref.writeBlockOffer(true);
                        }

                        // ad control
                        if (response.body().getAc_show() == 1) {
                            CONSTANTS.pref.writeAC(true);
                        } else {
                            if (CONSTANTS.pref.getAc())
                                CONSTANTS.pref.writeAC(false);
                        }

                        new ads_options(response.body().getAA());

                        CONSTANTS.AAS = response.body().getAA();
                        CONSTANTS.UBL = response.body().getUBL();

                        // The dialog is posted 500 ms later on a Handler bound to the looper of
                        // the thread running onResponse. The Runnable reads response.body() again
                        // when it fires.
                        if (response.body().isBakimdami())
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        new bakimdaDialog(CONSTANTS.currentActivity,
                                                response.body().getDialog_text(),
                                                response.body().getUBT(),
                                                response.body().getUBL(),
                                                response.body().getDT(),
                                                response.body().getCB());
                                    } catch (Exception e) {
                                        // getClass() here returns the anonymous Runnable's class,
                                        // so the logged name differs from the request's.
                                        CONSTANTS.logCat(getClass().getName() + "    " + e.getMessage());
                                    }
                                }
                            }, 500);

                        // Only positive limits are stored, so a zero or negative PL keeps the
                        // previously saved limit.
                        if (response.body().getPL() > 0)
                            CONSTANTS.pref.writePointLimit(response.body().getPL());

                        response.body().isWRIL();

                    }
                } catch (Exception e) {
                    Toast.makeText(CONSTANTS.currentActivity, R.string.error_unknown, Toast.LENGTH_LONG).show();
                }

                // This runs after the try block on every response, successful or not. If the parse
                // failed, the menu shows whatever puan held before.
                hesaplama h = new hesaplama(CONSTANTS.currentActivity);
                CONSTANTS.menu.setInfoButton(h.getMoney2(CONSTANTS.puan),
                        CONSTANTS.pref.getName(),
                        CONSTANTS.puan + "");


            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // On a network failure nothing is shown and the menu is not refreshed.
                CONSTANTS.logCat(getClass().getName() + t.getMessage());
            }
        });

    }

}
