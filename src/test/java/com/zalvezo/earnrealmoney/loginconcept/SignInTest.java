package com.zalvezo.earnrealmoney.loginconcept;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen (loginconcept.LoginActivity): the privacy dialog, sign in, sign up. */
public class SignInTest extends AppTest {
    /** The start's device registration answers within the test, not into the next one's preferences. */
    @After
    public void registered() {
        // The same wait is called in the middle of `privacyDialog`, so the registration from the
        // first start is finished before that test starts the screen again.
        waitFor("device registration", () -> CONSTANTS.pref.getUserID() != null);
    }

    /**
     * `setup()` drives the activity to the resumed state. The positive click accepts the privacy
     * dialog. Idling the main looper then runs what that click and the start posted, so the form
     * is ready before anything is typed.
     */
    private LoginActivity open() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog only appears while acceptance is not yet stored, and the tests may run in any
        // order, so both cases are handled.
        if (privacy != null && privacy.isShowing()) privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Job: the privacy dialog on first start; refusing leaves the screen and asks again, accepting is kept. */
    @Test
    public void privacyDialog() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.privacy_dialog_title), shadowOf(d).getTitle().toString());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
        registered();                                      // the next starts send no registration of their own

        // A second start still shows the dialog, because refusing stored no acceptance.
        Robolectric.buildActivity(LoginActivity.class).setup();
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // Without this reset, `getLatestAlertDialog` would still return the dialog accepted above,
        // and the null check below could not show that the third start opened none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Job: sign in with the form; a wrong password shows the server's message, the right one stores the account and opens account mode. */
    @Test
    public void signIn() {
        // The store outlives single runs, so an account left from an earlier run is reused instead
        // of being signed up twice. The right password is "dogru1" either way.
        Store.User u = server.store.byEmail("signin@test.tr");
        if (u == null) u = server.store.signUp("signin@test.tr", "dogru1", "Ada Yıldız");
        LoginActivity a = open();
        type(a, R.id.signin_login_email, u.email);
        type(a, R.id.signin_login_password, "yanlis");
        a.findViewById(R.id.signin_btn_login).performClick();
        waitFor("refused", () -> ShadowToast.getLatestToast() != null);
        assertEquals("E-posta veya şifre hatalı", ShadowToast.getTextOfLatestToast());

        type(a, R.id.signin_login_password, "dogru1");
        a.findViewById(R.id.signin_btn_login).performClick();
        // `peekNextStartedActivity` leaves the intent in the queue for polling;
        // `getNextStartedActivity` then takes it out to be inspected.
        waitFor("account mode", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A stored login value of 1 is what the test takes as account mode.
        assertEquals(1, CONSTANTS.pref.getLogin());
        // The server's account id is stored under the cark user id. This is separate from
        // `getUserID`, which the device registration fills.
        assertEquals(u.id, CONSTANTS.pref.getCarkUserID());
        assertEquals(u.name, CONSTANTS.pref.getName());
        assertTrue(a.isFinishing());
    }

    /** Job: sign up turns to the sign-in form with the account made (and its inviter); a used e-mail is refused. */
    @Test
    public void signUp() {
        Store.User inviter = server.store.newUser("inviter-gaid");
        // `nanoTime` makes the e-mail new on each run, so the first sign-up never hits the
        // duplicate check that the second half of the test relies on.
        String email = "yeni" + System.nanoTime() + "@test.tr";
        LoginActivity a = open();
        a.findViewById(R.id.signin_to_register).performClick();
        type(a, R.id.signin_reg_name, "Can Demir");
        type(a, R.id.signin_reg_email, email);
        type(a, R.id.signin_reg_password, "gizli1");
        // The inviter is a fresh device user from the store. Its referral code should make the
        // server record the new account's `refBy` as the inviter's id.
        type(a, R.id.signin_reg_ref, inviter.refCode);
        a.findViewById(R.id.signin_btn_register).performClick();
        waitFor("signed up", () -> LoginActivity.kayitEdildimi);
        assertEquals(View.VISIBLE, a.findViewById(R.id.signin_login_form).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.signin_register_form).getVisibility());
        Store.User u = server.store.byEmail(email);
        assertEquals("Can Demir", u.name);
        assertEquals(inviter.id, u.refBy);

        // The flag is static and stays true after the first sign-up. Clearing it lets the wait and
        // the `assertFalse` below tell a refusal apart from the earlier success.
        LoginActivity.kayitEdildimi = false;
        a.findViewById(R.id.signin_to_register).performClick();
        // Nothing is typed again. The test expects the register fields still to hold the earlier
        // values, so the same e-mail is sent a second time.
        a.findViewById(R.id.signin_btn_register).performClick();
        // The wait is for this exact text rather than any toast, so a toast left from the first
        // sign-up cannot end it early.
        waitFor("refused", () -> "Bu e-posta adresi zaten kayıtlı".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginActivity.kayitEdildimi);
        assertEquals(View.VISIBLE, a.findViewById(R.id.signin_register_form).getVisibility());
    }
}
