/*
 * Replaces the contents of the shared CONSTANTS.infos list with one model per element of a
 * decrypted JSON array string. All the work happens in the constructor, and the object keeps no
 * state of its own.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.main_buttons;

import com.zalvezo.earnrealmoney.game_platform.game_list.model;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserMainButtons {

    public ParserMainButtons(String response) {

        try {

            // The list is emptied first so a new response never appends to the previous one.
            CONSTANTS.infos.removeAll(CONSTANTS.infos);
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each field is read strictly, so a missing key or wrong type throws; the image
                // argument is CONSTANTS.AIL followed by the JGI string.
                CONSTANTS.infos.add(new model(object.getInt(CONSTANTS.JGID),
                        object.getInt(CONSTANTS.JGP),
                        object.getDouble(CONSTANTS.JGR),
                        object.getInt(CONSTANTS.JGLK),
                        object.getString(CONSTANTS.JGN),
                        CONSTANTS.AIL + object.getString(CONSTANTS.JGI),
                        object.getString(CONSTANTS.JGL))
                );
            }


        } catch (Exception e) {
            // An exception stops the loop midway, so infos keeps the entries already added; a bad
            // third element of five leaves two entries.
            e.printStackTrace();
            CONSTANTS.logCat("JSONException = " + e.getLocalizedMessage());

        }
    }
}
