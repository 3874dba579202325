// Stand-in for com.mancj.materialsearchbar.SimpleOnSearchActionListener: the search bar's callbacks, each doing nothing until overridden.
package com.mancj.materialsearchbar;

public class SimpleOnSearchActionListener {
    public void onSearchStateChanged(boolean enabled) {
    }

    public void onSearchConfirmed(CharSequence text) {
    }

    public void onButtonClicked(int buttonCode) {
    }
}
