/*
 * Rebuilds the shared CONSTANTS.infos game list from a JSON array string, then sorts it by play
 * count with the most played first. All the work happens in the constructor, so creating the
 * object is the whole call.
 */
package com.zalvezo.earnrealmoney.game_platform.requests;

import com.zalvezo.earnrealmoney.game_platform.game_list.model;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserCategories {
    public ParserCategories(String data) {

        try {
            // The shared list is emptied first, so a repeated parse replaces the entries instead
            // of appending to them.
            CONSTANTS.infos.removeAll(CONSTANTS.infos);

            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject son = jsonArray.getJSONObject(i);
                // The image value is stored with CONSTANTS.AIL put in front of the JSON string. A
                // missing key throws and ends the loop, and the entries added so far stay in the
                // list.
                CONSTANTS.infos.add(new model(
                        son.getInt(CONSTANTS.JGID)
                        ,son.getInt(CONSTANTS.JGP)
                        ,son.getDouble(CONSTANTS.JGR)
                        ,son.getInt(CONSTANTS.JGLK)
                        ,son.getString(CONSTANTS.JGN)
                        ,CONSTANTS.AIL+son.getString(CONSTANTS.JGI)
                        ,son.getString(CONSTANTS.JGL)
                ));

            }


            Collections.sort(CONSTANTS.infos, new Comparator<model>() {
                @Override
                public int compare(model model, model t1) {
                    // Comparing t1 to model reverses the order, so plays of 50 and 200 sort as 200
                    // then 50.
                    return Long.valueOf(t1.getPlays()).compareTo(Long.valueOf(model.getPlays()));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            CONSTANTS.logCat("JSONException = " + e.getLocalizedMessage());
        }

    }
}
