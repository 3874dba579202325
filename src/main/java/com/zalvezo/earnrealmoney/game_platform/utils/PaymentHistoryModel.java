package com.zalvezo.earnrealmoney.game_platform.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payout row of date, price and status; the Gson annotations map the JSON keys "date", "price"
 * and "status" to these fields.
 */
public class PaymentHistoryModel {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Price and status are ints, so the JSON values must be whole numbers for Gson to read them.
     */
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("status")
    @Expose
    private int status;

    public PaymentHistoryModel(String date, int price, int status) {
        this.date = date;
        this.price = price;
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }
}
