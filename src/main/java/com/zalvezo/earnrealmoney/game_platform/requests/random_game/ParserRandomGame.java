/*
 * Parses the first element of a JSON array string into a ModelMainPageGames, using the same keys
 * and image prefix as the other game parsers. Any exception is printed and logged, and nothing is
 * thrown to the caller.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.random_game;

import com.zalvezo.earnrealmoney.game_platform.requests.login.ModelMainPageGames;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserRandomGame {
    public ParserRandomGame(String obj) {
        ModelMainPageGames temp;
        try {
            JSONArray jsonArray = new JSONArray(obj);
            // Only index 0 is read and any further elements are ignored; an empty array throws
            // into the catch.
            JSONObject object = jsonArray.getJSONObject(0);
            temp = new ModelMainPageGames(object.getInt(CONSTANTS.JGID),
                    object.getInt(CONSTANTS.JGP),
                    object.getDouble(CONSTANTS.JGR),
                    object.getInt(CONSTANTS.JGLK),
                    object.getString(CONSTANTS.JGN),
                    CONSTANTS.AIL + object.getString(CONSTANTS.JGI),
                    object.getString(CONSTANTS.JGL));


        } catch (Exception e) {
            e.printStackTrace();
            CONSTANTS.logCat("JSONException = " + e.getLocalizedMessage());

        }
    }
}
