/*
 * Immutable pair of int ids, text and image, set once in the constructor and read through getters.
 */
package com.zalvezo.earnrealmoney.bmbMenu;

public class bmbModel {
    private int textID;
    private int imgID;

    public bmbModel(int textID, int imgID) {
        this.textID = textID;
        this.imgID = imgID;
    }

    public int getTextID() {
        return textID;
    }

    public int getImgID() {
        return imgID;
    }
}
