// The start command (README): the stand-in server plus the app under Robolectric, as a phone would run it.
package standin.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.ArrayList;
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
    private int screens;

    @Test
    public void run() throws Exception {
        StandInServer.start();
        try {
            String first = "login".equals(System.getProperty("start")) ? "loginconcept.LoginActivity" : "game_platform.StarterActivity";
            follow(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.zalvezo.earnrealmoney." + first));
            String open = System.getProperty("open");
            if (open != null && !open.isEmpty())
                follow(new Intent().setClassName(RuntimeEnvironment.getApplication(), open.startsWith(".") ? "com.zalvezo.earnrealmoney" + open : open));
        } finally {
            StandInServer.stop();
        }
    }

    /** Opens the intent's activity, lets it settle, shows it, then does the same for each activity it starts. */
    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            Class<?> c = Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class), intent).setup().get();
            intent = null;
            Intent next = settle();
            show(a);
            for (; next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                if (next.getComponent() != null && intent == null) intent = next;   // an activity of the app
                else System.out.println("(started: " + next + ")");
            }
        }
    }

    /** Runs the main looper until the app starts an activity or nothing changes for 3 s (at most 60 s). */
    private Intent settle() throws InterruptedException {
        String last = "";
        long still = System.currentTimeMillis(), end = still + 60000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - still < 3000) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            String now = shownDialogs().size() + texts(currentDecor()).toString();
            if (!now.equals(last)) { last = now; still = System.currentTimeMillis(); }
            Thread.sleep(100);
        }
        return null;
    }

    private View currentDecor() {
        Activity a = com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.currentActivity;
        return a == null ? null : a.getWindow().getDecorView();
    }

    private List<Dialog> shownDialogs() {
        List<Dialog> r = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) r.add(d);
        return r;
    }

    private void show(Activity a) throws Exception {
        String name = a.getClass().getSimpleName();
        System.out.println("=== screen " + (++screens) + ": " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
        System.out.println("texts: " + texts(a.getWindow().getDecorView()));
        List<String> tabs = new ArrayList<>();
        tabs(a.getWindow().getDecorView(), tabs);
        if (!tabs.isEmpty()) System.out.println("tabs: " + tabs);
        save(a.getWindow().getDecorView(), screens + "-" + name);
        int n = 0;
        for (Dialog d : shownDialogs()) {
            System.out.println("dialog " + d.getClass().getName() + ": " + texts(d.getWindow().getDecorView()));
            save(d.getWindow().getDecorView(), screens + "-" + name + "-dialog" + (++n));
        }
    }

    private static List<String> texts(View v) {
        List<String> r = new ArrayList<>();
        collect(v, r);
        return r;
    }

    private static void collect(View v, List<String> r) {
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) r.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), r);
    }

    private static void tabs(View v, List<String> r) {
        if (v instanceof TabLayout)
            for (int i = 0; i < ((TabLayout) v).getTabCount(); i++) r.add(String.valueOf(((TabLayout) v).getTabAt(i).getText()));
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tabs(((ViewGroup) v).getChildAt(i), r);
    }

    private static void save(View v, String name) throws Exception {
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File dir = new File(System.getProperty("buildDir", "target"), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + new File(dir, name + ".png"));
    }
}
