package com.zalvezo.earnrealmoney.game_platform;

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

        CONSTANTS.currentActivity = this;
        CONSTANTS.pref = new sharedPref(this);
        com.zalvezo.earnrealmoney.CONSTANTS.a = this;
        com.zalvezo.earnrealmoney.CONSTANTS.currentActivity = this;
        com.zalvezo.earnrealmoney.CONSTANTS.pref = new sharedPref(this);

        // the configuration comes first: CryptoHandler reads CSK when its class loads
        try {
            new TestNDK().jsonParser();
        } catch (Exception e) {
            CONSTANTS.logCat("StarterActivity jsonParser hata = " + e.getMessage());
            empty.error().show();
            return;
        }

        if (CONSTANTS.pref.getUserID() == null) {
            new reg();
        }

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
