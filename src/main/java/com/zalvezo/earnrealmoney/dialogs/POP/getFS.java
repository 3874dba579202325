/*
 * Fetches the current user's payment records through the app's Retrofit service as soon as an
 * instance is constructed, and turns them into popModel entries. The call is asynchronous: the
 * constructor returns at once, and the callback later fills the instance's list and publishes it
 * as CONSTANTS.infos. Any non-success response or transport failure sets CONSTANTS.hata instead.
 * Callers are expected to poll those two shared values to learn whether loading finished,
 * comparing CONSTANTS.infos with getInfos() to tell this request's list apart.
 */
package com.zalvezo.earnrealmoney.dialogs.POP;

import android.util.Log;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.RetroClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class getFS {

     /**
      * Stays empty until a successful response arrives, and is filled on the callback thread.
      */
     ArrayList<popModel> infos = new ArrayList<>();

    public getFS() {

        ApiService apiService = RetroClient.getApiService();

        Map<String,String> map = new HashMap<>();
        map.put("user_id", CONSTANTS.pref.getCarkUserID());
        map.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        Call<Result_payment[]> call = apiService.requestPayment(CONSTANTS.APOPL,map);
        call.enqueue(new Callback<Result_payment[]>() {

            @Override
            public void onResponse(Call<Result_payment[]> call, Response<Result_payment[]> response) {
                if(response.isSuccessful()){
                    for(int i=0; i<response.body().length; i++){
                        // Replaces a fixed set of character sequences in the name with plain ASCII
                        // letters before it is filtered and stored.
                        String ad = response.body()[i].getName().replaceAll("Ã§","c").replaceAll("Ä±","i").replaceAll("ÄŸ","g").replaceAll("Ã¼","u").replaceAll("Ã¶","o").replaceAll("ÅžÄ°","s").replaceAll("Ä°","i").replaceAll("Ãœ","u").replaceAll("ÅŸ","s").replaceAll("Åž","s").replaceAll("Ã–","o").replaceAll("ÅžE","s").replaceAll("Äž","g").replaceAll("Ã‡","c").replaceAll("ç","c").replaceAll("I","i").replaceAll("İ","i");

                        if(nameControl(ad)){
                            infos.add(new popModel(ad,response.body()[i].getDate(),
                                    response.body()[i].getPayment_name(),
                                    CONSTANTS.APOPPL+response.body()[i].getPayment_picture(),
                                    Integer.parseInt(response.body()[i].getPayment_type()),
                                    response.body()[i].getPrice()));
                        }
                    }
                    // Reverses the server's order, so records [A, B, C] end up as [C, B, A].
                    Collections.reverse(infos);

                    // Published only after the list is complete and reversed, because readers
                    // treat reference equality with getInfos() as the signal that loading is done.
                    CONSTANTS.infos = infos;
                }
                else CONSTANTS.hata=true;
            }
            @Override
            public void onFailure(Call<Result_payment[]> call, Throwable t) {
                Log.e("heyy","hata "+t.getMessage());
                CONSTANTS.hata=true;
            }
        });
    }

    /**
     * Returns true for every name, so no record is filtered out.
     */
    public boolean nameControl(String ad){
        return true;
    }

    public ArrayList<popModel> getInfos() {
        return infos;
    }
}
