/*
 * Divider selector that narrows the all-items selector by row number.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list;

import com.karumi.dividers.Position;
import com.karumi.dividers.selector.AllItemsSelector;

/**
 * Selects those positions in even rows.
 */
public class EvenCellRowSelector extends AllItemsSelector {


    @Override
    public boolean isPositionSelected(Position position) {
        int row = position.getRow();
        // Row 3 gives 3%2==1, so it is not selected.
        return row%2==0;
    }
}
