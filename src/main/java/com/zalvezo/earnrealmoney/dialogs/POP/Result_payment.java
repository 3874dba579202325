/*
 * One element of the JSON array answered to requestPayment, mapped by Gson from the snake_case
 * keys. Every field is a string, price and date included, and a key the server omits stays null.
 * Unlike popModel it carries a payment_name and holds payment_type as text.
 */
package com.zalvezo.earnrealmoney.dialogs.POP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the payment proofs list (APOPL).
 */
public class Result_payment {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("payment_name")
    @Expose
    private String payment_name;
    @SerializedName("payment_picture")
    @Expose
    private String payment_picture;
    @SerializedName("payment_type")
    @Expose
    private String payment_type;
    @SerializedName("price")
    @Expose
    private String price;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public String getPayment_picture() {
        return payment_picture;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPrice() {
        return price;
    }
}
