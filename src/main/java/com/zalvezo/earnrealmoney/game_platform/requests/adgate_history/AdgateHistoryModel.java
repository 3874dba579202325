/*
 * A read-only holder for one earning-history row, keeping its title, date and point as the strings
 * it was given.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.adgate_history;

public class AdgateHistoryModel {
    private String title;
    private String date;
    private String point;

    public AdgateHistoryModel(String title, String date, String point) {
        this.title = title;
        this.date = date;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getPoint() {
        return point;
    }
}
