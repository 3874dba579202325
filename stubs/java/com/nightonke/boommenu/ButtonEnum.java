// Stand-in for com.nightonke.boommenu.ButtonEnum: the kind of boom buttons (icon with its text below).
package com.nightonke.boommenu;

public enum ButtonEnum {
    TextOutsideCircle
}
