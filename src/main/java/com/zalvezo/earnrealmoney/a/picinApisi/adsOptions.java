/*
 * Holds the string values of a JSON payload, each field mapped by Gson to the key with the same
 * spelling through SerializedName. Expose keeps each field included when Gson is built to skip
 * fields without that annotation. ads_options receives an instance as a response body and copies
 * every value into CONSTANTS and the stored preferences. The setters let code fill an object by
 * hand, and toString prints all ten fields for logging.
 */
package com.zalvezo.earnrealmoney.a.picinApisi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class adsOptions {
    @Expose
    @SerializedName("CRIA")
    private String CRIA;
    @Expose
    @SerializedName("CRRA")
    private String CRRA;
    @Expose
    @SerializedName("PO")
    private String PO;
    @Expose
    @SerializedName("PO499")
    private String PO499;
    @Expose
    @SerializedName("AA")
    private String AA;
    @Expose
    @SerializedName("AR")
    private String AR;
    @Expose
    @SerializedName("AI")
    private String AI;
    /**
     * Unlike the other keys this one is lowercase with an underscore, and ads_options stores it
     * under CONSTANTS.AB rather than under a matching name.
     */
    @Expose
    @SerializedName("admob_banner")
    private String admob_banner;
    @Expose
    @SerializedName("WC")
    private String WC;
    /**
     * The payload key is spelled gpdr and the field keeps that spelling; ads_options copies it to
     * CONSTANTS.GPDR.
     */
    @Expose
    @SerializedName("gpdr")
    private String gpdr;

    public String getGpdr() {
        return gpdr;
    }

    public void setGpdr(String gpdr) {
        this.gpdr = gpdr;
    }

    public String getAA() {
        return AA;
    }

    public void setAA(String AA) {
        this.AA = AA;
    }

    public String getAR() {
        return AR;
    }

    public void setAR(String AR) {
        this.AR = AR;
    }

    public String getAI() {
        return AI;
    }

    public void setAI(String AI) {
        this.AI = AI;
    }

    public String getAdmob_banner() {
        return admob_banner;
    }

    public void setAdmob_banner(String admob_banner) {
        this.admob_banner = admob_banner;
    }

    public String getWC() {
        return WC;
    }

    public void setWC(String WC) {
        this.WC = WC;
    }

    public String getPO499() {
        return PO499;
    }

    public void setPO499(String PO499) {
        this.PO499 = PO499;
    }

    public String getPO() {
        return PO;
    }

    public void setPO(String PO) {
        this.PO = PO;
    }

    public String getCRRA() {
        return CRRA;
    }

    public void setCRRA(String CRRA) {
        this.CRRA = CRRA;
    }

    public String getCRIA() {
        return CRIA;
    }

    public void setCRIA(String CRIA) {
        this.CRIA = CRIA;
    }

    /**
     * Fields are listed in a different order from their declarations, and a null value prints as
     * the text null.
     */
    @Override
    public String toString() {
        return "adsOptions{" +
                "gpdr='" + gpdr + '\'' +
                ", AA='" + AA + '\'' +
                ", AR='" + AR + '\'' +
                ", AI='" + AI + '\'' +
                ", admob_banner='" + admob_banner + '\'' +
                ", WC='" + WC + '\'' +
                ", PO499='" + PO499 + '\'' +
                ", PO='" + PO + '\'' +
                ", CRRA='" + CRRA + '\'' +
                ", CRIA='" + CRIA + '\'' +
                '}';
    }
}
