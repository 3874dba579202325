/*
 * Wraps the app's default SharedPreferences so that every setting the app keeps is read and
 * written under one fixed key per method. The constructor fetches one preferences object and one
 * editor, and every writer commits through that same editor right away. A read just after a write
 * therefore sees the new value. Keys are case-sensitive, so "userid" (the account user) and
 * "UserID" (the game box user) are two separate entries. Each getter supplies its own default for
 * a missing key, and these defaults differ in type and value.
 */
package com.zalvezo.earnrealmoney;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences; "userid", "name", "puan" and "login" are the keys that
 * loginMethod and LoginActivity write directly.
 */
public class sharedPref {
    /**
     * Backing store for every getter; it is the same file tests reach as the package name plus
     * "_preferences".
     */
    private SharedPreferences preferences;
    /**
     * One editor is created once and reused by every writer; each put is followed by its own
     * commit, so no changes wait to be written.
     */
    private SharedPreferences.Editor editor;

    public sharedPref(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    // hesap (cark) kullanicisi
    public String getCarkUserID() {
        // A missing account id reads as "", not null, so callers that send it still send a string.
        return preferences.getString("userid", "");
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public String getPoint() {
        // Points are kept as a string and default to "0". A caller must parse the result to get a
        // number.
        return preferences.getString("puan", "0");
    }

    public void writePoint(int point) {
        // Stores the int as its decimal text, so writePoint(450000) followed by getPoint() gives
        // "450000".
        editor.putString("puan", String.valueOf(point)).commit();
    }

    public int getLogin() {
        // Missing login reads as 0. Tests write 1 for a signed-in account and expect 0 after
        // sign-out.
        return preferences.getInt("login", 0);
    }

    public void writeLogin(int login) {
        editor.putInt("login", login).commit();
    }

    // oyun kutusu kullanicisi
    public String getUserID() {
        // Unlike the other string getters, this one returns null when nothing is stored. A null
        // result tells that no game box id has been written yet.
        return preferences.getString("UserID", null);
    }

    public void writeUserID(String userID) {
        editor.putString("UserID", userID).commit();
    }

    public String getGAID() {
        return preferences.getString("GAID", "");
    }

    public void writeGAID(String gaid) {
        editor.putString("GAID", gaid).commit();
    }

    public String getFBToken() {
        return preferences.getString("FBToken", "");
    }

    public void writeFBToken(String token) {
        editor.putString("FBToken", token).commit();
    }

    public boolean getFBTokenStatus() {
        return preferences.getBoolean("FBTokenStatus", false);
    }

    public void writeFBTokenStatus(boolean status) {
        editor.putBoolean("FBTokenStatus", status).commit();
    }

    public boolean getFirstOpen() {
        // Defaults to true, so a fresh install counts as a first open until writeFirstOpen(false)
        // is committed.
        return preferences.getBoolean("FirstOpen", true);
    }

    public void writeFirstOpen(boolean firstOpen) {
        editor.putBoolean("FirstOpen", firstOpen).commit();
    }

    /**
     * No writer for this key exists in this class, so its value comes only from whatever else
     * writes the default preferences.
     */
    public boolean getStrResult() {
        return preferences.getBoolean("StrResult", false);
    }

    public boolean getAc() {
        return preferences.getBoolean("AC", false);
    }

    public void writeAC(boolean ac) {
        editor.putBoolean("AC", ac).commit();
    }

    public boolean getCDialog() {
        return preferences.getBoolean("CDialog", false);
    }

    public void writeCDialog(boolean cDialog) {
        editor.putBoolean("CDialog", cDialog).commit();
    }

    /**
     * As with StrResult, this key is read here but never written by this class.
     */
    public boolean getRateUS() {
        return preferences.getBoolean("RateUS", false);
    }

    public String getClickedTime() {
        return preferences.getString("ClickedTime", "");
    }

    public void writeClickedTime(String time) {
        editor.putString("ClickedTime", time).commit();
    }

    public int getClickedCount() {
        return preferences.getInt("ClickedCount", 0);
    }

    public void writeClickedCount(int count) {
        editor.putInt("ClickedCount", count).commit();
    }

    public boolean getWheelReset() {
        return preferences.getBoolean("WheelReset", false);
    }

    public void writeWheelReset(boolean reset) {
        editor.putBoolean("WheelReset", reset).commit();
    }

    public void writeWheelPoint(String point) {
        editor.putString("WheelPoint", point).commit();
    }

    public void writeADRPG(String adrpg) {
        editor.putString("ADRPG", adrpg).commit();
    }

    public void writeBlockOffer(boolean block) {
        editor.putBoolean("BlockOffer", block).commit();
    }

    public void writeLockedPointCalculate(boolean locked) {
        editor.putBoolean("LockedPointCalculate", locked).commit();
    }

    public void writePointLimit(int limit) {
        editor.putInt("PointLimit", limit).commit();
    }

    // reklam ayarlari
    public void writeAIC(boolean aic) {
        editor.putBoolean("AIC", aic).commit();
    }

    public void writeGPDR(String gpdr) {
        editor.putString("GPDR", gpdr).commit();
    }

    public void writeAA(String aa) {
        editor.putString("AA", aa).commit();
    }

    public void writeAB(String ab) {
        editor.putString("AB", ab).commit();
    }

    public void writeAR(String ar) {
        editor.putString("AR", ar).commit();
    }

    public void writeAI(String ai) {
        editor.putString("AI", ai).commit();
    }

    public void writeWC(String wc) {
        editor.putString("WC", wc).commit();
    }

    public void writePO(String po) {
        editor.putString("PO", po).commit();
    }

    public void writePO499(String po499) {
        editor.putString("PO499", po499).commit();
    }

    public void writeCRRA(String crra) {
        editor.putString("CRRA", crra).commit();
    }

    public void writeCRIA(String cria) {
        editor.putString("CRIA", cria).commit();
    }
}
