/*
 * Loads a game list for one of the main buttons and opens it in a new list screen. The constructor
 * does all the work. It shows the loading view, builds a JSON request, encrypts it, sends it
 * asynchronously and handles the answer in the callback. On success ParserMainButtons refills the
 * shared CONSTANTS.infos list from the decrypted body, the content view is shown and a
 * GameFragment tagged with sb is pushed onto the back stack. Any failure ends in the error view.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.main_buttons;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.game_list.GameFragment;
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

public class GetGamesFromMainButtons {

    public GetGamesFromMainButtons(String guncellemeBak, FragmentManager fragmentManager, String sb) {
        // The loading view goes up before the request is built, so every callback path must
        // replace it: with content on success, or with the error view on any failure.
        MainActivity.emptyView.loading().setLoadingTitle(R.string.loading).show();
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();

        // A JSONException is only printed, and the request is still sent with the keys that were
        // put before the failing one.
        try {
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
            // guncellemeBak is the only caller-supplied value in the request and is passed through
            // unchanged under the JVSGK key.
            info.put(CONSTANTS.JVSGK, guncellemeBak);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole JSON object is serialised, encrypted and sent as the single "info" form field,
        // while the user ID also travels separately as the first argument of request.
        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        apiService.request(CONSTANTS.pref.getUserID(), CONSTANTS.AMBL, req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // A non-2xx response switches to the error view, as onFailure does.
                if (response.isSuccessful()){
                    // Parsing runs synchronously before the fragment is created, so
                    // CONSTANTS.infos already holds the new list when GameFragment is added.
                    new ParserMainButtons(new CryptoHandler().getDecrypted(response.body().getValue()));
                    MainActivity.emptyView.content().show();
                    GameFragment gameFragment = new GameFragment();
                    // The tag sb names both the fragment and its back-stack entry, so one back
                    // press removes this game list. The answer may come after the activity has
                    // saved its state, so the commit allows that.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.frameLayout, gameFragment, sb);
                    transaction.addToBackStack(sb);
                    transaction.commitAllowingStateLoss();
                } else {
                    MainActivity.emptyView.error().show();
                }

            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                MainActivity.emptyView.error().show();
                CONSTANTS.logCat("GetGamesFromMainButtons = " + t.getMessage());
            }
        });
    }

    /**
     * This only sets the placeholder on the shared MainActivity.searchBar and does not depend on
     * the request the constructor started.
     */
    public void setSearchBarPlaceHolder(String placeholder){
        MainActivity.searchBar.setPlaceHolder(placeholder);
    }
}
