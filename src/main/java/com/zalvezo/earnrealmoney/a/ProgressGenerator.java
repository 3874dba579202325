package com.zalvezo.earnrealmoney.a;

/**
 * Takes what the wheel screen does once the wheel has stopped.
 */
public class ProgressGenerator {

    /**
     * Passed by the wheel screen; this class does not store it.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    public ProgressGenerator(OnCompleteListener listener) {
    }
}
