package com.zalvezo.earnrealmoney.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.AccountTest;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.superUser.cAndRewardPoint;
import com.zalvezo.earnrealmoney.dialogs.superUser.offers;
import com.zalvezo.earnrealmoney.dialogs.superUser.timeControl;
import com.zalvezo.earnrealmoney.dialogs.usewin.useWinDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dialogs of the account home: rate the app, watch-and-earn offer, use-and-win, app-offer tracking. */
public class AccountDialogsTest extends AccountTest {
    /** Job: an account that has not rated is asked as its home loads: later asks again, no (2) and yes (3, the store opens) are recorded and not asked again. */
    @Test
    public void rateApp() {
        // The home shows the rate dialog as it loads, so the latest alert is that dialog.
        home();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();        // later
        home();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // "Later" records nothing, so the next home shows a new dialog rather than leaving the old
        // one as the latest.
        assertTrue(again != first && again.isShowing());
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The answer reaches the server asynchronously, hence the wait; 2 is the status for "no".
        waitFor("no recorded", () -> Integer.valueOf(2).equals(recorded("rateStatus").get(u.id)));
        home();
        // After "no", a further home shows no new alert, so the latest alert is still the one
        // answered.
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());

        // A fresh account has no rate status, so its home asks again.
        u = server.store.user(signedIn("rate-yes@test.tr"));
        home();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("yes recorded", () -> Integer.valueOf(3).equals(recorded("rateStatus").get(u.id)));
        // "Yes" opens the store search; the address is compared exactly, capital scheme included.
        assertEquals("Market://search?q=Sample+Studio", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** The account's marks: a super user gets its label on the next home, blocked offers are stored. */
    @Test
    public void superUserAndBlockedOffers() {
        // Both marks are reset in finally, so an assertion failure does not leave the account
        // marked.
        u.superUser = u.offersBlocked = true;
        try {
            home();
            assertTrue(CONSTANTS.pref.getAc());
            assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("BlockOffer", false));
            // The label is checked on a second home, after the first has stored the super-user
            // flag.
            assertEquals(View.VISIBLE, home().get().findViewById(R.id.centikText).getVisibility());
        } finally {
            u.superUser = u.offersBlocked = false;
        }
    }

