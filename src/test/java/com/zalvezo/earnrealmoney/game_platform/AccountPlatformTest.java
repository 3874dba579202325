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
import com.zalvezo.earnrealmoney.game_platform.utils.JavaScriptInterface;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.zalvezo.earnrealmoney.game_platform.GameBoxTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountPlatformTest extends AccountTest {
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
        CONSTANTS.runTime = System.currentTimeMillis() - 180500;
        CONSTANTS.SEC = 0;
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(5, filled(bar));
        new ControlDialog(m, true);                                       // as adsControl's check shows it
        Dialog d = GameBoxTest.shown(R.id.calculator_sonuc);
        View v = d.getWindow().getDecorView();
        ((EditText) d.findViewById(R.id.calculator_sonuc)).setText("" + (Integer.parseInt(text(v, R.id.calculator_sayi1)) + Integer.parseInt(text(v, R.id.calculator_sayi2))));
        d.findViewById(R.id.calculator_hesapla).performClick();
        assertEquals(1, filled(bar));
        waitFor("points paid", () -> com.zalvezo.earnrealmoney.CONSTANTS.puan != puan);   // the app has the server's answer
        assertEquals(u.points - before, com.zalvezo.earnrealmoney.CONSTANTS.puan - puan);
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, filled(bar));                                     // counting again from the first state
    }

    /** Job: the account's offer wall page: AGOWL with the account's id, its bottom-bar functions, and the history address the page reads kept. */
    @Test
    public void accountOfferWall() throws Exception {
        MainActivity m = gameBox();
        WebView web = GameBoxTest.page(m, AdgateFragment.class).getView().findViewById(R.id.gameWebView);
        ShadowWebView sw = shadowOf(web);
        String wall = sw.getLastLoadedUrl();
        assertTrue(wall, wall.startsWith(com.zalvezo.earnrealmoney.CONSTANTS.AGOWL + u.id + "?"));
        assertTrue(sw.getJavascriptInterface("AndroidFunction") instanceof JavaScriptInterface);
        java.util.regex.Matcher fetch = java.util.regex.Pattern.compile("fetch\\('([^']+)'").matcher(GameBoxTest.get(wall.split("\\?")[0]));
        assertTrue(fetch.find());
        sw.getWebViewClient().shouldInterceptRequest(web, fetch.group(1));
        assertEquals(fetch.group(1), CONSTANTS.ADGATE_TASK_HISTORY_LINK);
    }
}
