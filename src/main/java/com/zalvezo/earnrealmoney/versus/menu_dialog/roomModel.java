package com.zalvezo.earnrealmoney.versus.menu_dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An open versus room of AVRIL: entry fee in points, players in it and its size.
 */
public class roomModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fee")
    @Expose
    private int fee;
    @SerializedName("players")
    @Expose
    private int players;
    @SerializedName("size")
    @Expose
    private int size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFee() {
        return fee;
    }

    public int getPlayers() {
        return players;
    }

    public int getSize() {
        return size;
    }
}
