// Stand-in for com.kennyc.bottomsheet.BottomSheet: a dialog at the bottom of the screen listing a menu resource's items.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

public class BottomSheet extends Dialog {
    private int dismissEvent;

    BottomSheet(Context context, int menuRes, BottomSheetListener listener) {
        super(context);
        Menu menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(menuRes, menu);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setTextSize(16);
            row.setPadding(48, 36, 48, 36);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(32);
            row.setOnClickListener(v -> {
                listener.onSheetItemSelected(this, item, null);
                dismissEvent = 1;
                dismiss();
            });
            list.addView(row);
        }
        setContentView(list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnShowListener(d -> listener.onSheetShown(this, null));
        setOnDismissListener(d -> listener.onSheetDismissed(this, null, dismissEvent));
    }

    public static class Builder {
        private final Context context;
        private int menuRes;
        private BottomSheetListener listener;

        public Builder(Context context) { this.context = context; }

        public Builder setSheet(int menuRes) { this.menuRes = menuRes; return this; }

        public Builder setListener(BottomSheetListener listener) { this.listener = listener; return this; }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, menuRes, listener);
            sheet.show();
            return sheet;
        }
    }
}
