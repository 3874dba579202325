package com.zalvezo.earnrealmoney.game_platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.TestNDK;
import com.zalvezo.earnrealmoney.game_platform.requests.usage_tracking.reg;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;
import com.zalvezo.earnrealmoney.sharedPref;
import com.santalu.emptyview.EmptyView;

/**
 * Launcher: loads the configuration, registers the device when no user id is stored yet and
 * opens MainActivity, which waits for that id.
 */
public class StarterActivity extends AppCompatActivity {

    public static EmptyView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starter_activity);
        empty = findViewById(R.id.starter_empty_view);
        empty.loading().setLoadingTitle(R.string.loading).show();

        if (!startWork(this)) {
            empty.error().show();
            return;
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The start work of both launcher entries: both CONSTANTS, the configuration, and the device
     * registration when no user id is stored (MainActivity waits for it). False when the
     * configuration can't be loaded.
     */
    public static boolean startWork(Activity activity) {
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
            new reg();
        }
        return true;
    }
}
