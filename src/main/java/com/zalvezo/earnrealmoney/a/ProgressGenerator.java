package com.zalvezo.earnrealmoney.a;

/**
 * Holds what the wheel screen does once the wheel has stopped.
 */
public class ProgressGenerator {

    public interface OnCompleteListener {
        void onComplete();
    }

    private OnCompleteListener mListener;

    public ProgressGenerator(OnCompleteListener listener) {
        mListener = listener;
    }
}
