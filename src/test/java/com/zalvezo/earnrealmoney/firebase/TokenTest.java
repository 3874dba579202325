package com.zalvezo.earnrealmoney.firebase;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.CONSTANTS;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A new Firebase token: the device gets its user id from the server and the token goes to the account (resent later when it can't). */
public class TokenTest extends AppTest {
    @Before
    public void appOpen() throws Exception {
        providers();
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Store.User device() {
        waitFor("user id", () -> CONSTANTS.pref.getUserID() != null);
        return server.store.user(CONSTANTS.pref.getUserID());
    }

    /** Job (InstanceIDService): the token Firebase holds is registered with a new user id and sent to the signed-in account. */
    @Test
    public void instanceIdServiceNewToken() {
        String token = "tok-" + System.nanoTime();
        // Firebase keeps the token it hands to onNewToken (its store: sender id, scope "*")
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|000000000000|*", token).commit();
        Store.User account = server.store.user(signedIn("token@test.tr"));
        Robolectric.buildService(InstanceIDService.class).create().get().onNewToken(token);
        assertEquals(token, device().fbToken);
        waitFor("token on the account", () -> token.equals(account.fbToken));
        assertFalse(CONSTANTS.pref.getFBTokenStatus());
    }

    /** Job (MessagingService): with no account signed in the token can't be sent: it is marked to be sent again. */
    @Test
    public void messagingServiceNewTokenResend() {
        Robolectric.buildService(MessagingService.class).create().get().onNewToken("tok-2");
        assertEquals("tok-2", device().fbToken);
        waitFor("marked for resend", () -> CONSTANTS.pref.getFBTokenStatus());
    }
}
