package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

/**
 * Callback that reports a boolean status and returns a boolean to its caller.
 */
public interface AdgateHistoryListener {
    boolean result(boolean status);
}
