// Stand-in for com.mancj.materialsearchbar.MaterialSearchBar: a placeholder text that opens a search field; its search button or the keyboard's search key confirms.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.R;

public class MaterialSearchBar extends LinearLayout {
    private final TextView placeHolder;
    private final EditText field;
    private SimpleOnSearchActionListener listener = new SimpleOnSearchActionListener();

    /**
     * The library's XML attributes, such as its placeholder, are not read here. `onButtonClicked`
     * is never called, whereas the library reports its navigation, speech and back buttons through
     * it.
     */
    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        placeHolder = new TextView(context);
        placeHolder.setTextColor(Color.GRAY);
        placeHolder.setPadding(24, 0, 24, 0);
        field = new EditText(context);
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setVisibility(GONE);
        Button search = new Button(context);
        search.setText(R.string.stubs_searchbar_button);
        addView(placeHolder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(search);
        placeHolder.setOnClickListener(v -> enableSearch());
        search.setOnClickListener(v -> {
            if (field.getVisibility() == VISIBLE) listener.onSearchConfirmed(field.getText().toString());
            else enableSearch();
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            listener.onSearchConfirmed(field.getText().toString());
            return true;
        });
    }

    private void enableSearch() {
        placeHolder.setVisibility(GONE);
        field.setVisibility(VISIBLE);
        field.setText("");
        field.requestFocus();
        listener.onSearchStateChanged(true);
    }

    public void setOnSearchActionListener(SimpleOnSearchActionListener l) { listener = l; }

    public void disableSearch() {
        field.setVisibility(GONE);
        placeHolder.setVisibility(VISIBLE);
        listener.onSearchStateChanged(false);
    }

    public void setPlaceHolder(CharSequence text) { placeHolder.setText(text); }

    public CharSequence getPlaceHolderText() { return placeHolder.getText().toString(); }
}
