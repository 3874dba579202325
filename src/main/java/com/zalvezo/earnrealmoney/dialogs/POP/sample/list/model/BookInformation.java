/*
 * Immutable list row that holds a book's title, subtitle and date as plain strings, set once in
 * the constructor. No format is checked, and any of them may be null.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample.list.model;

public class BookInformation implements Media {
    private final String title;
    private final String subtitle;
    private final String date;

    public BookInformation(String title, String subtitle, String date) {
        this.title = title;
        this.subtitle = subtitle;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDate() {
        return date;
    }
}
