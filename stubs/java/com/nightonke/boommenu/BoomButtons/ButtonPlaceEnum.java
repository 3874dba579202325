// Stand-in for com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum: the grid the buttons are laid out in (columns).
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    SC_9_1(3);
    public final int columns;

    ButtonPlaceEnum(int columns) { this.columns = columns; }
}
