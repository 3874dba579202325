/*
 * Immutable list row that holds only the picture URL of a book cover.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model;

public class BookCover implements Media {
    private final String pictureUrl;

    public BookCover(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
