package com.zalvezo.earnrealmoney;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account home (root LoginActivity): points from the server, network check, the limits, points sent on pause, the GAID check. */
public class LoginActivityTest extends AccountTest {
    private static String subtitle(LoginActivity a) {
        return ((TextView) a.getSupportActionBar().getCustomView().findViewById(R.id.subitle_text)).getText().toString();
    }

    /** Job: the action bar shows the server's points (not the stored ones), and no network dialog while online. */
    @Test
    public void pointsInActionBar() {
        // The stored "puan" was written before this addition, so a matching subtitle proves the
        // server's total is shown rather than the stored one.
        server.store.add(u, 450000);
        LoginActivity a = home().get();
        // The subtitle ends with a space followed by the server's total.
        waitFor("subtitle", () -> subtitle(a).endsWith(" " + u.points));
        assertEquals(u.points, LoginActivity.puan);
        assertNull(dialogWith(R.id.dialogtv));
    }

    /** Job: offline, the network check dialog asks to check the connection. */
    @Test
    public void networkDialogOffline() {
        // Having no active network makes the check treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog d = dialogWith(R.id.dialogtv);
        assertEquals(app.getString(R.string.checkinternet), ((TextView) d.findViewById(R.id.dialogtv)).getText().toString());
    }

    /** Job: points earned are sent on pause and added on the server. */
    @Test
    public void pointsSentOnPause() {
        ActivityController<LoginActivity> c = home();
        int before = u.points;
        // This is set after home(), so the pause sends exactly 700.
        LoginActivity.pointss = 700;
        c.pause();
        waitFor("points added", () -> u.points == before + 700);
    }

    /** With the ad flag set, the points sent on pause are taken off what is left to send once the server has them. */
    @Test
    public void sentPointsTakenOffWithAdFlag() {
        ActivityController<LoginActivity> c = home();
        // AD_AC is a static flag; it is reset in finally so later tests run without it.
        CONSTANTS.AD_AC = true;
        try {
            LoginActivity.pointss = 700;
            c.pause();
            waitFor("sent points taken off", () -> LoginActivity.pointss == 0);
        } finally {
            CONSTANTS.AD_AC = false;
        }
    }

    /** The turn button and addpoint refuse past the limits (attempts over 1, over 20 turns, over 10000 points) and send at them. */
    @Test
    public void limits() {
        LoginActivity a = home().get();
        String limit = a.getString(R.string.cark_reklam_hatasi);
        // pointss is 0 after account(), so this first turn is allowed.
        a.turn.performClick();
        assertFalse(ShadowToast.showedToast(limit));
        // 10001 is one over the 10000 point limit.
        LoginActivity.pointss = 10001;
        a.turn.performClick();
        assertTrue(ShadowToast.showedToast(limit));

        // Each row breaks exactly one limit: points 10001, the second value 2, the third value 2,
        // or turns 21. The other values stay at their limits.
        for (int[] c : new int[][]{{10001, 1, 1, 20}, {10000, 2, 1, 20}, {10000, 1, 2, 20}, {10000, 1, 1, 21}}) {
            ShadowToast.reset();
            a.addpoint(u.id, 1, c[0], c[1], c[2], 0, 0, 0, c[3]);
            assertTrue(ShadowToast.showedToast(limit));
        }
        ShadowToast.reset();
        int before = u.points;
        // Every value at its limit exactly is accepted, sent, and added on the server.
        a.addpoint(u.id, 1, 10000, 1, 1, 0, 0, 0, 20);
        assertFalse(ShadowToast.showedToast(limit));
        waitFor("points added", () -> u.points == before + 10000);
    }

    /** Job: an account used on another device (its GAID not this one's) is signed out and the screen closes. */
    @Test
    public void gaidMismatchSignsOut() {
        u.gaid = "gaid-of-first-device";
        ActivityController<LoginActivity> c = home();
        // The test waits until this device's GAID is stored, so the pause compares it with the
        // account's.
        waitFor("this device's GAID", () -> CONSTANTS.pref.getGAID().equals("without_googleplay"));
        LoginActivity.pointss = 100;
        c.pause();
        waitFor("signed out", () -> CONSTANTS.pref.getLogin() == 0);
        // Signing out clears the stored GAID back to empty.
        assertEquals("", CONSTANTS.pref.getGAID());
        assertTrue(c.get().isFinishing());
    }
}