    /** Job: the watch-and-earn offer names 1000 to 10000 points; "Video İzle" shows the rewarded ad (on an odd coin flip),
     *  closing it adds the points, stored, shown and sent on pause; no offer before the interval since the last one. */
    @Test
    public void watchAndEarnOffer() {
        // Cleared so that the wait below can only pass on the value the ad-unit fetch sets.
        CONSTANTS.AR = "";
        // Reset in finally, so later homes do not fetch ad units.
        server.store.settings.addProperty("ads_option", 1);   // the home's ads_options fetches the ad units
        ActivityController<LoginActivity> c;
        try {
            c = home();
            waitFor("ad units", () -> "standin-rewarded".equals(CONSTANTS.AR));
        } finally {
            server.store.settings.addProperty("ads_option", 0);
        }
        LoginActivity home = c.get();
        offers o = new offers(home);
        int before = u.points, count = CONSTANTS.pref.getClickedCount(), point = 0;
        // Both start as the rate dialog; the loop ends once a newer alert, the ad, becomes the
        // latest.
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog(), ad = rate;
        // Each try is a new flip, so 40 tries make missing the ad branch very unlikely.
        for (int i = 0; i < 40 && ad == rate; i++) {   // the offer's own coin flip picks the ad branch
            o.offer1();
            SweetAlertDialog offer = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            String text = offer.getContentText();
            // The points are the first word after the first text and a space, e.g. "<text1> 2500
            // <text2>" gives 2500.
            String[] words = text.substring(home.getString(R.string.videoizlekazan1).length() + 1).split(" ");
            point = Integer.parseInt(words[0]);
            assertTrue(text, point >= 1000 && point <= 10000);
            assertTrue(text.endsWith(" " + home.getString(R.string.videoizlekazan2)));
            offer.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            ad = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals("Ad: standin-rewarded", ((TextView) shadowOf(ad).getView()).getText().toString());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The spinner is the dialog shown just before the ad, second to last in the shown list.
        Dialog spinner = shown.get(shown.size() - 2);
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work, so the spinner is closed and the points applied before
        // the checks.
        shadowOf(getMainLooper()).idle();
        assertFalse(spinner.isShowing());
        final int earned = point;
        // pointss holds the points not yet sent; puan holds the total.
        assertEquals(earned, LoginActivity.pointss);
        assertEquals(before + earned, LoginActivity.puan);
        assertEquals(String.valueOf(before + earned), app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("puan", ""));
        assertEquals(app.getString(R.string.points) + " " + (before + earned),
                ((TextView) home.getSupportActionBar().getCustomView().findViewById(R.id.subitle_text)).getText().toString());
        // Each watched offer raises the clicked count by one.
        assertEquals(count + 1, CONSTANTS.pref.getClickedCount());
        // Pausing sends the pending points; once the answer is in, pointss is back to 0.
        c.pause();
        waitFor("points sent", () -> u.points == before + earned && LoginActivity.pointss == 0);   // the app has the answer

        // The last click was under a minute ago and the interval is 5 minutes, so none of the 20
        // tries may give an offer.
        CONSTANTS.cInterval = 5;
        assertEquals(0, new timeControl().karsilastir(CONSTANTS.pref.getClickedTime()));
        for (int i = 0; i < 20; i++) assertFalse(o.getOffer());
    }

    /** Job: "Video İzle" on the offer's even coin flip shows no ad and leaves no spinner over the home. */
    @Test
    public void watchAndEarnWithoutAd() {
        LoginActivity home = home().get();
        for (int i = 0; i < 40; i++) {
            AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
            // Each construction shows a new offer, whose confirm flips the coin again.
            new cAndRewardPoint(home, 1000);
            Dialog offer = ShadowDialog.getLatestDialog();
            ((SweetAlertDialog) offer).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            // No new alert means the even branch: the offer must still be the latest dialog, or
            // closed.
            if (ShadowAlertDialog.getLatestAlertDialog() == last) {
                assertTrue(d == offer || !d.isShowing());
                return;
            }
        }
    }

    /** Job: use-and-win lists the server's apps; a missing app's button opens its store page, the game box row shows its usage; an unknown user gets the server's message; a failed answer closes the spinner. */
    @Test
    public void useAndWin() {
        LoginActivity home = home().get();
        new useWinDialog(home, home);
        waitFor("apps", () -> dialogWith(R.id.use_win_appName) != null);
        ViewGroup rows = dialogWith(R.id.use_win_appName).findViewById(R.id.dialoglinear);
        // The server lists three apps: row 0 is the game box, row 1 the news app.
        assertEquals(3, rows.getChildCount());
        View box = rows.getChildAt(0), news = rows.getChildAt(1);
        assertEquals(View.INVISIBLE, box.findViewById(R.id.button_app_star).getVisibility());
        // The usage text is the played-game count, e.g. 4 games give "4 oyun oynandı".
        assertEquals(u.played.size() + " oyun oynandı", ((TextView) box.findViewById(R.id.use_win_appUsage)).getText().toString());
        // A missing app shows no usage, only its store button.
        assertEquals(View.INVISIBLE, news.findViewById(R.id.use_win_appUsage).getVisibility());
        news.findViewById(R.id.button_app_star).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.haber", shadowOf(app).getNextStartedActivity().getDataString());

        // Signed in with a user id the server does not know, so its message comes back as a toast.
        CONSTANTS.pref.writeLogin(1);
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("userid", "nobody").commit();
        new useWinDialog(home, home);
        waitFor("message", () -> "Kullanıcı bulunamadı".equals(ShadowToast.getTextOfLatestToast()));

        // A failed answer must still close the spinner.
        CONSTANTS.AUAW = server.base() + "/gone";   // answered with 404
        new useWinDialog(home, home);
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("spinner closed", () -> !spinner.isShowing());
    }

    /** Job: the update dialog's button records the opened app offer on the server. */
    @Test
    public void appOfferTracking() {
        home();
        new bakimdaDialog(CONSTANTS.a, "Yeni sürüm", "Güncelle", CONSTANTS.UBL, "Güncelleme", "");
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertEquals(CONSTANTS.UBL, shadowOf(app).getNextStartedActivity().getDataString());
        // The "" + turns a missing entry into "null", so the wait goes on until the offer is
        // recorded.
        waitFor("offer recorded", () -> ("" + recorded("offerClicks").get(u.id)).contains(CONSTANTS.UBL));
    }
}
