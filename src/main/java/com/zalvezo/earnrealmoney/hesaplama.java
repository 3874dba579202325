package com.zalvezo.earnrealmoney;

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
        return String.format(Locale.US, "%.2f", points / 150000.0) + " TL";
    }
}
