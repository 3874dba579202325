/*
 * Pushes an AppsamuraiFragment into R.id.frameLayout on the back stack under the tag "oyunlar".
 * The fragment manager is taken from game_platform CONSTANTS.appCompatActivity, not from the
 * constructor's arguments, so that static field must be set before this is built.
 */
package com.zalvezo.earnrealmoney.dialogs.appsamurai;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.fragments.AppsamuraiFragment;

/**
 * Opens the App Samurai task page over the game platform screen, as the boom menu opens Adgate.
 */
public class appSamuraiDialog {

    public appSamuraiDialog(AppCompatActivity a, Activity activity) {
        AppsamuraiFragment myfrag = new AppsamuraiFragment();
        FragmentManager fm = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.appCompatActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Being on the back stack lets Back pop the fragment off again.
        fragmentTransaction.addToBackStack("oyunlar");
        // add rather than replace leaves whatever is already in frameLayout underneath the new
        // fragment.
        fragmentTransaction.add(R.id.frameLayout, myfrag, "oyunlar");
        fragmentTransaction.commit();
    }
}
