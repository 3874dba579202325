/*
 * Holds one reply from the game platform's server as Gson maps it. Each field's @SerializedName
 * gives the JSON key it is read from and written to, and plain getters and setters expose it. The
 * ApiService calls return this type either singly or as an array. One class therefore carries game
 * entries, a payment history list and single-value replies.
 */
package com.zalvezo.earnrealmoney.game_platform.requests;

import com.zalvezo.earnrealmoney.game_platform.utils.PaymentHistoryModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiModel {


    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("ulot")
    @Expose
    private String ulot;
    /**
     * Gson builds this as a list of PaymentHistoryModel objects. It stays null when the JSON has
     * no payment_history key, so callers must null-check it before iterating.
     */
    @SerializedName("payment_history")
    @Expose
    private ArrayList<PaymentHistoryModel> payment_history;
    /**
     * Play count, rank and favourite count arrive as strings, so any numeric sorting or arithmetic
     * on them needs an explicit parse first.
     */
    @SerializedName("game_plays")
    @Expose
    private String game_plays;
    @SerializedName("game_rank")
    @Expose
    private String game_rank;
    @SerializedName("game_favorites")
    @Expose
    private String game_favorites;
    @SerializedName("game_image")
    @Expose
    private String game_image;
    @SerializedName("game_name")
    @Expose
    private String game_name;
    @SerializedName("game_link")
    @Expose
    private String game_link;
    @SerializedName("GAIDD")
    @Expose
    private String GAIDD;
    /**
     * As a primitive int, AA reads as 0 when the key is absent, which cannot be told apart from a
     * 0 the server sent.
     */
    @SerializedName("AA")
    @Expose
    private int AA;


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getGame_plays() {
        return game_plays;
    }

    public void setGame_plays(String game_plays) {
        this.game_plays = game_plays;
    }

    public String getGame_rank() {
        return game_rank;
    }

    public void setGame_rank(String game_rank) {
        this.game_rank = game_rank;
    }

    public String getGame_favorites() {
        return game_favorites;
    }

    public void setGame_favorites(String game_favorites) {
        this.game_favorites = game_favorites;
    }

    public String getGame_image() {
        return game_image;
    }

    public void setGame_image(String game_image) {
        this.game_image = game_image;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_link() {
        return game_link;
    }

    public void setGame_link(String game_link) {
        this.game_link = game_link;
    }


    public String getGAIDD() {
        return GAIDD;
    }

    public void setGAIDD(String GAIDD) {
        this.GAIDD = GAIDD;
    }

    public int getAA() {
        return AA;
    }

    public void setAA(int AA) {
        this.AA = AA;
    }

    public String getUlot() {
        return ulot;
    }

    public void setUlot(String ulot) {
        this.ulot = ulot;
    }

    public ArrayList<PaymentHistoryModel> getPayment_history() {
        return payment_history;
    }

    public void setPayment_history(ArrayList<PaymentHistoryModel> payment_history) {
        this.payment_history = payment_history;
    }

    /**
     * The output lists the game fields, value, GAIDD and AA. It leaves out ulot and
     * payment_history, so a logged instance will not show them.
     */
    @Override
    public String toString() {
        return "ApiModel{" +
                "game_image='" + game_image + '\'' +
                ", game_name='" + game_name + '\'' +
                ", game_link='" + game_link + '\'' +
                ", game_rank='" + game_rank + '\'' +
                ", game_favorites='" + game_favorites + '\'' +
                ", game_plays='" + game_plays + '\'' +
                ", value='" + value + '\'' +
                ", GAIDD='" + GAIDD + '\'' +
                ", AA=" + AA +
                '}';
    }
}
