package com.zalvezo.earnrealmoney.game_platform.utils.gdpr;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import standin.ads.StandInBanner;

/**
 * Puts the banner for the root CONSTANTS.AB (ads_options fills it) into CONSTANTS.adContainer, which is laid over the bottom of
 * the current activity the first time it is needed there.
 */
public class AO {

    public AO() {
        // A new container is added when none exists or the old one was made for another activity.
        if (CONSTANTS.adContainer == null || CONSTANTS.adContainer.getContext() != CONSTANTS.currentActivity) {
            CONSTANTS.adContainer = new FrameLayout(CONSTANTS.currentActivity);
            CONSTANTS.currentActivity.addContentView(CONSTANTS.adContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Clearing first leaves exactly one banner after every call.
        CONSTANTS.adContainer.removeAllViews();
        CONSTANTS.adContainer.addView(new StandInBanner(CONSTANTS.currentActivity, com.zalvezo.earnrealmoney.CONSTANTS.AB));
        CONSTANTS.logCat("AO banner = " + com.zalvezo.earnrealmoney.CONSTANTS.AB);
    }
}
