// Stand-in for com.kofigyan.stateprogressbar.StateProgressBar: a row of numbered states, those up to the current one filled.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StateProgressBar extends LinearLayout {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);
        private final int value;

        StateNumber(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    private int max = 5, current = 1;

    /**
     * Custom XML attributes are not read here, so the bar starts with five states and the first
     * one current whatever the layout sets. The library takes such settings from its own
     * attributes.
     */
    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public void setMaxStateNumber(StateNumber number) { max = number.getValue(); build(); }

    public void setCurrentStateNumber(StateNumber number) { current = number.getValue(); build(); }

    private void build() {
        removeAllViews();
        for (int i = 1; i <= max; i++) {
            TextView state = new TextView(getContext());
            state.setGravity(Gravity.CENTER);
            state.setText(String.valueOf(i));
            state.setBackgroundColor(i <= current ? Color.rgb(46, 125, 50) : Color.LTGRAY);
            state.setTextColor(i <= current ? Color.WHITE : Color.BLACK);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(2, 0, 2, 0);
            addView(state, lp);
        }
    }
}
