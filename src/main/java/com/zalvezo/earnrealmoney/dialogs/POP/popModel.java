/*
 * Immutable payment proof built in code, not by Gson, with six values fixed in the constructor and
 * read through getters; SampleGridFragment lists only entries whose payment_status is 1.
 */
package com.zalvezo.earnrealmoney.dialogs.POP;

/**
 * One payment proof: payment_type is the payment method's name, payment_status the server's
 * numeric payment type (1 = paid).
 */
public class popModel {
    private String name;
    private String date;
    private String payment_type;
    private String payment_picture;
    private int payment_status;
    private String price;

    /**
     * Five of the six arguments are strings, so swapping two still compiles; the order is name,
     * date, payment type, picture, status, price.
     */
    public popModel(String name, String date, String payment_type, String payment_picture, int payment_status, String price) {
        this.name = name;
        this.date = date;
        this.payment_type = payment_type;
        this.payment_picture = payment_picture;
        this.payment_status = payment_status;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPayment_picture() {
        return payment_picture;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public String getPrice() {
        return price;
    }
}
