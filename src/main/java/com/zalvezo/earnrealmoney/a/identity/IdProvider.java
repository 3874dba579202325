package com.zalvezo.earnrealmoney.a.identity;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.gdpr.arkaPlanIsleri;

/**
 * Reads the advertising id in the background and stores it (GAID), as the game platform does.
 */
public class IdProvider {

    /**
     * Passes whichever activity is current at call time. Storing the id is left to arkaPlanIsleri.
     */
    public void getID() {
        new arkaPlanIsleri(CONSTANTS.currentActivity).execute();
    }
}
