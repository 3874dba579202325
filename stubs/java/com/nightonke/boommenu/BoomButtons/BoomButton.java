// Stand-in for com.nightonke.boommenu.BoomButtons.BoomButton: one button of the open menu, an icon in a circle with its text under it.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BoomButton extends LinearLayout {
    protected final ImageView circle;
    protected final TextView text;

    public BoomButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(8, 8, 8, 8);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.rgb(21, 101, 192));
        circle = new ImageView(context);
        circle.setBackground(round);
        circle.setPadding(24, 24, 24, 24);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        addView(circle, new LayoutParams(160, 160));
        addView(text);
    }
}
