// Stand-in for com.superlht.htloading.view.HTLoading: a dialog holding a spinner of the given style, shown until dismiss().
package com.superlht.htloading.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class HTLoading {
    private final Dialog dialog;

    public HTLoading(Context context) {
        dialog = new Dialog(context);
    }

    public void showSpinKit(int style) {
        ProgressBar spinner = new ProgressBar(dialog.getContext(), null, 0, style);
        spinner.setPadding(48, 48, 48, 48);
        dialog.setContentView(spinner);
        dialog.show();
    }

    /** No success state is shown, so there is nothing to set. */
    public void setSuccessText(String text) { }

    public void dismiss() { dialog.dismiss(); }
}
