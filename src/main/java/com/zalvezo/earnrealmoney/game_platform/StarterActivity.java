package com.zalvezo.earnrealmoney.game_platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.TestNDK;
import com.zalvezo.earnrealmoney.game_platform.requests.login.Login;
import com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking.reg;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.sharedPref;
import com.santalu.emptyview.EmptyView;

/**
 * Launcher: loads the configuration, registers the device when no user id is stored yet, sends
 * Login once an id is stored and opens MainActivity when the games are in. In maintenance it stays,
 * with ParserLogin's maintenance dialog on it.
 */
public class StarterActivity extends AppCompatActivity {

    public static EmptyView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter_activity);
        empty = findViewById(R.id.starter_empty_view);
        empty.loading().setLoadingTitle(R.string.loading).show();

        // Without the configuration nothing else can run, so the error view shows and no wait
        // starts.
        if (!startWork(this)) {
            empty.error().show();
            return;
        }

        waitForGames();
    }

    /** Checks every 500 ms, as MainActivity.loadInfos does; after about 20 s it shows the error view. */
    private void waitForGames() {
        new Thread() {
            public void run() {
                boolean loginSent = false;
                try {
                    // This makes 41 passes with a 500 ms sleep each, about 20.5 s; sec counts
                    // passes, not seconds.
                    for (int sec = 0; sec <= 40; sec++) {
                        // The user id may appear mid-wait once reg finishes. Login is sent only
                        // once, at the first pass that sees the id.
                        if (CONSTANTS.pref.getUserID() != null) {
                            if (!loginSent) {
                                new Login();
                                loginSent = true;
                            }
                            // More than one game must be loaded, so a single entry keeps the loop
                            // waiting.
                            if (CONSTANTS.modelMainPageGames.size() > 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ParserLogin has finished on this thread, isBakimdami included
                                        if (!CONSTANTS.isBakimdami) {
                                            startActivity(new Intent(StarterActivity.this, MainActivity.class));
                                            finish();
                                        }
                                    }
                                });
                                // This returns even in maintenance, so the error view below never
                                // covers the maintenance dialog.
                                return;
                            }
                        }
                        sleep(500);
                    }
                } catch (InterruptedException e) {
                    CONSTANTS.logCat("StarterActivity bekleme = " + e.getMessage());
                }
                // This is reached when the wait runs out or the thread is interrupted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        empty.error().show();
                    }
                });
            }
        }.start();
    }

    /**
     * The start work of both launcher entries: both CONSTANTS, the configuration, and the device
     * registration when no user id is stored (the start waits for it). False when the
     * configuration can't be loaded.
     */
    public static boolean startWork(Activity activity) {
        // Each CONSTANTS class keeps its own activity and pref fields, so both are set before
        // anything reads them.
        CONSTANTS.currentActivity = activity;
        CONSTANTS.pref = new sharedPref(activity);
        com.zalvezo.earnrealmoney.CONSTANTS.a = activity;
        com.zalvezo.earnrealmoney.CONSTANTS.currentActivity = activity;
        com.zalvezo.earnrealmoney.CONSTANTS.pref = new sharedPref(activity);

        // the configuration comes first: CryptoHandler reads CSK when its class loads
        try {
            new TestNDK().jsonParser();
        } catch (Exception e) {
            CONSTANTS.logCat("StarterActivity jsonParser hata = " + e.getMessage());
            return false;
        }

        if (CONSTANTS.pref.getUserID() == null) {
            // When no id is stored, the device is registered here, and waitForGames then waits for
            // the stored id.
            new reg();
        }
        return true;
    }
}
