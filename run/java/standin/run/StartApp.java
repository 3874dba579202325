// The start command (README): the stand-in server plus the app under Robolectric, as a phone would run it.
package standin.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * mvn -B test -Dtest=StartApp [-Dstart=login] [-Dopen=<activity class>]
 * Starts the stand-in server, opens game_platform.StarterActivity (or loginconcept.LoginActivity),
 * follows every activity the app starts, and prints and saves (target/screens) each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * screens numbers every shown screen so the saved files sort in the order they were reached.
     * current is the activity being settled and shown. pages holds the WebView-and-URL keys
     * already fetched, so each page is loaded once.
     */
    private int screens;
    private Activity current;
    private final Set<String> pages = new HashSet<>();

    @Test
    public void run() throws Exception {
        // Files from an earlier run are removed so the screens folder holds only this run.
        // listFiles gives null when the folder doesn't exist yet.
        File[] old = screensDir().listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        // The server has to be up before the providers and the first activity run, because they
        // may call it at once.
        StandInServer.start();
        // the app's process starts as on a phone: the manifest's content providers first (FirebaseInitProvider)
        for (ProviderInfo p : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        // The finally stops the server even when an activity fails to build or throws.
        try {
            // Only -Dstart=login opens the login screen. Any other value, or none, opens the
            // starter.
            String first = "login".equals(System.getProperty("start")) ? "loginconcept.LoginActivity" : "game_platform.StarterActivity";
            follow(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zalvezo.earnrealmoney." + first));
            String open = System.getProperty("open");
            // A value starting with "." is taken relative to the app package, e.g.
            // ".loginconcept.LoginActivity" becomes
            // com.zalvezo.earnrealmoney.loginconcept.LoginActivity. Any other value is used as a
            // full class name. It is opened after the first chain ends.
            if (open != null && !open.isEmpty())
                follow(new Intent().setClassName(RuntimeEnvironment.getApplication(), open.startsWith(".") ? "com.zalvezo.earnrealmoney" + open : open));
        } finally {
            StandInServer.stop();
        }
    }

    /** Opens the intent's activity, lets it settle, shows it (each tab too), then follows the activity it starts. */
    private void follow(Intent intent) throws Exception {
        // Each pass shows one activity. The loop ends once an activity starts none of the app's
        // activities.
        while (intent != null) {
            Class<?> c = Class.forName(intent.getComponent().getClassName());
            current = Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get();
            // Cleared so the next pass takes only an intent started by this activity.
            intent = null;
            Intent next = settle();
            show("");
            TabLayout tabs = find(current.getWindow().getDecorView(), TabLayout.class);
            // The tabs are tried only while nothing has been started. The first tab that starts an
            // activity stops the rest. The tab already selected was shown just above.
            for (int i = 0; next == null && tabs != null && i < tabs.getTabCount(); i++) {
                if (tabs.getSelectedTabPosition() == i) continue;
                tabs.getTabAt(i).select();
                next = settle();
                show("-tab" + i);
            }
            // This drains every intent started so far. Only the first one with a component is
            // followed; the rest, implicit ones included, are only printed.
            for (; next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (next.getComponent() != null && intent == null) intent = next;   // an activity of the app
                else System.out.println("(started: " + next + ")");
            }
        }
    }

    /** Runs the main looper until the app starts an activity or nothing changes for 3 s (at most 60 s). */
    private Intent settle() throws InterruptedException {
        // The fingerprint is the dialog count plus the visible texts. still is when it last
        // changed. Each round takes about 200 ms (100 idled, 100 slept), so a screen is settled
        // after roughly 15 unchanged rounds. Screens that keep changing end at the 60 s cap.
        String last = "";
        long still = System.currentTimeMillis(), end = still + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - still < 3000) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));   // the app's clock runs with the real one
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            View decor = current.getWindow().getDecorView();
            if (decor.getWidth() > 0 && decor.getHeight() > 0)   // a frame, as the phone's display draws (scrolls advance on draw)
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            // Page loads can change the texts, so they run before the fingerprint is taken.
            loadPages(decor);
            String now = shownDialogs().size() + texts(decor).toString();
            if (!now.equals(last)) { last = now; still = System.currentTimeMillis(); }
            Thread.sleep(100);
        }
        return null;
    }

    /** Plays the phone's WebView engine: fetches each newly loaded loopback page and reports the load to the client. */
    private void loadPages(View v) {
        if (v instanceof WebView) {
            String url = shadowOf((WebView) v).getLastLoadedUrl();
            // The key pairs the view's hash with the URL, so the same URL in a second WebView is
            // still fetched. javascript: URLs are script calls, not pages.
            if (url == null || url.startsWith("javascript:") || !pages.add(v.hashCode() + url)) return;
            int code = 0;
            try {
                // Only loopback pages are fetched. Any other URL, or a failed fetch, stays at code
                // 0 and is reported not loaded.
                if (url.startsWith("http://127.0.0.1:")) code = ((HttpURLConnection) new URL(escape(url)).openConnection()).getResponseCode();
            } catch (Exception e) { /* not loaded */ }
            System.out.println("(page " + url + ": " + (code == 200 ? "loaded" : "not loaded " + code) + ")");
            WebViewClient client = shadowOf((WebView) v).getWebViewClient();
            // The client hears of a load only for a 200, so the app's page callbacks run only for
            // pages the server served.
            if (code == 200 && client != null) {
                client.onPageStarted((WebView) v, url, null);
                client.onPageFinished((WebView) v, url);
            }
        } else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadPages(((ViewGroup) v).getChildAt(i));
    }

    /** As a browser sends it: characters a URI can't hold are %-escaped (UTF-8). */
    private static String escape(String url) {
        // Works on UTF-8 bytes, so one non-ASCII character becomes several escapes, e.g. "ü" gives
        // "%C3%BC". Such bytes are negative as Java bytes, which fails c > 32. The & 0xff keeps
        // them to two hex digits. "%" passes through, so an already escaped URL is left as it is.
        StringBuilder b = new StringBuilder();
        for (byte c : url.getBytes(StandardCharsets.UTF_8))
            if (c > 32 && c < 127 && "\"<>\\^`{|} ".indexOf(c) < 0) b.append((char) c);
            else b.append(String.format("%%%02X", c & 0xff));
        return b.toString();
    }

    /**
     * Only dialogs still showing whose context leads back to the current activity count. Dialogs
     * left over from earlier screens are left out.
     */
    private List<Dialog> shownDialogs() {
        List<Dialog> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && owner(d.getContext()) == current) r.add(d);
        return r;
    }

    /**
     * Unwraps wrapping contexts, such as themed ones. It stops at the first Activity, since an
     * Activity is itself a ContextWrapper.
     */
    private static Context owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    private void show(String part) throws Exception {
        // Gives names like "3-LoginActivity-tab1". The counter keeps them unique when the same
        // activity is reached again.
        String name = ++screens + "-" + current.getClass().getSimpleName() + part;
        System.out.println("=== screen " + name + ": " + current.getClass().getName() + (current.isFinishing() ? " (finished)" : ""));
        View decor = current.getWindow().getDecorView();
        System.out.println("texts: " + texts(decor));
        TabLayout tabs = find(decor, TabLayout.class);
        if (tabs != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            System.out.println("tabs: " + titles + ", selected: " + tabs.getSelectedTabPosition());
        }
        // Each dialog is saved after its activity as name-dialog1, name-dialog2 and so on.
        save(decor, name);
        int n = 0;
        for (Dialog d : shownDialogs()) {
            System.out.println("dialog " + d.getClass().getName() + ": " + texts(d.getWindow().getDecorView()));
            save(d.getWindow().getDecorView(), name + "-dialog" + (++n));
        }
    }

    private static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        collect(v, r);
        return r;
    }

    /**
     * A hidden or off-screen view is skipped together with its children. A TextView with no text
     * contributes its hint, in brackets.
     */
    private static void collect(View v, List<String> r) {
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) r.add(((TextView) v).getText().toString());
        else if (v instanceof TextView && ((TextView) v).getHint() != null) r.add("[" + ((TextView) v).getHint() + "]");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), r);
    }

    /**
     * Searches depth first and returns the first match, the view itself included, or null.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    private static void save(View v, String name) throws Exception {
        // A view that has not been laid out has no size and can't be drawn into a bitmap, so
        // nothing is saved.
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = screensDir();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + new File(dir, name + ".png"));
    }

    private static File screensDir() {
        // -DbuildDir moves the folder; by default it is target/screens.
        return new File(System.getProperty("buildDir", "target"), "screens");
    }
}
