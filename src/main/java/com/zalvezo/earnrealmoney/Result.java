/*
 * Holds one JSON object answered by the account server, filled by Gson through the @SerializedName
 * keys and read only through getters, as it has no setters. One class serves several answers; keys
 * an answer lacks keep Java defaults, null for strings and the list, 0 for ints and false for
 * booleans, so a missing int can't be told from a sent 0. With the plain Gson of RetroClient's
 * converter, @Expose has no effect; the key names alone decide the mapping.
 */
package com.zalvezo.earnrealmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the account server (AULL, AUAL, ALL, AURL, ARL ...); each request fills the fields it sends.
 */
public class Result {

    /**
     * Gson matches keys case-sensitively, so "result" and "Result" in the JSON are different keys.
     */
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("referans")
    @Expose
    private String referans;
    /**
     * Upper-case keys such as QIT, TL and TTL must be sent in exactly this case to be read.
     */
    @SerializedName("QIT")
    @Expose
    private int QIT;
    @SerializedName("TL")
    @Expose
    private int TL;
    @SerializedName("TTL")
    @Expose
    private int TTL;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("AOV")
    @Expose
    private String AOV;
    @SerializedName("GAIDD")
    @Expose
    private String GAIDD;
    @SerializedName("GCDG")
    @Expose
    private String GCDG;
    @SerializedName("ULOT")
    @Expose
    private String ULOT;
    @SerializedName("ulotresult")
    @Expose
    private String ulotresult;
    @SerializedName("ADRPG")
    @Expose
    private String ADRPG;
    @SerializedName("PDTT")
    @Expose
    private String PDTT;
    @SerializedName("PDPT")
    @Expose
    private String PDPT;
    @SerializedName("RTV")
    @Expose
    private int RTV;
    @SerializedName("DTV")
    @Expose
    private int DTV;
    /**
     * A JSON true or false fills these booleans; the value is false when the key is absent.
     */
    @SerializedName("LCP")
    @Expose
    private boolean LCP;
    @SerializedName("dialog_show")
    @Expose
    private int dialog_show;
    @SerializedName("ac_show")
    @Expose
    private int ac_show;
    @SerializedName("AA")
    @Expose
    private int AA;
    @SerializedName("bakimdami")
    @Expose
    private boolean bakimdami;
    @SerializedName("dialog_text")
    @Expose
    private String dialog_text;
    @SerializedName("UBT")
    @Expose
    private String UBT;
    @SerializedName("UBL")
    @Expose
    private String UBL;
    @SerializedName("DT")
    @Expose
    private String DT;
    @SerializedName("CB")
    @Expose
    private String CB;
    @SerializedName("PL")
    @Expose
    private int PL;
    @SerializedName("WRIL")
    @Expose
    private boolean WRIL;

    /**
     * Getters return the field as Gson left it, with no conversion: point stays a string, and a
     * string may be null.
     */
    public String getResult() {
        return result;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getPoint() {
        return point;
    }

    public String getReferans() {
        return referans;
    }

    public int getQIT() {
        return QIT;
    }

    public int getTL() {
        return TL;
    }

    public int getTTL() {
        return TTL;
    }

    public int getCount() {
        return count;
    }

    public String getAOV() {
        return AOV;
    }

    public String getGAIDD() {
        return GAIDD;
    }

    public String getGCDG() {
        return GCDG;
    }

    public String getULOT() {
        return ULOT;
    }

    public String getUlotresult() {
        return ulotresult;
    }

    public String getADRPG() {
        return ADRPG;
    }

    public String getPDTT() {
        return PDTT;
    }

    public String getPDPT() {
        return PDPT;
    }

    public int getRTV() {
        return RTV;
    }

    public int getDTV() {
        return DTV;
    }

    public boolean isLCP() {
        return LCP;
    }

    public int getDialog_show() {
        return dialog_show;
    }

    public int getAc_show() {
        return ac_show;
    }

    public int getAA() {
        return AA;
    }

    public boolean isBakimdami() {
        return bakimdami;
    }

    public String getDialog_text() {
        return dialog_text;
    }

    public String getUBT() {
        return UBT;
    }

    public String getUBL() {
        return UBL;
    }

    public String getDT() {
        return DT;
    }

    public String getCB() {
        return CB;
    }

    public int getPL() {
        return PL;
    }

    public boolean isWRIL() {
        return WRIL;
    }

    // a question of AGQL and a versus room of AVRIL
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("question")
    @Expose
    private String question;
    /**
     * Null when the answer has no choices key, empty when it sends an empty array.
     */
    @SerializedName("choices")
    @Expose
    private java.util.List<String> choices;
    /**
     * fee, players and size are 0 in answers that are not versus rooms.
     */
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

    public String getQuestion() {
        return question;
    }

    public java.util.List<String> getChoices() {
        return choices;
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
