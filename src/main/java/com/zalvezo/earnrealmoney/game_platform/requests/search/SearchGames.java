/*
 * Runs a game search as soon as it is built. The text is sent with the usual user fields,
 * encrypted, to the ASGL endpoint. On success the decrypted answer goes to ParserCategories, and a
 * GameFragment is pushed under a tag equal to the text. The shared MainActivity.emptyView moves
 * from loading to content, or to error on a failed call.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.search;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.game_list.GameFragment;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiModel;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.ParserCategories;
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
 * Sends the search text in the constructor; the games found are shown in a GameFragment tagged
 * with the text, as GetGamesFromMainButtons does.
 */
public class SearchGames {

    public SearchGames(final String text, final FragmentManager fragmentManager) {
        // The loading state is shown before the call, so the user sees it during the round trip.
        MainActivity.emptyView.loading().setLoadingTitle(R.string.loading).show();
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();

        try {
            // The same base fields as the other requests: the fixed "31", advertising id,
            // CONSTANTS.AKK and user id; the search text is added under JGN.
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());
            info.put(CONSTANTS.JGN, text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole JSON is encrypted and sent as the one "info" form value.
        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        apiService.request(CONSTANTS.pref.getUserID(), CONSTANTS.ASGL, req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                if (response.isSuccessful()) {
                    // Parsing comes before the fragment is created, since GameFragment copies
                    // CONSTANTS.infos when its view is built.
                    new ParserCategories(new CryptoHandler().getDecrypted(response.body().getValue()));
                    MainActivity.emptyView.content().show();
                    GameFragment gameFragment = new GameFragment();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Tag and back-stack name are the search text, so a back press returns to the
                    // screen the search started from.
                    transaction.add(R.id.frameLayout, gameFragment, text);
                    transaction.addToBackStack(text);
                    transaction.commit();
                }
            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                MainActivity.emptyView.error().show();
                CONSTANTS.logCat("SearchGames = " + t.getMessage());
            }
        });
    }
}
