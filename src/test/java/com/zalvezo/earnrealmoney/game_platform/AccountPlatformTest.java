package com.zalvezo.earnrealmoney.game_platform;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvezo.earnrealmoney.AccountTest;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.ControlDialog;
import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.AppsamuraiFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.GorevlerFragment;
import com.zalvezo.earnrealmoney.game_platform.tablayout.TabLayoutFragment;
import com.zalvezo.earnrealmoney.game_platform.utils.CryptoHandler;
import com.zalvezo.earnrealmoney.game_platform.utils.JavaScriptInterface;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.zalvezo.earnrealmoney.game_platform.GameBoxTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountPlatformTest extends AccountTest {
    /**
     * Counts the bar's cells drawn in white, that is the filled states.
     */
    static int filled(ViewGroup bar) {
        int n = 0;
        for (int i = 0; i < bar.getChildCount(); i++) if (((TextView) bar.getChildAt(i)).getCurrentTextColor() == Color.WHITE) n++;
        return n;
    }

    /** Jobs: timer bar (a state a minute, five at most) and the play-time check in account mode: the solved sum sends the time, the account is paid, the bar restarts. */
    @Test
    public void checkPaysAndRestartsTimerBar() {
        MainActivity m = gameBox();
        waitFor("account info", () -> com.zalvezo.earnrealmoney.CONSTANTS.PDPT.contains("user_id=" + u.id));
        ViewGroup bar = m.findViewById(R.id.timer_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1, filled(bar));
        int before = u.points, puan = com.zalvezo.earnrealmoney.CONSTANTS.puan;
        // The run started 3 minutes and 0.5 seconds ago; six more idle minutes must stop at five
        // states.
        CONSTANTS.runTime = System.currentTimeMillis() - 180500;
        CONSTANTS.SEC = 0;
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(5, filled(bar));
        new ControlDialog(m, true);                                       // as adsControl's check shows it
        Dialog d = GameBoxTest.shown(R.id.calculator_sonuc);
        View v = d.getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.calculator_sonuc)).setText("" + (Integer.parseInt(text(v, R.id.calculator_sayi1)) + Integer.parseInt(text(v, R.id.calculator_sayi2))));
        d.findViewById(R.id.calculator_hesapla).performClick();
        // Solving the check starts the bar again at one state.
        assertEquals(1, filled(bar));
        waitFor("points paid", () -> com.zalvezo.earnrealmoney.CONSTANTS.puan != puan);   // the app has the server's answer
        // The app's points go up by as much as the server's.
        assertEquals(u.points - before, com.zalvezo.earnrealmoney.CONSTANTS.puan - puan);
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, filled(bar));                                     // counting again from the first state
    }

    /** Job: the account's offer wall page: AGOWL with the account's id, its bottom-bar functions, the history address the page reads kept, and each offer page's info header holding the account. */
    @Test
    public void accountOfferWall() throws Exception {
        MainActivity m = gameBox();
        WebView web = GameBoxTest.page(m, AdgateFragment.class).getView().findViewById(R.id.gameWebView);
        ShadowWebView sw = shadowOf(web);
        String wall = sw.getLastLoadedUrl();
        // The wall address is AGOWL, then the account id, then a query.
        assertTrue(wall, wall.startsWith(com.zalvezo.earnrealmoney.CONSTANTS.AGOWL + u.id + "?"));
        assertTrue(sw.getJavascriptInterface("AndroidFunction") instanceof JavaScriptInterface);
        // Takes the first fetch('…') address from the page's own script; once the client has seen
        // that request, the address is kept as the history link.
        java.util.regex.Matcher fetch = java.util.regex.Pattern.compile("fetch\\('([^']+)'").matcher(GameBoxTest.get(wall.split("\\?")[0]));
        assertTrue(fetch.find());
        sw.getWebViewClient().shouldInterceptRequest(web, fetch.group(1));
        assertEquals(fetch.group(1), CONSTANTS.ADGATE_TASK_HISTORY_LINK);
        // The offer wall's header holds the id as is; the other two pages encrypt it again inside
        // the header.
        assertEquals(u.id, header(GameBoxTest.page(m, AdgateFragment.class)).getString(CONSTANTS.SK2));
        for (Class<? extends Fragment> c : java.util.Arrays.asList(AppsamuraiFragment.class, GorevlerFragment.class))
            assertEquals(u.id, new CryptoHandler().getDecrypted(header(GameBoxTest.page(m, c)).getString(CONSTANTS.SK2)));
    }

    /** The encrypted info header a page's WebView was loaded with. */
    static JSONObject header(Fragment page) throws Exception {
        WebView web = page.getView().findViewById(R.id.gameWebView);
        // The "info" header decrypts to JSON.
        return new JSONObject(new CryptoHandler().getDecrypted(shadowOf(web).getLastAdditionalHttpHeaders().get("info")));
    }

    /** Job: the tabs after the activity is recreated: the tab fragment on top shows every page in its own pager. */
    @Test
    public void tabsAfterRecreate() {
        gameBox();
        // Recreating restores the fragments, so the tab fragment is looked up by type.
        box.recreate();
        Fragment tabs = null;
        for (Fragment f : box.get().getSupportFragmentManager().getFragments()) if (f instanceof TabLayoutFragment) tabs = f;
        ViewPager pager = tabs.getView().findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // All five pages are attached to the pager, not only the one on screen.
        assertEquals(5, pager.getChildCount());
    }
}
