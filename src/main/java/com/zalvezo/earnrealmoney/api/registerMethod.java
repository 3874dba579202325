/*
 * Registers a new account. The fragment and loading indicator are taken from
 * LoginActivity.fragment when the object is created, so that fragment must be set first. add shows
 * the spinner and posts the name, email, Build.SERIAL as deviceID, password, referral value and
 * release 31. On Success it shows a notice, calls unfolds, sets kayitEdildimi and reports member
 * info. Any other result text is shown as a toast.
 */
package com.zalvezo.earnrealmoney.api;

import android.os.Build;
import android.widget.Toast;

import com.zalvezo.earnrealmoney.ApiService;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.Result;
import com.zalvezo.earnrealmoney.RetroClient;
import com.zalvezo.earnrealmoney.a.memberInfo;
import com.zalvezo.earnrealmoney.loginconcept.LogInFragment;
import com.zalvezo.earnrealmoney.loginconcept.LoginActivity;
import com.superlht.htloading.view.HTLoading;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class registerMethod {
    /**
     * Field initializers run at construction; if fragment is null here, the next line throws when
     * it calls getActivity.
     */
    private LogInFragment fragment = LoginActivity.fragment;
    private HTLoading progres = new HTLoading(fragment.getActivity());

    public void add(String Name, String E_mail, String password, String reffal_status) {
        progres.showSpinKit(R.style.SpinKitView_Large_Wave);
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> pars = new HashMap<>();
        pars.put("name", Name);
        pars.put("email", E_mail);
        pars.put("deviceID", Build.SERIAL);
        pars.put("password", password);
        pars.put("ref", reffal_status);
        pars.put("gamerelease", "31");
        pars.put(CONSTANTS.API_PAR, CONSTANTS.SCR);
        apiService.request(CONSTANTS.AURL, pars).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // The spinner is dismissed before the status check, so it closes for every HTTP
                // response, including errors.
                progres.dismiss();
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getResult().equals("Success")) {
                            Toast.makeText(fragment.getActivity(), R.string.registerwarning3, Toast.LENGTH_SHORT).show();
                            fragment.unfolds();

                            LoginActivity.kayitEdildimi = true;

                            new memberInfo(CONSTANTS.a, response.body().getUserid(), Build.SERIAL, CONSTANTS.ARIL).execute();

                        } else {
                            Toast.makeText(fragment.getActivity(), response.body().getResult(), Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(fragment.getActivity(), R.string.error_unknown, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A transport failure only closes the spinner; no message is shown.
                progres.dismiss();
            }
        });
    }
}
