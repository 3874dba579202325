// Stand-in for com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton: a boom button with its text outside (under) the circle, and its Builder.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public class TextOutsideCircleButton extends BoomButton {

    public TextOutsideCircleButton(Context context, Builder b) {
        super(context);
        circle.setImageResource(b.imageRes);
        text.setText(b.textRes);
        text.setTextSize(b.textSize);
        if (b.shadowEffect) {
            circle.setElevation(8);
            circle.setOutlineSpotShadowColor(b.shadowColor);
        }
    }

    public static class Builder {
        int imageRes, textRes, textSize = 12, shadowColor;
        boolean shadowEffect;

        public Builder normalImageRes(int res) { imageRes = res; return this; }

        public Builder normalTextRes(int res) { textRes = res; return this; }

        public Builder textSize(int sp) { textSize = sp; return this; }

        public Builder shadowEffect(boolean on) { shadowEffect = on; return this; }

        public Builder shadowColor(int color) { shadowColor = color; return this; }

        public BoomButton build(Context context) { return new TextOutsideCircleButton(context, this); }
    }
}
