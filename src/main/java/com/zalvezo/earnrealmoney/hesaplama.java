package com.zalvezo.earnrealmoney;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

/**
 * Puanin para karsiligi: 150000 puan = 1 TL (paymentSender ile ayni oran).
 */
public class hesaplama {
    Context context;

    public hesaplama() {
    }

    public hesaplama(Context context) {
        this.context = context;
    }

    public String getMoney2(int points) {
        // Example: 300000 points gives "2.00 TL" and 75000 gives "0.50 TL". Locale.US keeps a dot
        // as the decimal mark.
        return String.format(Locale.US, "%.2f", points / 150000.0) + " TL";
    }

    /** Keeps the points a server answer gives, and shows them in the host's action bar. */
    public static void puanGuncelle(Activity host, String point) {
        // parseInt throws on text that is not a whole number, and then nothing below is stored or
        // shown.
        CONSTANTS.puan = Integer.parseInt(point);
        LoginActivity.puan = CONSTANTS.puan;
        CONSTANTS.pref.writePoint(CONSTANTS.puan);
        if (host instanceof LoginActivity) {
            ((LoginActivity) host).calculatePoint();
        } else {
            CONSTANTS.menu.setInfoButton(new hesaplama(host).getMoney2(CONSTANTS.puan), CONSTANTS.pref.getName(), "" + CONSTANTS.puan);
        }
    }
}
