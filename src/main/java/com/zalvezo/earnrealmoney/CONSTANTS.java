/*
 * Process-wide mutable state held in public static fields: server addresses and keys, all empty
 * until filled, ad settings, user data, counters, the payment proofs list and references to live
 * activities and helpers. Any class reads and writes them directly, so a value is whatever the
 * last writer left. RetroClient takes its base URL from API_STR, and memberInfo sends SCR under
 * the part name API_PAR, so those must be set before any server call. logCat has an empty body, so
 * every message passed to it is dropped.
 */
package com.zalvezo.earnrealmoney;

import android.app.Activity;

import com.zalvezo.earnrealmoney.bmbMenu.bmbCreator;
import com.zalvezo.earnrealmoney.dialogs.POP.popModel;

import java.util.ArrayList;

public class CONSTANTS {

    // TestNDK ile doldurulan adresler ve anahtarlar
    public static String GPDR = "";
    public static String AA = "";
    public static String AB = "";
    public static String AI = "";
    public static String AR = "";
    public static String AIA = "";
    public static String AIT = "";
    public static String CRIA = "";
    /**
     * Read by RetroClient on every getApiService call as the Retrofit base URL; Retrofit refuses a
     * base URL that is not an absolute URL, so this must hold one before the first call.
     */
    public static String API_STR = "";
    public static String AL = "";
    public static String ALL = "";
    public static String ALIL = "";
    public static String AOIL = "";
    public static String AEIL = "";
    public static String AURL = "";
    public static String ARIL = "";
    public static String AUAL = "";
    public static String AULL = "";
    public static String ARL = "";
    public static String ARUCL = "";
    public static String AREL = "";
    public static String APOPL = "";
    public static String APOPPL = "";
    public static String APRL = "";
    public static String AGQL = "";
    public static String AAIL = "";
    public static String AFL = "";
    public static String AEPFQ = "";
    public static String AEPFQR = "";
    public static String ADA = "";
    public static String ADRL = "";
    public static String AAEL = "";
    public static String AQWL = "";
    public static String AOAL = "";
    public static String AVRIL = "";
    public static String AVRSL = "";
    public static String AVROL = "";
    public static String AVRDL = "";
    public static String WRIL = "";
    public static String APCL = "";
    public static String ACI = "";
    public static String GAID = "";
    public static String AUAW = "";
    public static String AAUL = "";
    public static String CSK = "";
    public static String AGL = "";
    public static String ARGL = "";
    public static String ASGL = "";
    public static String AGOWL = "";
    public static String AGOWL2 = "";
    public static String GCGC = "";
    public static String GCST = "";
    public static String KEY0 = "";
    public static String KEY1 = "";
    public static String KEY2 = "";
    public static String KEY3 = "";
    public static String KEY4 = "";
    public static String KEY5 = "";
    public static String KEY6 = "";
    public static String KEY7 = "";
    public static String KEY8 = "";
    public static String KEY9 = "";
    public static String KEY10 = "";
    public static String KEY11 = "";
    public static String KEY12 = "";
    /**
     * memberInfo uses API_PAR as a form part name and SCR as its value, so an empty API_PAR gives
     * a part with an empty name.
     */
    public static String API_PAR = "";
    public static String SCR = "";

    // reklam ayarlari (ads_options)
    public static String WC = "";
    public static String PO = "";
    public static String PO499 = "";
    public static String CRRA = "";

    // kullanici bilgileri (GetUserInfo, LoginActivity)
    public static int puan = 0;
    public static int ACP = 0;
    public static int TL = 0;
    public static int TTL = 0;
    public static int AAS = 0;
    public static int questInterval = 0;
    public static String CARK_COUNT = "";
    public static String AOV = "";
    public static String GAIDD = "";
    public static String GCDG = "";
    public static String ULOT = "";
    public static String ADRPG = "";
    public static String PDTT = "";
    public static String PDPT = "";
    public static String UBL = "";
    public static boolean blockOfferME = false;

    // sayaclar
    public static int DAUT = 0;
    public static int DRP = 0;
    public static int IA = 0;
    public static int RA = 0;
    public static int IAC = 0;
    public static int RAC = 0;
    public static int BAC = 0;
    public static boolean AD_AC = false;
    /**
     * Both take the wall-clock time in milliseconds once, when the class is first used, not when
     * the app starts.
     */
    public static Long runTime = System.currentTimeMillis();
    public static Long adsTime = System.currentTimeMillis();
    public static int cInterval = 0;
    public static int rateStatus = 0;
    public static boolean MENUSHOW = false;

    // odeme kanitlari (getFS)
    public static ArrayList<popModel> infos = new ArrayList<>();
    public static boolean hata = false;

    /**
     * Static references keep these activities and helpers reachable after their screens close,
     * until they are overwritten.
     */
    public static Activity a;
    public static Activity currentActivity;
    public static LoginActivity loginActivity;
    public static bmbCreator menu;
    public static sharedPref pref;

    public static void logCat(String message) {
    }
}
