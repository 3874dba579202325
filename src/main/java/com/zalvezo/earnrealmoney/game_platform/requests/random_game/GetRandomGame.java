/*
 * Fetches one game from the server and opens it to play. The constructor sends an encrypted
 * request, and the callback decrypts the single-object answer into temp. It then calls playGame,
 * which uses getModelDao to load or build the local record for that game. On the first play that
 * record is marked played in the database and a TransactionRequest is sent. The callbacks clear
 * CONSTANTS.randomButtonLock on both success and failure, and CONSTANTS.onPause decides whether
 * the game opens at all.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.random_game;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.PlayGameFragment;
import com.zalvezo.earnrealmoney.game_platform.database.GamesDao;
import com.zalvezo.earnrealmoney.game_platform.database.ModelDao;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiModel;
import com.zalvezo.earnrealmoney.game_platform.requests.ApiService;
import com.zalvezo.earnrealmoney.game_platform.requests.RetroClient;
import com.zalvezo.earnrealmoney.game_platform.requests.login.ModelMainPageGames;
import com.zalvezo.earnrealmoney.game_platform.requests.transaction.TransactionRequest;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRandomGame {

    /**
     * These fields are kept because the callback runs after the constructor returns and still
     * needs them to open the game.
     */
    private FragmentManager fragmentManager;
    /**
     * temp is set only in onResponse just before playGame, so playGame and getModelDao must not
     * run before a successful parse.
     */
    private ModelMainPageGames temp;
    private Context context;

    public GetRandomGame(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        MainActivity.emptyView.loading().setLoadingTitle(R.string.loading_random_game).show();
        ApiService apiService = RetroClient.getApiService();
        Map<String, String> req = new HashMap<>();
        JSONObject info = new JSONObject();

        try {
            // These are the same fields as the main-button request but without a JVSGK entry; a
            // JSONException here is only printed and the request still goes out.
            info.put(CONSTANTS.SKGR, "31");
            info.put(CONSTANTS.SKGAID, CONSTANTS.pref.getGAID());
            info.put(CONSTANTS.SK1, CONSTANTS.AKK);
            info.put(CONSTANTS.SK2, CONSTANTS.pref.getUserID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        req.put("info", new CryptoHandler().getEncrypted(info.toString()));
        apiService.request(CONSTANTS.pref.getUserID(), CONSTANTS.ARGL, req).enqueue(new Callback<ApiModel>() {
            @Override
            public void onResponse(Call<ApiModel> call, Response<ApiModel> response) {
                // The lock is released on any response, before parsing, so an error status or a
                // parse failure does not keep the random button disabled.
                CONSTANTS.randomButtonLock = false;
                if (response.isSuccessful()) {
                    // If the app is paused the answer is dropped and only the content view
                    // returns, so the game does not open.
                    if (CONSTANTS.onPause){
                        MainActivity.emptyView.showContent();
                    }else {
                        try {
                            // Here the decrypted body is parsed as a single JSON object, not an
                            // array; any missing key jumps to the catch.
                            JSONObject object = new JSONObject(new CryptoHandler().getDecrypted(response.body().getValue()));
                            temp = new ModelMainPageGames(
                                    object.getInt(CONSTANTS.JGID),
                                    object.getInt(CONSTANTS.JGP),
                                    object.getDouble(CONSTANTS.JGR),
                                    object.getInt(CONSTANTS.JGLK),
                                    object.getString(CONSTANTS.JGN),
                                    CONSTANTS.AIL + object.getString(CONSTANTS.JGI),
                                    object.getString(CONSTANTS.JGL)
                            );

                            playGame();

                        } catch (Exception e) {
                            // A parse failure returns to the content view rather than the error
                            // view, so the user sees the previous screen again.
                            CONSTANTS.logCat("GetRandomGame1 = " + e.getMessage());
                            MainActivity.emptyView.showContent();
                        }
                    }
                } else {
                    MainActivity.emptyView.error().show();
                }

            }

            @Override
            public void onFailure(Call<ApiModel> call, Throwable t) {
                MainActivity.emptyView.error().show();
                CONSTANTS.logCat("GetRandomGame2 = " + t.getMessage());
                CONSTANTS.randomButtonLock = false;

            }
        });
    }

    private void playGame(){
        //db gnc.
        ModelDao modelDao = getModelDao();
        // A played flag of 0 marks a first play. The flag is set to 1 and saved, and the server is
        // told once. Later plays skip both steps as long as the stored flag stays 1.
        if (modelDao.getPlayed() == 0){
            modelDao.setPlayed(1);
            new GamesDao(context).dbTransaction(modelDao);
            //sunucu gnc
            new TransactionRequest(temp.getId(), 1, 0);
        }

        PlayGameFragment fragment = new PlayGameFragment();
        Bundle bundle = new Bundle();
        // "game_link" receives the numeric game ID as text, so an ID of 42 becomes "42"; the JGL
        // value read into temp is not used here.
        bundle.putString("game_link", "" + temp.getId());
        bundle.putString("game_title", "" + temp.getGameName());
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the top fragment is an already open game, its back-stack entry is popped first, so
        // random games replace one another instead of piling up under the same tag.
        if ("oyunlar".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
            fragmentManager.popBackStack();
        }
        transaction.add(R.id.frameLayout, fragment, "oyunlar");
        transaction.addToBackStack("oyunlar");
        // A plain commit is used here, so this has to run before the activity saves its state.
        transaction.commit();
    }

    private ModelDao getModelDao() {
        // A record with game_id 0 is treated as not stored yet and is filled from temp. Its played
        // flag is left as the DAO returned it. The star value is stored as text, so 4.5 becomes
        // "4.5".
        ModelDao daoModel = new GamesDao(context).getGamesFromID(temp.getId());
        if (daoModel.getGame_id() == 0) {
            daoModel.setGame_id(temp.getId());
            daoModel.setName(temp.getGameName());
            daoModel.setImage(temp.getGameImage());
            daoModel.setPlays(temp.getPlays());
            daoModel.setRank("" + temp.getStar());
        }
         return daoModel;
    }

}
