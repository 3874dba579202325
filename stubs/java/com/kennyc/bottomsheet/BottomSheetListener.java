// Stand-in for com.kennyc.bottomsheet.BottomSheetListener: what the bottom sheet reports when shown, when an item is chosen and when dismissed.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet, Object object);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);

    /** dismissEvent: 1 when an item was chosen, 0 otherwise. */
    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
