/*
 * Runs the game platform's main screen. onCreate stores this activity and fresh preferences in the
 * shared CONSTANTS holders, wires the search bar, the random-game button and the error-retry view,
 * adds the tab fragment, then calls loadInfos. loadInfos either polls on a thread until game data
 * arrives and restarts the activity, or copies the data into CONSTANTS.infos and, for logged-in
 * users, starts user-info and Firebase token sync. onResume records a start time and starts the
 * self-rescheduling adsControl task; onPause turns the elapsed time into seconds and cancels that
 * task. Back presses need a second tap on the "oyunlar" fragment; otherwise they pop the back
 * stack and restore the search placeholder.
 */
package com.zalvezo.earnrealmoney.game_platform;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.TestNDK;
import com.zalvezo.earnrealmoney.bmbMenu.bmbCreator;
import com.zalvezo.earnrealmoney.dialogs.ControlDialog;
import com.zalvezo.earnrealmoney.firebase.sendFBToServer;
import com.zalvezo.earnrealmoney.game_platform.game_list.model;
import com.zalvezo.earnrealmoney.game_platform.requests.cark.GetUserInfo;
import com.zalvezo.earnrealmoney.game_platform.requests.connection_test.ServerConnectionTest;
import com.zalvezo.earnrealmoney.game_platform.requests.login.Login;
import com.zalvezo.earnrealmoney.game_platform.requests.login.ModelMainPageGames;
import com.zalvezo.earnrealmoney.game_platform.requests.random_game.GetRandomGame;
import com.zalvezo.earnrealmoney.game_platform.requests.search.SearchGames;
import com.zalvezo.earnrealmoney.game_platform.requests.transaction.SendReferCode;
import com.zalvezo.earnrealmoney.game_platform.requests.user_activities.UserActivities;
import com.zalvezo.earnrealmoney.game_platform.tablayout.TabLayoutFragment;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.game_platform.utils.TimerBarOptions;
import com.zalvezo.earnrealmoney.game_platform.utils.gdpr.AO;
import com.zalvezo.earnrealmoney.a.picinApisi.ads_options;
import com.zalvezo.earnrealmoney.game_platform.utils.gdpr.arkaPlanIsleri;
import com.zalvezo.earnrealmoney.sharedPref;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.mancj.materialsearchbar.SimpleOnSearchActionListener;
import com.santalu.emptyview.EmptyView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    //region vars
    private RelativeLayout topBar,topbar2;
    /**
     * Static so code outside this activity can switch between content and error states;
     * onBackPressed calls showContent after each pop.
     */
    public static  EmptyView emptyView;
    /**
     * Static handle whose placeholder doubles as a title: it shows the confirmed query after a
     * search and the underlying fragment's tag after a back pop.
     */
    public static MaterialSearchBar searchBar;
    /**
     * Set by the first back press on the "oyunlar" fragment and cleared by a delayed task 3000 ms
     * later; a second press inside that window falls through to the exit path.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Initialized at field creation and handed to GetRandomGame and SearchGames, so those requests
     * place their fragments through this same manager.
     */
    public FragmentManager manager = getSupportFragmentManager();
    //endregion vars
    private boolean start = true;
    private int sec = 0;
    /**
     * Created in onCreate; it runs the adsControl chain on the main thread, and runnable always
     * holds the most recently posted task so onPause can remove it.
     */
    private Handler mHandler;
    private Runnable runnable;

    private StateProgressBar stateProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.games_mainactivity);
        // The screen is kept on for as long as this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both this package's CONSTANTS and com.zalvezo.earnrealmoney.CONSTANTS receive the
        // activity and a new sharedPref, and later code here reads preferences from both, so both
        // must be set before loadInfos runs.
        CONSTANTS.currentActivity = this;
        CONSTANTS.appCompatActivity = this;
        mHandler = new Handler();

        new TestNDK().Jparser();
        CONSTANTS.pref= new sharedPref(this);
        com.zalvezo.earnrealmoney.CONSTANTS.currentActivity=this;
        com.zalvezo.earnrealmoney.CONSTANTS.pref = new sharedPref(this);
        CONSTANTS.a = this;
        com.zalvezo.earnrealmoney.CONSTANTS.a = this;
        // The logged-in flag is true only when the stored login value equals 1; it gates the
        // toolbar, user info, token sync and the ad-check timer.
        CONSTANTS.CARKSTATUS = CONSTANTS.pref.getLogin() == 1;
        searchBar = findViewById(R.id.searchBar);
        topBar = findViewById(R.id.topBar);
        emptyView = findViewById(R.id.empty_view);
        searcBarListener();
        // The tab fragment is added without a back-stack entry, so it stays at the bottom of the
        // fragment list and a back press never pops it.
        addFragment(new TabLayoutFragment(), false,getString(R.string.search));

        ImageButton randomButton = findViewById(R.id.game_play_random_button);
        randomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock blocks repeated taps from starting more random-game requests; this
                // class sets it but never clears it.
                if (!CONSTANTS.randomButtonLock) {
                    CONSTANTS.ADSHOWPLAYGAME = true;
                    new GetRandomGame(MainActivity.this, manager);
                    CONSTANTS.randomButtonLock = true;
                }
            }
        });
        new ads_options(0);
        // Tapping the error view runs a new server connection test instead of retrying the last
        // request.
        emptyView.error().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CONSTANTS.logCat("error page butona tikladi");
                new ServerConnectionTest();
            }
        });
        Toast.makeText(MainActivity.this,getString(R.string.start_message), Toast.LENGTH_LONG).show();
        //region status bar infos

        stateProgressBar = findViewById(R.id.timer_bar);

        // The timer bar wrapper is stored globally so other screens can change its state; status1
        // sets the starting state.
        CONSTANTS.timerBar = new TimerBarOptions(stateProgressBar);
        CONSTANTS.timerBar.status1();

        //endregion

        loadInfos();


        // The first-open dialog needs three things: the first-open flag, REF_STATUS 0 and no
        // login. The flag is written false before the dialog shows, so it appears at most once
        // even if the dialog is never finished.
        if (CONSTANTS.pref.getFirstOpen() && (CONSTANTS.REF_STATUS == 0) && !CONSTANTS.CARKSTATUS){
            CONSTANTS.pref.writeFirstOpen(false);
            FirstOpenDialog();
        }
    }

    /**
     * Only onSearchConfirmed changes behaviour; the other overrides just call the base listener.
     */
    private void searcBarListener() {
        searchBar.setOnSearchActionListener(new SimpleOnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {

                super.onSearchStateChanged(enabled);
            }

            @Override
            public void onSearchConfirmed(CharSequence text) {
                super.onSearchConfirmed(text);
                // Appending an empty string turns the CharSequence into the String that
                // SearchGames takes.
                new SearchGames(text + "", manager);
                hideKeyboardFrom();


                // Leaving search mode and setting the query as placeholder keeps the query visible
                // as the current title until a back press replaces it.
                searchBar.disableSearch();
                searchBar.setPlaceHolder(text);
            }

            @Override
            public void onButtonClicked(int buttonCode) {


                super.onButtonClicked(buttonCode);



            }
        });
    }

    /**
     * The keyboard is hidden through the window token of the view that currently has focus.
     */
    public void hideKeyboardFrom() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

    }

    /**
     * Fragments are added, not replaced, so earlier ones stay in the manager's list; onBackPressed
     * depends on that order when it reads the last and second-to-last entries.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction ft = manager.beginTransaction();

        if (addToBackStack) {//add fragment to backstack
            // When requested, the tag also serves as the back-stack entry name.
            ft.addToBackStack(tag);
        }

        ft.add(R.id.frameLayout, fragment, tag);
        ft.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Milliseconds since onResume stored runTime; for example 95,400 ms becomes 95 seconds in
        // DAUT and is also added to SEC.
        Long tsLong = System.currentTimeMillis()-CONSTANTS.runTime;
        CONSTANTS.DAUT = (int) TimeUnit.MILLISECONDS.toSeconds(tsLong);
        CONSTANTS.logCat("kullandigi sure = " +CONSTANTS.DAUT);
        // UserActivities is created after DAUT is set, so it sees this session's duration.
        new UserActivities();


        CONSTANTS.onPause = true;
        CONSTANTS.SEC+=(int) TimeUnit.MILLISECONDS.toSeconds(tsLong);
        if (CONSTANTS.pref.getLogin() == 1  && !CONSTANTS.usagePointLock){
            CONSTANTS.logCat("usage point gondericek");
        }



        // Removing the pending task stops the adsControl chain while paused; onResume starts a
        // fresh one.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {

        // runTime is stamped before super.onResume, so the session measured in onPause starts
        // here.
        CONSTANTS.runTime = System.currentTimeMillis();

        super.onResume();
        CONSTANTS.onPause = false;
        adsControl();

    }


    @Override
    public void onBackPressed() {
        try {

            topBar.setVisibility(View.VISIBLE);

            if (CONSTANTS.CARKSTATUS){
                com.zalvezo.earnrealmoney.CONSTANTS.menu.showToolBar();
            }

            // The last fragment in the manager's list is treated as the one on screen.
            CONSTANTS.logCat("-1 == " + getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1).getTag());
            // Example: the first press on "oyunlar" at 0 s only shows a toast, a press at 2 s
            // takes the else branch, and by 3 s the flag is reset.
            if (getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1).getTag().equals("oyunlar") && !doubleBackToExitPressedOnce) {
                this.doubleBackToExitPressedOnce = true;

                Toast.makeText(this, getResources().getString(R.string.exit_game), Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            } else {
                // popBackStack runs asynchronously, so right after it the list still holds the
                // popped fragment; that is why size() - 2 reads the fragment that will be shown
                // next.
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    if (searchBar.getVisibility() == View.GONE) {
                        searchBar.setVisibility(View.VISIBLE);
                    }
                    CONSTANTS.logCat( "== " + getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 2).getTag() );
                    CONSTANTS.logCat("size == " + getSupportFragmentManager().getFragments().size());

                    searchBar.setPlaceHolder(getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 2).getTag());

                    // The "com.bumptech.glide.manager" tag belongs to the headless fragment the
                    // Glide image library adds; when it is the next entry, the placeholder falls
                    // back to the search hint.
                    if (searchBar.getPlaceHolderText().equals("com.bumptech.glide.manager")) {
                        searchBar.setPlaceHolder(getString(R.string.search_game));
                    }

                    emptyView.showContent();
                } else {
                    // With nothing on the back stack, the process ends.
                    System.exit(0);
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            // Any exception in this handler, for example from an empty fragment list or a null
            // tag, is logged and the process ends.
            CONSTANTS.logCat( ""+ getLocalClassName()+" hata = "+e.getMessage());
            System.exit(0);
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unless AD_RESULT is 5, the banner container is emptied and AO runs again after the
        // screen is rotated.
        if (CONSTANTS.AD_RESULT != 5){
            CONSTANTS.logCat(""+ getLocalClassName()+" ekran dondu banneri tekrar yuklicek");
            CONSTANTS.adContainer.removeAllViews();
            CONSTANTS.adContainer.removeAllViewsInLayout();
            new AO();
        }

    }

    /**
     * Creates the menu first, then does nothing more if CONSTANTS.infos already holds entries.
     */
    private void loadInfos(){

        com.zalvezo.earnrealmoney.CONSTANTS.menu = new bmbCreator(this, this);


        CONSTANTS.logCat("burda ust bari falan getirmesi lazim = " + CONSTANTS.CARKSTATUS +  "    " + (CONSTANTS.infos.size() == 0));

        if (CONSTANTS.infos.size() == 0) {

            if (CONSTANTS.modelMainPageGames.size() == 0 ) {
                CONSTANTS.logCat("loadInfos = oyunlar yuklenmedi");
                Toast.makeText(MainActivity.this, "Loading Games...", Toast.LENGTH_LONG).show();
                // This polls on a background thread until games arrive or the activity is
                // destroyed. It checks every 500 ms and gives up after 41 ticks (about 20.5 s) by
                // finishing the activity.
                Thread t = new Thread() {

                    public void run() {
                        try {
                            while (!isDestroyed()) {

                                // Login is sent only after a user ID exists in preferences, and
                                // only once thanks to start.
                                if (CONSTANTS.pref.getUserID() != null) {

                                    if (start) {
                                        new Login();
                                        start = false;
                                    }


                                    // More than one game is needed, so a single loaded game keeps
                                    // the thread polling. A new MainActivity is started and this
                                    // one finished, and the new instance's loadInfos finds the
                                    // data already there.
                                    if (CONSTANTS.modelMainPageGames.size() > 1) {

                                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                        break;
                                    }
                                }
                                sec = sec + 1;
                                sleep(500);
                                if (sec > 40) {
                                    finish();
                                    break;
                                }

                            }
                        } catch (Exception e) {

                            finish();
                        }
                    }
                };

                t.start();
            } else {


                CONSTANTS.logCat("burda ust bari falan getirmesi lazim = " + CONSTANTS.CARKSTATUS);

                // Background jobs, user info and token sync run only for logged-in users.
                if (CONSTANTS.CARKSTATUS){
                    new arkaPlanIsleri(this).execute();

                    new GetUserInfo();


                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                                @Override
                                public void onSuccess(InstanceIdResult instanceIdResult) {
                                    String newToken = instanceIdResult.getToken();

                                    // The token is resent when it differs from the stored one or
                                    // when the status flag asks for it; the flag is cleared before
                                    // sending.
                                    if (!com.zalvezo.earnrealmoney.CONSTANTS.pref.getFBToken().equals(newToken)  ||  com.zalvezo.earnrealmoney.CONSTANTS.pref.getFBTokenStatus()){
                                        com.zalvezo.earnrealmoney.CONSTANTS.logCat("fb tokeni gonder");
                                        com.zalvezo.earnrealmoney.CONSTANTS.pref.writeFBTokenStatus(false);
                                        new sendFBToServer(newToken, getApplicationContext());
                                    }

                                }
                            });


                    com.zalvezo.earnrealmoney.CONSTANTS.menu.showToolBar();
                }

            }


            // Converts each ModelMainPageGames into a model entry. In the polling branch the
            // source list is still empty at this point, so nothing is added there.
            for (ModelMainPageGames m : CONSTANTS.modelMainPageGames) {
                CONSTANTS.infos.add(new model(m.getId(),m.getPlays(),m.getStar(),m.getLike(),m.getGameName(),m.getGameImage(),m.getGameeLink()));
            }
        }
    }


    /**
     * Does nothing unless the user is logged in. Otherwise it shows the timer bar and top border
     * and posts one delayed check, which reschedules itself each time it runs.
     */
    private void adsControl(){

            if (CONSTANTS.CARKSTATUS){
                stateProgressBar.setVisibility(View.VISIBLE);
                topbar2 = findViewById(R.id.topBar2);
                topbar2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bottom_border));
                CONSTANTS.randomTimerControl();
                // The delay in ms is a random value in [0, RANDOMTIMER) plus TIMER2. If
                // RANDOMTIMER were 5000 and TIMER2 20000, it would fall between 20000 and 24999.
                // Random.nextInt throws if RANDOMTIMER is not positive.
                int timer = new Random().nextInt(CONSTANTS.RANDOMTIMER) + CONSTANTS.TIMER2;
                CONSTANTS.logCat("kontrol suresi = " + timer);
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Whole seconds since the previous check; adsTime is reset on every run,
                        // so each run measures only its own gap.
                        Long tsLong = System.currentTimeMillis()- CONSTANTS.adsTime;
                        CONSTANTS.adsTime = System.currentTimeMillis();
                        int time = (int) TimeUnit.MILLISECONDS.toSeconds(tsLong);
                        CONSTANTS.logCat("burasi mainactiity reklam kontrolu sure = " + time);
                        // A gap over 30 s sets usagePointLock and opens ControlDialog, unless the
                        // game screen is showing.
                        if (time > 30){
                            CONSTANTS.logCat("dialog tetiklenicek");
                            CONSTANTS.usagePointLock = true;
                            if (!CONSTANTS.PLAYGAMESCREEN){
                                new ControlDialog(MainActivity.this, true);
                            }
                        }
                        // Rescheduling through adsControl replaces the runnable field, so onPause
                        // always removes the latest pending task.
                        adsControl();
                    }
                };
                mHandler.postDelayed(runnable, timer);
            }






    }


    /**
     * Full-screen, transparent-backed dialog. The start button dismisses it, and the invite text
     * opens the invite dialog, passing this dialog along so SendReferCode can handle both.
     */
    public void FirstOpenDialog(){
        final Dialog dialog  = new Dialog(CONSTANTS.currentActivity);
        dialog.setContentView(R.layout.activity_first_page);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Button starButton = dialog.findViewById(R.id.firstpage_start_button);
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        TextView inveteCodeButton = dialog.findViewById(R.id.firstpage_invite_textview);
        inveteCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInveteCodeDialog(dialog);
            }
        });

        dialog.show();
    }

    /**
     * Bottom-anchored dialog, full width, blurring the window behind it. The close area and the
     * image both dismiss only this dialog and leave the first-open dialog open.
     */
    public void setInveteCodeDialog(final Dialog firstDialog){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_invitecode);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);

        LinearLayout close = dialog.findViewById(R.id.closeView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView imageClose = dialog.findViewById(R.id.imageClose);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button okButton = dialog.findViewById(R.id.okbutton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is read from the editFullName field when OK is tapped and passed to
                // SendReferCode exactly as typed, empty text included.
                EditText inviteCode = dialog.findViewById(R.id.editFullName);
                String code = inviteCode.getText().toString();
                new SendReferCode(code, firstDialog, dialog);
            }
        });

        dialog.show();
    }





}
