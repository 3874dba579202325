/*
 * Holds process-wide mutable state shared across the game platform. This covers configuration
 * strings that start empty and are filled elsewhere, ad and timer counters, payment tiers, the
 * current activity, cached lists and the local game database's names. Being static, every value
 * lasts as long as the process and is read and written by all screens with no locking. allInfo and
 * appIsInstalled read currentActivity, so it must point to a live activity first.
 * randomTimerControl only clamps the two timer fields.
 */
package com.zalvezo.earnrealmoney.game_platform.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.game_platform.game_list.model;
import com.zalvezo.earnrealmoney.game_platform.requests.login.ModelMainPageGames;
import com.zalvezo.earnrealmoney.sharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CONSTANTS {
    public static boolean CARKSTATUS=false;

    public static FrameLayout adContainer;

    /**
     * These strings hold no value until other code assigns them. CryptoHandler reads CSK as its
     * key bytes at the moment that class loads.
     */
    public static String CSK="";
    public static String SK1="";
    public static String SK2="";
    public static String AGRL="";
    public static String AGRLL="";
    public static String ADGL="";
    public static String ASGL="";

    public static String ARLP="";


    public static String GIL="";
    public static String AFL="";
    public static String ACL="";
    public static String AL="";
    public static String AMBL="";
    public static String ANPL="";
    public static String ARDL="";
    public static String ARFL="";
    public static String ARGL="";
    public static String AGL="";
    public static String AGDL="";
    public static String AGTL="";
    public static String AMPL="";
    public static String AIL="";
    public static String AAIL="";

    public static String AFLL="";
    public static String ACIL="";
    public static String AUAL="";
    public static String AUIP="";
    public static String AMBKL="";
    public static String AMBKMP="";
    public static String AMBKS="";
    public static String JCN="";
    public static String JCI="";
    public static String JCID="";

    public static String ADGATE_TASK_HISTORY_LINK="";


    public static String APPV="";
    public static String APEV="";
    public static String APMV="";


    public static String SKGAID="";
    public static String SKGR="";


    public static String ACID="";
    public static String AKK="";
    public static String JVSGK="";


    public static String JGF="";
    public static String JGD="";
    public static String JGI="";
    public static String JGL="";
    public static String JGRU="";
    public static String JGR="";
    public static String JGP="";
    public static String JGID="";
    public static String JGN="";
    public static String JGLK="";
    public static String JGRV="";
    public static String JGTV="";





    public static boolean PLAYGAMESCREEN=false;


    public static String ULOT="";
    public static boolean isBakimdami=false;
    /**
     * currentActivity is the context that BakimdaDialog, InviteFriendsDialog and the helpers below
     * use for resources, dialogs and system services. While it is null those calls throw
     * NullPointerException.
     */
    public static Activity currentActivity;
    public static Activity a;
    /**
     * PaypalAdapter keeps no copy of this list and reads it on every call. Whatever it holds when
     * the list view next asks the adapter is what appears.
     */
    public static ArrayList<PaymentHistoryModel> PAYMENTHISTORY=new ArrayList<>();
    public static AppCompatActivity appCompatActivity;

    public static String AA = "ca-app-pub-3940256099942544~3347511713";


    public static String AI = "ca-app-pub-3940256099942544/1033173712";
    public static String AR = "ca-app-pub-3940256099942544/5224354917";
    public static String GPDR = "pub-3940256099942544";
    public static String AB= "ca-app-pub-3940256099942544/6300978111";
    /**
     * Replaces the @@@ placeholder in every invite text that InviteFriendsDialog builds.
     */
    public static String APPMARKETLINK="https://www.sample-app.example/app";

    /**
     * REF replaces the QWERTY placeholder in every invite text. While it is empty, the placeholder
     * is simply removed and no code is shown.
     */
    public static String REF = "";
    public static String REF_USER_ID = "";


    public static int REF_STATUS=0;
    public static boolean AD=false;
    public static boolean ADSHOW=false;
    public static boolean ADSHOWPLAYGAME=true;
    public static int DAUT=0;



    public static int AD_RESULT=0;
    public static int DRP=0;
    public static int IA=0;
    public static int RA=0;
    public static int IAC=0;
    public static int RAC=0;
    public static int BAC=0;
    public static int LIMIT1=5;
    public static int LIMIT2=5;
    public static int BALANCE=5;
    /**
     * Each point/value pair keeps a ratio of 1000 points per unit, for example 20000 points to a
     * value of 20.
     */
    public static int PAYMENT_POINT_10=10000;
    public static int PAYMENT_VALUE_10=10;
    public static int PAYMENT_POINT_20=20000;
    public static int PAYMENT_VALUE_20=20;
    public static int PAYMENT_POINT_50=50000;
    public static int PAYMENT_VALUE_50=50;

    public static int ref_getirenin_alicagi_puan=50;

    /**
     * Both timestamps are taken once, when this class is first loaded.
     */
    public static Long runTime=System.currentTimeMillis();
    public static Long adsTime=System.currentTimeMillis();
    /**
     * randomTimerControl keeps RANDOMTIMER and TIMER2 at or below 240000 by resetting them to
     * 50000.
     */
    public static int RANDOMTIMER=100000;
    public static int TIMER2=100000;
    public static int SEC=0;

    /**
     * appIsInstalled fills both lists in the same order, so index i of PACKAGENAME and index i of
     * ACTIVITYINFO describe the same launcher activity.
     */
    public static ArrayList<String> PACKAGENAME=new ArrayList<>();
    public static ArrayList<String> ACTIVITYINFO=new ArrayList<>();
    public static TimerBarOptions timerBar;
    public static boolean errorList=false;
    public static boolean usagePointLock=false;
    public static boolean STARTGAME=true;



    public static boolean randomButtonLock=false;

    public static boolean dialogOpen=false;

    public static ArrayList<model> infos=new ArrayList<>();
    public static ArrayList<ModelMainPageGames> modelMainPageGames=new ArrayList<>();


    public static boolean onPause=false;

    /**
     * The test is strict: 240000 stays as it is, while 240001 becomes 50000. Each timer is checked
     * on its own, so one can reset while the other keeps its value.
     */
    public static void randomTimerControl(){

        if (RANDOMTIMER>240000){
            RANDOMTIMER=50000;
        }

        if (TIMER2>240000){
            TIMER2=50000;
        }
    }

    /**
     * Builds a new map on each call. Every value is a string, so the numeric developer setting is
     * turned into text.
     */
    public static HashMap<String,String> allInfo(){

        HashMap<String,String> cihaz=new HashMap<>();

        // The developer setting is read as an int with default 0. The entry is "1" when the
        // setting is on, and "0" when it is off or missing.
        cihaz.put("is_dev_mode",""+ Settings.Secure.getInt(CONSTANTS.currentActivity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0));
        cihaz.put("board", Build.BOARD);
        cihaz.put("bootloader",Build.BOOTLOADER);
        cihaz.put("brand",Build.BRAND);
        cihaz.put("device", Build.DEVICE);
        // replaceAll takes a regex, and \\/ matches a single slash. A fingerprint such as
        // brand/product/device therefore becomes brand-product-device.
        cihaz.put("fingerprint",Build.FINGERPRINT.replaceAll("\\/", "-"));
        cihaz.put("hardware", Build.HARDWARE);
        cihaz.put("host", Build.HOST);
        cihaz.put("build_id",Build.ID);
        cihaz.put("manifacture", Build.MANUFACTURER);
        cihaz.put("model", Build.MODEL);
        cihaz.put("product", Build.PRODUCT);
        cihaz.put("tags",Build.TAGS);
        cihaz.put("type",Build.TYPE);
        cihaz.put("unkown","unknown");

        return cihaz;
    }

    public static void logCat(String message){
    }



    //Database
    public static final String DATABASE_NAME = "zalvezo";
    public static final String TABLE_GAMES = "earnrealmoney";

    public static final int DATABASE_VERSION = 1;

    /**
     * The table and column names below are shared constants. Renaming one changes the name used by
     * every query that refers to it.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_GAME_NAME = "game_name";
    public static final String KEY_GAME_PLAYS = "game_plays";
    public static final String KEY_GAME_RANK = "game_rank";
    public static final String KEY_GAME_FAVORITED = "game_favorited";
    public static final String KEY_GAME_LIKED = "game_liked";
    public static final String KEY_GAME_IMAGE = "game_image";
    public static final String KEY_GAME_PLAYED ="game_played";

    public static final String KEY_GAME_RATED_SENDED ="game_rated_sended";
    public static final String KEY_GAME_FAVORITED_SENDED ="game_favorited_sended";
    public static final String KEY_GAME_LIKED_SENDED ="game_liked_sended";


    public static sharedPref pref;


    // Collects the activity and package names of all launcher activities
    public static void appIsInstalled(){
        // A MAIN intent with the LAUNCHER category matches each activity shown in the app drawer.
        // Flags of 0 add no extra filtering.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = CONSTANTS.currentActivity.getPackageManager().queryIntentActivities( mainIntent, 0);

        // Entries are appended without clearing the lists, so a second call adds every launcher
        // activity again.
        for (int i =0;i<pkgAppsList.size();i++) {
            ACTIVITYINFO.add(pkgAppsList.get(i).activityInfo.name);
            PACKAGENAME.add(pkgAppsList.get(i).activityInfo.packageName);
        }

    }

}
