/*
 * Gson model for a reply that carries a success flag, a message and an app's name, offer, usage
 * text and link. Fields are filled only by deserialization, since there are no setters. A missing
 * key leaves the string null and result false.
 */
package com.zalvezo.earnrealmoney.dialogs.usewin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class usewin_api_items {

    @SerializedName("result")
    @Expose
    private boolean result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("app_name")
    @Expose
    private String app_name;
    @SerializedName("app_offer")
    @Expose
    private String app_offer;
    @SerializedName("app_usage")
    @Expose
    private String app_usage;
    @SerializedName("app_link")
    @Expose
    private String app_link;

    public boolean isResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_offer() {
        return app_offer;
    }

    public String getApp_usage() {
        return app_usage;
    }

    public String getApp_link() {
        return app_link;
    }
}
