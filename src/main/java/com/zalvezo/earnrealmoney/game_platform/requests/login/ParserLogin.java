/*
 * Turns the decrypted login reply into shared app state. The reply must be a JSON array whose
 * first object holds the arrays games, game_opt, payments and payment_history. Games are appended
 * to CONSTANTS.modelMainPageGames and history to CONSTANTS.PAYMENTHISTORY. The first game_opt
 * object drives the maintenance dialog and the ad, balance, limit and referral values, and the
 * first payments object sets the payment tiers. Any missing key or type mismatch throws, is logged
 * and stops the parse there. Values assigned before the failure stay set and later ones are
 * skipped.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.login;

import com.zalvezo.earnrealmoney.game_platform.utils.BakimdaDialog;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.PaymentHistoryModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserLogin {

    public ParserLogin(String result) {
        CONSTANTS.logCat("result = " + result);
        try {
            // get result from jsonArray
            JSONArray json = new JSONArray(result);
            // Only the first element of the top-level array is used.
            JSONObject jsonResult = json.getJSONObject(0);
            // get all jsonArray from result
            JSONArray gameArray = jsonResult.getJSONArray("games");
            JSONArray reklamSettings = jsonResult.getJSONArray("game_opt");
            JSONArray paymentPoints = jsonResult.getJSONArray("payments");
            JSONArray paymentHistory = jsonResult.getJSONArray("payment_history");

            // print the game options array
            CONSTANTS.logCat("game_opt = " + reklamSettings);
            // and the array lengths
            CONSTANTS.logCat("json = " + json.length() + "   " +
                    gameArray.length());


            // The lists are appended to and never cleared here, so parsing a second reply
            // duplicates entries.
            for (int i = 0; i < gameArray.length(); i++) {
                // set data to ModelMainPageGames object
                JSONObject item = gameArray.getJSONObject(i);
                // The argument order id, plays, star, like matches the seven-argument overload, so
                // favorite stays 0. The image URL is CONSTANTS.AIL followed by the JGI value.
                ModelMainPageGames model =
                        new ModelMainPageGames(item.getInt(CONSTANTS.JGID),
                                item.getInt(CONSTANTS.JGP),// plays
                                item.getDouble(CONSTANTS.JGR),  // star
                                item.getInt(CONSTANTS.JGLK), // like
                                item.getString(CONSTANTS.JGN), // name
                                CONSTANTS.AIL +
                                        item.getString(CONSTANTS.JGI), // image
                                item.getString(CONSTANTS.JGL)); // link

                // add each ModelMainPageGames to main array list
                CONSTANTS.modelMainPageGames.add(model);
            }

            for (int i = 0; i < paymentHistory.length(); i++) {
                JSONObject jsonObject = paymentHistory.getJSONObject(i);
                // Each history entry needs date, price and status. A missing one aborts the rest
                // of the parse, including the settings below.
                CONSTANTS.PAYMENTHISTORY.add(new PaymentHistoryModel(
                        jsonObject.getString("date"),
                        jsonObject.getInt("price"),
                        jsonObject.getInt("status")
                ));
            }

            JSONObject reklamSettingsItem = reklamSettings.getJSONObject(0);
            // maintenance flag; show the maintenance dialog when it is set
            CONSTANTS.isBakimdami = reklamSettingsItem.getBoolean("bakimdami");
            // The maintenance dialog opens only when bakimdami is true and the preference from
            // getStrResult is false. An exception from the dialog skips every assignment below.
            if (reklamSettingsItem.getBoolean("bakimdami") && !CONSTANTS.pref.getStrResult())  {
                new BakimdaDialog(CONSTANTS.currentActivity,
                        reklamSettingsItem.getString("dialog_text"),
                        reklamSettingsItem.getString("UBT"),
                        reklamSettingsItem.getString("UBL"),
                        reklamSettingsItem.getString("DT"),
                        reklamSettingsItem.getString("CB"),
                        reklamSettingsItem.getBoolean("DSC"));
            }
            CONSTANTS.AD_RESULT = reklamSettingsItem.getInt("AA");
            CONSTANTS.BALANCE = reklamSettingsItem.getInt("BALANCE");
            CONSTANTS.LIMIT1 = reklamSettingsItem.getInt("LIMIT1");
            CONSTANTS.LIMIT2 = reklamSettingsItem.getInt("LIMIT2");
            CONSTANTS.REF = reklamSettingsItem.getString("REF");
            CONSTANTS.REF_USER_ID = reklamSettingsItem.getString("REF_USER_ID");
            CONSTANTS.REF_STATUS = reklamSettingsItem.getInt("REF_STATUS");
            CONSTANTS.ref_getirenin_alicagi_puan = reklamSettingsItem.getInt("REF_POINT");

            // Only the first payments object is read. It maps the point cost and the value of each
            // of the three tiers.
            JSONObject paymentPointsItem = paymentPoints.getJSONObject(0);
            CONSTANTS.PAYMENT_POINT_10 = paymentPointsItem.getInt("payment_point_10");
            CONSTANTS.PAYMENT_POINT_20 = paymentPointsItem.getInt("payment_point_20");
            CONSTANTS.PAYMENT_POINT_50 = paymentPointsItem.getInt("payment_point_50");
            CONSTANTS.PAYMENT_VALUE_10 = paymentPointsItem.getInt("payment_value_10");
            CONSTANTS.PAYMENT_VALUE_20 = paymentPointsItem.getInt("payment_value_20");
            CONSTANTS.PAYMENT_VALUE_50 = paymentPointsItem.getInt("payment_value_50");

            // FDS is only written while the first-open preference is true. Once that preference is
            // false, this line no longer changes it.
            if(CONSTANTS.pref.getFirstOpen())
                CONSTANTS.pref.writeFirstOpen(reklamSettingsItem.getBoolean("FDS"));


        } catch (Exception e) {
            e.printStackTrace();
            CONSTANTS.logCat("ParserLogin JSONException = " + e.getLocalizedMessage());
        }



    }
}
