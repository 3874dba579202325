package com.zalvezo.earnrealmoney;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import standin.server.Store;

/** Base of the account tests: a signed-in account (one per test class) and its home, the root LoginActivity. */
public abstract class AccountTest extends AppTest {
    protected Store.User u;

    @Before
    public void account() throws Exception {
        // Content providers are created first, as on a phone, before anything that relies on them.
        providers();
        // The class name goes into the email, so each test class gets its own account.
        u = server.store.user(signedIn(getClass().getSimpleName() + "@test.tr"));
        u.gaid = null;   // not yet tied to a device
        // The default preferences file is the package name plus "_preferences"; mode 0 is
        // MODE_PRIVATE.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("referans", u.refCode).commit();
        // These statics survive between tests in the same JVM, so they are reset before each test.
        LoginActivity.pointss = 0;
        LoginActivity.carCevirme = 0;
    }

    /** Opens the account home and waits for the account's info (points, next usage token) from the server. */
    protected ActivityController<LoginActivity> home() {
        // ULOT is cleared first so that the wait passes only on a fresh answer for this home.
        CONSTANTS.ULOT = "";
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor("account info", () -> CONSTANTS.ULOT.equals(u.ulot));
        return c;
    }

    /** What a stand-in route recorded per user (AccountRoutes keeps it to itself). */
    @SuppressWarnings("unchecked")
    protected static <T> Map<String, T> recorded(String field) {
        try {
            // get(null) reads a static field. A missing class or field fails the test as an
            // AssertionError.
            Field f = Class.forName("standin.server.AccountRoutes").getDeclaredField(field);
            f.setAccessible(true);
            return (Map<String, T>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
