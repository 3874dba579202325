// Stand-in for com.nightonke.boommenu.BoomMenuButton: a button that opens (booms) a dialog grid of its added buttons and reports which one is tapped.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.TextOutsideCircleButton;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.zalvezo.earnrealmoney.R;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends TextView {
    private final List<TextOutsideCircleButton.Builder> builders = new ArrayList<>();
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.DOT_9_3;
    private ButtonPlaceEnum buttonPlaceEnum = ButtonPlaceEnum.SC_9_1;
    private boolean backPressListened = true;
    private OnBoomListener listener;
    private Dialog menu;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.stubs_boommenu_button);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(32, 0, 32, 0);
        setOnClickListener(v -> boom());
    }

    /** TextOutsideCircle is the only kind, so there is nothing to switch. */
    public void setButtonEnum(ButtonEnum e) { }

    public void setPiecePlaceEnum(PiecePlaceEnum e) { piecePlaceEnum = e; }

    public PiecePlaceEnum getPiecePlaceEnum() { return piecePlaceEnum; }

    public void setButtonPlaceEnum(ButtonPlaceEnum e) { buttonPlaceEnum = e; }

    /** false: the back key leaves the open menu open. */
    public void setBackPressListened(boolean listened) { backPressListened = listened; }

    public void addBuilder(TextOutsideCircleButton.Builder builder) { builders.add(builder); }

    public void setOnBoomListener(OnBoomListener l) { listener = l; }

    public boolean isBoomed() { return menu != null && menu.isShowing(); }

    public void boom() {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(buttonPlaceEnum.columns);
        for (int i = 0; i < builders.size() && i < piecePlaceEnum.pieceNumber(); i++) {
            final int index = i;
            final BoomButton button = builders.get(i).build(getContext());
            button.setOnClickListener(v -> {
                listener.onClicked(index, button);
                reboom();
            });
            grid.addView(button);
        }
        FrameLayout background = new FrameLayout(getContext());
        background.setBackgroundColor(Color.argb(220, 0, 0, 0));
        background.addView(grid, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        background.setOnClickListener(v -> {
            listener.onBackgroundClick();
            reboom();
        });
        menu = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        menu.setContentView(background);
        menu.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !backPressListened);
        menu.setOnCancelListener(d -> listener.onBoomWillHide());
        menu.setOnDismissListener(d -> listener.onBoomDidHide());
        menu.setOnShowListener(d -> listener.onBoomDidShow());
        // The stub calls the listener without a null check, so `setOnBoomListener` must come
        // before `boom()`. The library skips a missing listener.
        listener.onBoomWillShow();
        menu.show();
    }

    private void reboom() {
        listener.onBoomWillHide();
        menu.dismiss();
    }
}
