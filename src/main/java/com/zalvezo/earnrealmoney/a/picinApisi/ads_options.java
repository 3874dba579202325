/*
 * Loads ad settings and then starts ad setup by creating an AO. The constructor's mode chooses the
 * path. Mode 0 sets up ads at once, mode 1 first fetches settings from the server, and mode 2
 * stores false through writeAIC before setting up ads. On a successful fetch, each value goes into
 * a static CONSTANTS field and into CONSTANTS.pref, and the flag is stored as true. Only after
 * that does setup run.
 */
package com.zalvezo.earnrealmoney.a.picinApisi;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.utils.gdpr.AO;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ads_options {

    /**
     * Any mode other than 0, 1 or 2 does nothing at all.
     */
    public ads_options(int oplayici) {
        if(oplayici == 0){
            installAds();
        }else if (oplayici == 1){
            newAdsInfos();
        }else if (oplayici == 2){
            CONSTANTS.pref.writeAIC(false);
            installAds();
        }
    }
    public void newAdsInfos() {
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.requestA(CONSTANTS.AAIL, pars).enqueue(new Callback<adsOptions>() {
            @Override
            public void onResponse(Call<adsOptions> call, Response<adsOptions> response) {
                // A non-success HTTP status skips everything, so neither the stored values nor the
                // flag change, and setup does not run.
                if (response.isSuccessful()){
                    CONSTANTS.GPDR = response.body().getGpdr();
                    CONSTANTS.AA = response.body().getAA();
                    CONSTANTS.AB = response.body().getAdmob_banner();
                    CONSTANTS.AR = response.body().getAR();
                    CONSTANTS.AI = response.body().getAI();
                    CONSTANTS.WC = response.body().getWC();
                    CONSTANTS.PO = response.body().getPO();
                    CONSTANTS.PO499 = response.body().getPO499();
                    CONSTANTS.CRRA = response.body().getCRRA();
                    CONSTANTS.CRIA = response.body().getCRIA();

                    CONSTANTS.pref.writeAIC(true);
                    CONSTANTS.pref.writeGPDR(CONSTANTS.GPDR);
                    CONSTANTS.pref.writeAA(CONSTANTS.AA);
                    CONSTANTS.pref.writeAB(CONSTANTS.AB);
                    CONSTANTS.pref.writeAR(CONSTANTS.AR);
                    CONSTANTS.pref.writeAI(CONSTANTS.AI);
                    CONSTANTS.pref.writeWC(CONSTANTS.WC);
                    CONSTANTS.pref.writePO(CONSTANTS.PO);
                    CONSTANTS.pref.writePO499(CONSTANTS.PO499);
                    CONSTANTS.pref.writeCRRA(CONSTANTS.CRRA);
                    CONSTANTS.pref.writeCRIA(CONSTANTS.CRIA);

                    installAds();
                }
            }
            // A network failure is ignored, so in mode 1 ad setup never runs in that case.
            @Override
            public void onFailure(Call<adsOptions> call, Throwable t) {

            }
        });
    }

    public void installAds() {
        new AO();
    }
}
