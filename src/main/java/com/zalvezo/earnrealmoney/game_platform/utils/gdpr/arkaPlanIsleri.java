/*
 * Reads the advertising id on a background thread and stores it. AdvertisingIdClient is tried
 * first, then the googleid fallback if no id came back. onPostExecute runs on the main thread,
 * puts in a fixed placeholder when both gave none, and writes the id only when the stored value
 * does not already contain it.
 */
package com.zalvezo.earnrealmoney.game_platform.utils.gdpr;

import android.app.Activity;
import android.os.AsyncTask;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.helpers.advertising.googleid;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Background work of the account mode: reads the advertising id as the Firebase services do and
 * stores it when it is new.
 */
public class arkaPlanIsleri extends AsyncTask<Void, Void, String> {

    private Activity activity;

    public arkaPlanIsleri(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... voids) {
        String advertId = null;
        try {
            // Any failure, such as missing Play services, is printed and leaves advertId null for
            // the fallback.
            advertId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // googleid blocks while it binds a service, which is allowed here because doInBackground
        // runs off the main thread.
        if (advertId == null) {
            try {
                advertId = googleid.getAdvertisingIdInfo(activity).getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return advertId;
    }

    @Override
    protected void onPostExecute(String advertId) {
        if (advertId == null) {
            // Without an id the fixed text "without_googleplay" is stored, so the preference is
            // never left waiting for a value.
            advertId = "without_googleplay";
        }
        // contains, not equals: a stored value that includes the id counts as a match and is left
        // as is, e.g. an unchanged id causes no write.
        if (!CONSTANTS.pref.getGAID().contains(advertId)) {
            CONSTANTS.pref.writeGAID(advertId);
        }
        CONSTANTS.logCat("arkaPlanIsleri gaid = " + CONSTANTS.pref.getGAID());
    }
}
