package com.zalvezo.earnrealmoney.wheelOptions;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.LoginActivity;

/**
 * The wheel of the account home and its sound.
 */
public class wheelOpt {
    MediaPlayer mp;

    public wheelOpt(AppCompatActivity activity, LoginActivity loginActivity) {
    }

    // cark sesi caliyorsa duraklatir
    public void stopmp() {
        // The null check covers a player that was never created. pause() keeps the playback
        // position.
        if (mp != null && mp.isPlaying()) {
            mp.pause();
        }
    }
}
