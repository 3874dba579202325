/*
 * Drives a five-state progress bar on a timer: every 60 s the runnable moves the bar one state on
 * and posts itself again, until the last state. statusRestarter cancels any pending step, sets
 * state one, and starts the minute count again. status1 sets the maximum to five and restarts the
 * bar.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.os.Handler;

import com.kofigyan.stateprogressbar.StateProgressBar;

/**
 * The play-time bar: one state a minute up to five (the most a check pays for, 300 s);
 * statusRestarter starts it again once the time was reported.
 */
public class TimerBarOptions {

    /**
     * Index i holds state i + 1, so state 0 shows ONE and state 4 shows FIVE.
     */
    private static final StateProgressBar.StateNumber[] STATES = {
            StateProgressBar.StateNumber.ONE, StateProgressBar.StateNumber.TWO, StateProgressBar.StateNumber.THREE,
            StateProgressBar.StateNumber.FOUR, StateProgressBar.StateNumber.FIVE};

    private StateProgressBar stateProgressBar;
    /**
     * A no-argument Handler posts to the looper of the thread that builds this object, so it must
     * be made on a thread with a looper, such as the main one.
     */
    private Handler handler = new Handler();
    private int state = 0;
    private Runnable next = new Runnable() {
        @Override
        public void run() {
            // A trace: after a restart at 0 s, steps at 60, 120, 180 and 240 s reach FIVE (state
            // 4), and there the chain stops reposting.
            if (state < STATES.length - 1) {
                state++;
                stateProgressBar.setCurrentStateNumber(STATES[state]);
                handler.postDelayed(next, 60000);
            }
        }
    };

    public TimerBarOptions(StateProgressBar stateProgressBar) {
        this.stateProgressBar = stateProgressBar;
    }

    public void status1() {
        stateProgressBar.setMaxStateNumber(StateProgressBar.StateNumber.FIVE);
        statusRestarter();
    }

    public void statusRestarter() {
        // Removing the pending step first stops a second chain from running beside the new one.
        handler.removeCallbacks(next);
        state = 0;
        stateProgressBar.setCurrentStateNumber(STATES[0]);
        handler.postDelayed(next, 60000);
    }
}
