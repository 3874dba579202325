package com.zalvezo.earnrealmoney;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server in-process (once), the configuration loaded as a start loads it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    protected Application app;
    protected org.robolectric.android.controller.ActivityController<com.zalvezo.earnrealmoney.game_platform.MainActivity> box;

    @Before
    public void loadConfig() throws Exception {
        server = StandInServer.start();   // sets the properties the stand-in MyLibrary reads: before TestNDK loads
        server.down = null;               // every path answers again after a test that took one down
        app = RuntimeEnvironment.getApplication();
        new TestNDK().jsonParser();
        // Both CONSTANTS classes share one sharedPref instance, so a write through either one is
        // seen by the other.
        CONSTANTS.pref = new sharedPref(app);
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.pref = CONSTANTS.pref;
    }

    /** Runs the main looper until the condition holds (requests answer on their own threads); fails after 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        // The loop polls every 20 ms for up to 10000 ms. Each round drains the main looper so that
        // callbacks posted from request threads get to run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // An interrupt ends the wait early and falls through to fail.
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /** StarterActivity as the launcher opens it, on a fresh start's game lists. */
    protected com.zalvezo.earnrealmoney.game_platform.StarterActivity starter() {
        // These lists are static and would otherwise carry over entries from an earlier test.
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.infos.clear();
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.modelMainPageGames.clear();
        com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.PAYMENTHISTORY.clear();
        return Robolectric.buildActivity(com.zalvezo.earnrealmoney.game_platform.StarterActivity.class).setup().get();
    }

    /** A start of the game box: StarterActivity registers the device, sends Login and opens MainActivity once the games are in. */
    protected com.zalvezo.earnrealmoney.game_platform.MainActivity gameBox() {
        starter();
        // peek leaves the intent queued, so the next line can still take it.
        waitFor("the games", () -> shadowOf(app).peekNextStartedActivity() != null);
        // MainActivity is built from the intent StarterActivity started, so it sees the same
        // extras.
        box = Robolectric.buildActivity(com.zalvezo.earnrealmoney.game_platform.MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return box.get();
    }

    /** Signs an account in on the server's side and stores it as loginMethod does. */
    protected String signedIn(String email) {
        StandInServer s = server;
        standin.server.Store.User u = s.store.byEmail(email);
        if (u == null) u = s.store.signUp(email, "secret1", "Test " + email.charAt(0));
        CONSTANTS.pref.writeLogin(1);
        // These are the keys sharedPref reads, written into the same default preferences file.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("userid", u.id).putString("name", u.name).putString("puan", "" + u.points).commit();
        return u.id;
    }

    /** As a phone starts the app's process: the merged manifest's content providers (FirebaseInitProvider) first. */
    protected void providers() throws Exception {
        // Each provider class is loaded by its manifest name and created with its own
        // ProviderInfo.
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
    }

    /** The showing dialog that holds the view, or null. */
    protected static android.app.Dialog dialogWith(int viewId) {
        // Only a showing dialog counts, so a dismissed dialog that held the view is skipped.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }
}
