// Stand-in for com.santalu.emptyview.EmptyView: shows its children (content), a loading text or a tappable error text over them.
package com.santalu.emptyview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.R;

public class EmptyView extends FrameLayout {
    private static final int CONTENT = 0, LOADING = 1, ERROR = 2;
    private int state = CONTENT;
    private String loadingTitle;
    private OnClickListener errorClick;
    private final TextView cover;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingTitle = context.getString(R.string.stubs_emptyview_loading);
        cover = new TextView(context);
        cover.setGravity(Gravity.CENTER);
        cover.setBackgroundColor(Color.WHITE);
        cover.setTextColor(Color.DKGRAY);
        cover.setTextSize(18);
        cover.setVisibility(GONE);
        cover.setOnClickListener(v -> {
            if (state == ERROR && errorClick != null) errorClick.onClick(this);
        });
    }

    public EmptyView loading() { state = LOADING; return this; }

    public EmptyView error() { state = ERROR; return this; }

    public EmptyView content() { state = CONTENT; return this; }

    public EmptyView setLoadingTitle(int resId) { return setLoadingTitle(getContext().getString(resId)); }

    public EmptyView setLoadingTitle(String title) { loadingTitle = title; return this; }

    /** Called as error().setOnClickListener(...): the listener answers taps on the error state. */
    @Override
    public void setOnClickListener(OnClickListener l) { errorClick = l; }

    public void show() {
        if (cover.getParent() == null) addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (state == CONTENT) { cover.setVisibility(GONE); return; }
        // The loading state shows only a title text here, with no progress indicator as in the
        // library's loading state.
        cover.setText(state == LOADING ? loadingTitle : getContext().getString(R.string.stubs_emptyview_error));
        cover.setVisibility(VISIBLE);
        cover.bringToFront();
    }

    public void showContent() { content().show(); }
}
