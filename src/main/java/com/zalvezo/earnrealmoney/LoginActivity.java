/*
 * Serves as the app's main screen. On creation it registers the Firebase device token, checks
 * connectivity, publishes this activity in the static CONSTANTS holders, reads the cached user
 * values from the default SharedPreferences and asks the server for fresh account data through
 * user_select_point. That reply fills many CONSTANTS fields, refreshes the menu's info button and
 * may open rating or maintenance dialogs. The counters gathered during a session (pointss,
 * carCevirme and the CONSTANTS ad counters) are reported in onPause through sendUserPoints and
 * addpoint, and sifirla zeroes them and restarts the session clock. A reply from addpoint can
 * close the current activity, and the restart flag makes onResume close it again.
 */
package com.zalvezo.earnrealmoney;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.a.ProgressGenerator;
import com.zalvezo.earnrealmoney.a.identity.IdProvider;
import com.zalvezo.earnrealmoney.a.picinApisi.ads_options;
import com.zalvezo.earnrealmoney.bmbMenu.bmbCreator;
import com.zalvezo.earnrealmoney.dialogs.ControlDialog;
import com.zalvezo.earnrealmoney.dialogs.bakimdaDialog;
import com.zalvezo.earnrealmoney.dialogs.rateApp;
import com.zalvezo.earnrealmoney.dialogs.requestPayment;
import com.zalvezo.earnrealmoney.firebase.sendFBToServer;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.wheelOptions.wheelOpt;
import com.dd.processbutton.iml.ActionProcessButton;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.kobakei.ratethisapp.RateThisApp;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    Boolean login = false;
    View admin_button, admin_edittext;
    View layout_text, layout_text2, layout_text3;
    public Button okey_btn;
    Button btn_kaydet;
    String userid;
    TextView txt_tl_tutar;
    /**
     * Static, so the values outlive a single instance; onCreate loads both from preferences and
     * every info-button refresh shows name.
     */
    public static String name, referans;
    /**
     * Static value shown on the menu; it is filled from the cached "puan" preference in onCreate,
     * replaced by the server value in user_select_point, and lowered by the turn button's penalty
     * path.
     */
    public static int puan;
    int say = 0;
    int point, randomx = 5;
    int value;
    Boolean bool = false;
    Button btn_login, btn_register;
    ImageView facebook_like;
    LinearLayout layout_ranking;

    int height;

    EditText login_email, login_password, reg_name, reg_email, reg_password, reg_ref;
    EditText app_url, app_name, app_image_url, app_down_count, app_down_price;
    Button button_app_add, button_uyg, button_app_star;
    boolean voicesetting;
    // prefences
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    Dialog dialog, dialognetwork;

    // reklam sıfırlama
    public static int carCevirme, mainreward, wholereward, interstalad;
    /**
     * Running total to report: sendUserPoints copies it into CONSTANTS.DRP, values above 10000
     * trigger the turn button's warning path, and a successful addpoint lowers or clears it.
     */
    public static int pointss;
    public static int gain_point;
    private static final String TAG = "LoginActivity";
    public static ActionProcessButton turn;
    public static wheelOpt wheel;
    public static String time;
    public static TextView superUser;
    public static bmbCreator menu;
    LinearLayout anaCarkLayout;
    public static ProgressGenerator progressGenerator;
    public static int gecensure;
    /**
     * Created in onCreate; it holds the runnable that adsControl posts, and onPause removes that
     * runnable through it.
     */
    private Handler mHandler;

    private Runnable runnable;

    /**
     * Set by addpoint when the server reply demands closing; onResume checks it and finishes the
     * current activity again.
     */
    private boolean restart = false;
    private int reklamSayaci = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login3);

        // FIREBASE TOKENI ALINMASI
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String deviceToken = instanceIdResult.getToken();
                        if (!CONSTANTS.pref.getFBToken().equals(deviceToken) || CONSTANTS.pref.getFBTokenStatus()) { // eger degistiyse firebase tokeni veya TokenStatus daha onceden yollanmamislsa sunucuya yestir
                            CONSTANTS.logCat("fb tokeni gonder");
                            // The token is sent when the stored token differs or the stored status
                            // flag is true; the flag is written false before the sender is created
                            // with the new token.
                            CONSTANTS.pref.writeFBTokenStatus(false);
                            new sendFBToServer(deviceToken, getApplicationContext());
                        }
                    }
                });

        // The dialog does not block, so onCreate keeps running behind it; only its OK button ends
        // the process.
        if (!isNetworkStatusAvialable(getApplicationContext())) {
            networkControlDialog();
        }

        // Fresco has to be initialized before showReferans opens the Fresco-based ImageViewer.
        Fresco.initialize(this);
        RateThisApp.onCreate(this);
        // Other classes reach this activity through these static holders; addpoint and onResume
        // finish whatever CONSTANTS.currentActivity points to.
        CONSTANTS.currentActivity = this;
        CONSTANTS.loginActivity = this;
        CONSTANTS.a = this;
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity=this;
        mHandler = new Handler();
        // Must be set before the getAc check below and before anything else in this class reads
        // CONSTANTS.pref.
        CONSTANTS.pref = new sharedPref(LoginActivity.this);

        // Created before the first setInfoButton call, which needs it.
        menu = new bmbCreator(this, this);

        preferences = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
        editor = preferences.edit();
        voicesetting = preferences.getBoolean("voice", true);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        superUser = findViewById(R.id.centikText);
        // The label is shown only when the stored flag is already true; user_select_point may
        // rewrite the flag later, but it does not change this visibility.
        if (CONSTANTS.pref.getAc()) {
            superUser.setVisibility(View.VISIBLE);
        }

        anaCarkLayout = findViewById(R.id.ana_cark_layout);

        // Stays hidden until setAnaCarkLayout is called with another visibility.
        anaCarkLayout.setVisibility(View.GONE);

        //Shared preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // Defaults to "0" when nothing is stored; a stored value that is not an integer makes
        // parseInt throw here.
        point = Integer.parseInt(preferences.getString("puan", "0"));

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = preferences.edit();
        // An empty string when no id is stored; it is still sent to the server as is.
        userid = preferences.getString("userid", "");   //PREFRENCES DAN ALINIYOR
        // The request is asynchronous, so the lines below still read the cached preference values,
        // which the response later overwrites.
        user_select_point(userid);
        puan = Integer.parseInt(preferences.getString("puan", "0"));
        name = preferences.getString("name", "");
        referans = preferences.getString("referans", "");


        hesaplama h = new hesaplama(LoginActivity.this); // app ustu puan hesaplamak icin lazım
        // Shows the cached values at once, before the server answers.
        menu.setInfoButton(h.getMoney2(puan), name, "" + puan);


        //çark işlemleri
        progressGenerator = new ProgressGenerator(new ProgressGenerator.OnCompleteListener() { // cark donunce yapılacaklar

            @Override
            public void onComplete() {

            }
        });

        turn = findViewById(R.id.Turn2);

        wheel = new wheelOpt(this, LoginActivity.this);
        // Endless mode keeps the progress animation cycling with no fixed end value.
        turn.setMode(ActionProcessButton.Mode.ENDLESS);
        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The click only acts past a limit, more than 20 for carCevirme or more than 10000
                // for pointss; then nextInt(4) gives a one in four chance of a penalty, for
                // example puan 15000 with pointss 12000 becomes 3000, pointss drops to 0 and all
                // counters are reset.
                if (carCevirme > 20 || pointss > 10000) {
                    Toast.makeText(LoginActivity.this, getString(R.string.cark_reklam_hatasi), Toast.LENGTH_LONG).show();
                    Random r = new Random();
                    int random = r.nextInt(4);

                    if (random == 0) {
                        puan -= pointss;
                        pointss = 0;
                        calculatePoint();
                        sifirla();
                        Toast.makeText(LoginActivity.this, getString(R.string.cark_reklam_hatasi2), Toast.LENGTH_LONG).show();

                    }
                }
            }
        });


        // Clears the stored CDialog flag whenever it is set on start.
        if (CONSTANTS.pref.getCDialog()) {
            CONSTANTS.pref.writeCDialog(false);
        }


    }

    /**
     * Expects one of the View visibility constants, such as View.VISIBLE or View.GONE.
     */
    public void setAnaCarkLayout(int gorunum) {
        anaCarkLayout.setVisibility(gorunum);
    }


    /**
     * The dialog is cancelable, so back or an outside tap only dismisses it; the OK button
     * finishes the activity and then ends the whole process with System.exit(0).
     */
    public void networkControlDialog() {
        dialognetwork = new Dialog(LoginActivity.this, android.R.style.Theme_Translucent);
        dialognetwork.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialognetwork.setContentView(R.layout.dialog_start);
        dialognetwork.setCancelable(true);
        TextView dialogtv = dialognetwork.findViewById(R.id.dialogtv);

        dialogtv.setText(R.string.checkinternet);
        okey_btn = dialognetwork.findViewById(R.id.okey_btn);
        okey_btn.setTextColor(getResources().getColor(R.color.text_color));
        okey_btn.setShadowLayer(2, 1, 1, Color.BLACK);
        okey_btn.setText(R.string.ok);

        okey_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
                System.exit(0);

            }
        });

        dialognetwork.show();
    }


    @Override
    protected void onDestroy() {

        // Stops the wheel sound before the activity is torn down.
        wheel.stopmp(); // cark ses müziğini duraklatıyor.
        super.onDestroy();
    }


    /**
     * Recomputes the money figure from the current puan with hesaplama and pushes it, with name
     * and the raw value, to the menu.
     */
    public void calculatePoint() {
        hesaplama h = new hesaplama(LoginActivity.this);
        menu.setInfoButton(h.getMoney2(puan), name, "" + puan);

    }


    /**
     * Returns false when the connectivity service is missing or there is no active network; it is
     * static, so it can run before the activity has any state.
     */
    public static boolean isNetworkStatusAvialable(Context context) {//internet bağlantısını kontrol ediyor.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfos = connectivityManager.getActiveNetworkInfo();
            if (netInfos != null) {
                return netInfos.isConnected();
            }
        }
        return false;
    }

    public void user_select_point(final String user_id) {


        // The form carries the user id, a fixed "gamerelease" value and the CONSTANTS.API_PAR
        // pair, and is posted to the CONSTANTS.AULL path.
        ApiService apiService = RetroClient.getApiService();//Api Service nesnesi
        Map<String, String> file = new HashMap<String, String>();
        file.put("user_id", user_id);
        file.put("gamerelease", "31");

        file.put(CONSTANTS.API_PAR, CONSTANTS.SCR); //servisde bakilacak

        Call<Result> responseCall = apiService.request(CONSTANTS.AULL, file);

        // Retrofit delivers these callbacks on the Android main thread, so the view and Toast
        // calls inside are allowed.
        responseCall.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, final Response<Result> response) {


                try {
                    // A non-2xx reply skips every update and falls through to the menu refresh
                    // with the cached puan.
                    if (response.isSuccessful()) {


                        CONSTANTS.questInterval = response.body().getQIT();
                        // The server value is committed synchronously and then read back and
                        // parsed, so puan and the stored "puan" always agree afterwards.
                        editor.putString("puan", String.valueOf(response.body().getPoint()));
                        editor.commit();
                        puan = Integer.parseInt(preferences.getString("puan", "0"));
                        CONSTANTS.ACP = puan;
                        CONSTANTS.puan = puan;
                        CONSTANTS.TL = response.body().getTL();
                        CONSTANTS.TTL = response.body().getTTL();
                        calculatePoint();
                        CONSTANTS.CARK_COUNT = response.body().getCount() + "";
                        CONSTANTS.AOV = response.body().getAOV();
                        CONSTANTS.GAIDD = response.body().getGAIDD();
                        CONSTANTS.GCDG = response.body().getGCDG();

                        // The decrypted value is kept in memory and sent back in every addpoint
                        // request, where each successful reply replaces it.
                        CONSTANTS.ULOT = new CryptoHandler().getDecrypted(response.body().getULOT());
                        CONSTANTS.ADRPG = response.body().getADRPG();
                        CONSTANTS.PDTT = response.body().getPDTT();
                        CONSTANTS.PDPT = response.body().getPDPT();
                        CONSTANTS.pref.writeADRPG(CONSTANTS.ADRPG);

                        CONSTANTS.pref.writeGAID(response.body().getGAIDD());

                        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.RANDOMTIMER=response.body().getRTV();
                        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.TIMER2=response.body().getDTV();

                        IdProvider idProvider = new IdProvider();
                        idProvider.getID();


                        CONSTANTS.pref.writeLockedPointCalculate(response.body().isLCP());

                        CONSTANTS.logCat(getClass().getName() + "gelen  ulot = " + CONSTANTS.ULOT);


                        // A value of 1 opens the rating dialog and 3 marks offers as blocked both
                        // in memory and in preferences; any other value changes nothing here.
                        if (response.body().getDialog_show() == 1) {
                            new rateApp(user_id);


                        } else if (response.body().getDialog_show() == 3) { // blocklu offer
                            CONSTANTS.blockOfferME = true;
                            CONSTANTS.pref.writeBlockOffer(true);

                        }




                        // The stored AC flag is set when ac_show is 1 and cleared only if it is
                        // currently set, which avoids a needless write.
                        if (response.body().getAc_show() == 1) {
                            CONSTANTS.pref.writeAC(true);
                        } else if (CONSTANTS.pref.getAc()) {
                            CONSTANTS.pref.writeAC(false);
                        }



                        new ads_options(response.body().getAA());
                        CONSTANTS.AAS = response.body().getAA();
                        CONSTANTS.UBL = response.body().getUBL();


                        // The maintenance dialog is posted 500 ms later on a main-thread Handler;
                        // any exception while building it is only logged.
                        if (response.body().isBakimdami()) {


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        new bakimdaDialog(LoginActivity.this, response.body().getDialog_text(),
                                                response.body().getUBT(),
                                                response.body().getUBL(),
                                                response.body().getDT(),
                                                response.body().getCB()
                                        );
                                    } catch (Exception e) {

                                        CONSTANTS.logCat(LoginActivity.this.getLocalClassName() + "    " + e.getMessage());
                                    }
                                }
                            }, 500);


                        }
                        // Only a positive limit replaces the stored one, so zero or a negative
                        // value keeps the previous limit.
                        if (response.body().getPL() > 0) {
                            CONSTANTS.pref.writePointLimit(response.body().getPL());
                        }

                        response.body().isWRIL();


                    }
                } catch (Exception e) {
                    // Any exception in the block above, including a null body, lands here; the
                    // user sees a generic error and the menu refresh below still runs.
                    Toast.makeText(LoginActivity.this, getString(R.string.error_unknown), Toast.LENGTH_LONG).show();
                }


                // Runs after both the successful and the failed parsing path, so the menu is
                // always shown once a reply arrives.
                hesaplama h = new hesaplama(LoginActivity.this); // app ustu puan hesaplamak icin lazım
                menu.setInfoButton(h.getMoney2(puan), name, "" + puan);
                menu.showBoomMenu();

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {

                // On a network failure the menu is still shown, with the cached values from
                // onCreate.
                menu.showBoomMenu();
            }
        });


    }

    /**
     * Reports the session counters to the server, but only when interstitialAttempts and
     * rewardAttempts are both at most 1, cardCount is at most 20 and dailyRewardPoints is at most
     * 10000; for example IA 1, RA 0, cardCount 20 and 500 points is sent, while cardCount 21 is
     * rejected.
     */
    public void addpoint(final String userId, final int dauTime, final int dailyRewardPoints, final int interstitialAttempts, final int rewardAttempts, final int interstitialCount, final int rewardCount,

                         final int bannerCount, final int cardCount) {

        ApiService apiService = RetroClient.getApiService();//Api Service nesnesi

        CONSTANTS.logCat("daut =" + dauTime + "   DRP = " + dailyRewardPoints + "   IA = " + interstitialAttempts + "   RA= " + rewardAttempts + "    IAC = " + interstitialCount
                + "   RAC = " + rewardCount + "   BAC = " + bannerCount + "   CARDN = " + cardCount);

        if (interstitialAttempts <= 1 && rewardAttempts <= 1 && cardCount <= 20 && dailyRewardPoints <= 10000) {

            // The counters are zeroed before the request is built; the arguments already hold
            // their values, and the reset happens whatever the request's outcome.
            sifirla();
            Map<String, String> file = new HashMap<String, String>();
            // Every value goes into the JSON as a string; a JSONException is only printed and the
            // partly filled object is still sent.
            JSONObject obj = new JSONObject();
            try {
                obj.put("user_id", userId);
                obj.put("DAUT", dauTime + "");
                obj.put("DRP", dailyRewardPoints + "");
                obj.put("IA", interstitialAttempts + "");
                obj.put("RA", rewardAttempts + "");
                obj.put("IAC", interstitialCount + "");
                obj.put("RAC", rewardCount + "");
                obj.put("BAC", bannerCount + "");
                obj.put("carkdn", cardCount + "");
                obj.put("ulot", CONSTANTS.ULOT + "");
                obj.put(CONSTANTS.API_PAR, CONSTANTS.SCR); //servisde bakilacak


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The whole JSON is encrypted with CryptoHandler and sent as the single "info" field
            // to the CONSTANTS.AUAL path.
            file.put("info", new CryptoHandler().getEncrypted(obj.toString()));
            CONSTANTS.logCat(getLocalClassName() + " giden veri = " + file.toString() + "    CONSTANTS.AUAL = " + CONSTANTS.AUAL);

            Call<Result> responseCall = apiService.request(CONSTANTS.AUAL, file);
            responseCall.enqueue(new Callback<Result>() {

                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if (response.isSuccessful()) {


                        CONSTANTS.logCat(getLocalClassName() + " result " + response.body().getUlotresult());
                        CONSTANTS.ULOT = new CryptoHandler().getDecrypted(response.body().getULOT());
                        try {

                            CONSTANTS.logCat(getLocalClassName() + " result " + response.body().getGAIDD() + " kayitli gaid = " + CONSTANTS.pref.getGAID()
                                    + "    sonuc " + CONSTANTS.pref.getGAID().contains(response.body().getGAIDD()) + "    tersi " + response.body().getGAIDD().contains(CONSTANTS.pref.getGAID()));

                            CONSTANTS.logCat(getClass().getName() + " ulot = " + CONSTANTS.ULOT);


                            // The current activity is closed when AA is 5 or the stored GAID does
                            // not contain the returned one as a substring; only the GAID mismatch
                            // also resets the stored login to 0 and clears the stored GAID, and a
                            // null returned value makes contains throw into the catch below, which
                            // only logs it.
                            if (response.body().getAA() == 5 || !CONSTANTS.pref.getGAID().contains(response.body().getGAIDD())) { // AA 5 ise veya gaid eşleşmiyorsa activity kapatılır
                                if (!CONSTANTS.pref.getGAID().contains(response.body().getGAIDD())) {

                                    CONSTANTS.pref.writeLogin(0);
                                    CONSTANTS.pref.writeGAID("");

                                }
                                restart = true;


                                try {
                                    CONSTANTS.currentActivity.finish();
                                } catch (Exception e) {
                                }

                            }
                        } catch (Exception fd) {
                            CONSTANTS.logCat(getLocalClassName() + "  Exception addpoint " + fd.getMessage());
                        }

                        // When CONSTANTS.AD_AC is set and pointss has changed since the call, only
                        // the reported amount is subtracted, so points earned meanwhile survive;
                        // for example a report of 300 with pointss now at 450 leaves 150, and
                        // otherwise pointss is zeroed. After a failed call pointss is left
                        // unchanged.
                        if (CONSTANTS.AD_AC && dailyRewardPoints != pointss) {
                            pointss = pointss - dailyRewardPoints;
                        } else {
                            pointss = 0;
                        }


                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {

                    CONSTANTS.logCat(getLocalClassName() + "      hata = " + t.getMessage() + "    " + t.toString());
                }
            });//Api Service ile bağlantımız bitti...
        } else {
            // On the rejection path nextInt(2) gives an even chance that the counters and pointss
            // are all zeroed without any report.
            Toast.makeText(LoginActivity.this, getString(R.string.cark_reklam_hatasi), Toast.LENGTH_LONG).show();
            Random r = new Random();
            int random = r.nextInt(2);

            if (random == 0) {
                sifirla();
                pointss = 0;
                Toast.makeText(LoginActivity.this, getString(R.string.cark_reklam_hatasi2), Toast.LENGTH_LONG).show();

            }

        }
    }

    /**
     * Zeroes every session counter, both the static fields here and those in CONSTANTS, and moves
     * runTime to now, so the next DAUT measures only from this point.
     */
    public void sifirla() {

        carCevirme = 0;
        mainreward = 0;
        wholereward = 0;
        interstalad = 0;
        CONSTANTS.DAUT = 0;
        CONSTANTS.DRP = 0;
        CONSTANTS.IA = 0;
        CONSTANTS.RA = 0;
        CONSTANTS.IAC = 0;
        CONSTANTS.RAC = 0;
        CONSTANTS.BAC = 0;
        CONSTANTS.runTime = System.currentTimeMillis();
        gecensure = 0;
    }


    @Override
    protected void onPause() {


        // Reports the session before the ads runnable is removed from the handler.
        sendUserPoints();


        mHandler.removeCallbacks(runnable);
        super.onPause();

    }

    /**
     * DAUT is the whole seconds since runTime, which onResume or sifirla last set; for example
     * 95400 ms gives 95. A report is made only when DRP is above zero.
     */
    private void sendUserPoints() {
        wheel.stopmp(); // cark ses müziğini duraklatıyor.
        CONSTANTS.DRP = pointss;
        Long tsLong = System.currentTimeMillis() - CONSTANTS.runTime;
        CONSTANTS.DAUT = (int) TimeUnit.MILLISECONDS.toSeconds(tsLong);
        if (CONSTANTS.DRP > 0) {


            addpoint(userid, CONSTANTS.DAUT, CONSTANTS.DRP, CONSTANTS.IA, CONSTANTS.RA, CONSTANTS.IAC, CONSTANTS.RAC,
                    CONSTANTS.BAC,
                    carCevirme);
        }
    }


    @Override
    protected void onResume() {

        // Each resume starts a new session timing window for sendUserPoints.
        CONSTANTS.runTime = System.currentTimeMillis();


        hesaplama h = new hesaplama(LoginActivity.this); // app ustu puan hesaplamak icin lazım
        menu.setInfoButton(h.getMoney2(puan), name, "" + puan);


        // Finishes the activity again when an earlier addpoint reply has demanded closing.
        if (restart) {
            try {
                CONSTANTS.currentActivity.finish();
            } catch (Exception e) {
            }

        }
        super.onResume();
    }

    /**
     * The empty body means the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }



    public void showRewardRateUsDialog() {
        new requestPayment();

        if (CONSTANTS.pref.getRateUS()) {
        }
    }


    /**
     * Shows the CONSTANTS.WRIL image in a full-screen viewer; the list holds exactly that one URL,
     * and the viewer starts on it.
     */
    private void showReferans() {
        Toast.makeText(this, getResources().getString(R.string.referans_dialog), Toast.LENGTH_LONG).show();
        ArrayList<String> imageUrls = new ArrayList<>();

        for (int i = 0; i < 1; i++) {
            imageUrls.add(CONSTANTS.WRIL);
        }


        new ImageViewer.Builder<>(this, imageUrls)
                .setStartPosition(0).setBackgroundColor(getResources().getColor(R.color.white_transparent2))
                .show();
    }

    /**
     * The delay is a random value from 0 up to RANDOMTIMER, exclusive, plus TIMER2, in
     * milliseconds; for example RANDOMTIMER 5000 and TIMER2 10000 give a delay of 10000 to 14999
     * ms, and a RANDOMTIMER of 0 or less makes nextInt throw.
     */
    private void adsControl(){
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.randomTimerControl();
        int timer=new Random().nextInt(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.RANDOMTIMER)+ com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.TIMER2;

        CONSTANTS.logCat("kontrol suresi = "+timer +"  1= "+ com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.RANDOMTIMER +"   2  "+com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.TIMER2);

        runnable = new Runnable() {
            @Override
            public void run() {
                // Each run measures the seconds since the previous CONSTANTS.adsTime and then
                // moves adsTime to now, so the gap is always taken from the last check.
                Long tsLong = System.currentTimeMillis() - CONSTANTS.adsTime;
                CONSTANTS.adsTime = System.currentTimeMillis();// kontrol için gereken zaman bilgisidir.

                int timenow = (int) TimeUnit.MILLISECONDS.toSeconds(tsLong);
                CONSTANTS.logCat("burasi loginactivity reklam kontrolu sure = " + timenow );



                // A gap longer than 30 seconds opens the control dialog.
                if (timenow > 30) {
                    CONSTANTS.logCat("dialog tetiklenicek");
                    new ControlDialog(LoginActivity.this, false);

                }

                // Schedules the next check with a fresh random delay; this replaces the runnable
                // field, so onPause removes the latest one.
                adsControl();

            }
        };

        mHandler.postDelayed(runnable, timer);
    }

}
