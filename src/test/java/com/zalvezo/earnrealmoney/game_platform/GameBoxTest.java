/*
 * Drives the game-box screens end to end under Robolectric. Each test opens MainActivity through
 * gameBox(), or StarterActivity through starter(), clicks real views, and then checks both what is
 * on screen and what server.store recorded. The static helpers read tab titles, list row names,
 * the topmost fragment, shown dialogs and view text, so assertions compare what a user would see.
 * Network replies arrive later, so checks on them poll a condition through waitFor instead of
 * asserting at once. server.down names an API path that answers without success until it is set
 * back to null.
 */
package com.zalvezo.earnrealmoney.game_platform;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.santalu.emptyview.EmptyView;
import com.zalvezo.earnrealmoney.a.picinApisi.ads_options;
import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateGlobalFragment;
import com.zalvezo.earnrealmoney.game_platform.requests.main_buttons.GetGamesFromMainButtons;
import com.zalvezo.earnrealmoney.game_platform.utils.JavaScriptInterface;

import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameBoxTest extends AppTest {
    /**
     * Reads the text of every tab in R.id.tab_layout, in tab order; the "" + concatenation turns a
     * tab with null text into "null" instead of throwing.
     */
    static List<String> tabs(View root) {
        TabLayout t = root.findViewById(R.id.tab_layout);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) r.add("" + t.getTabAt(i).getText());
        return r;
    }

    /** Jobs: start and config, register device, load games (MainActivity opens once, with them), game-box tabs with the server's games. */
    @Test
    public void startShowsServerGames() {
        MainActivity m = gameBox();
        assertFalse(m.isFinishing());
        // A stored user ID shows that device registration finished before the activity came up.
        assertNotNull(CONSTANTS.pref.getUserID());
        assertNotNull(server.store.user(CONSTANTS.pref.getUserID()));
        // Uses >= rather than equality: the loaded games list must hold at least every game the
        // server store has.
        assertTrue(CONSTANTS.infos.size() >= server.store.games.size());
        View root = m.getWindow().getDecorView();
        // The game box has four tabs, and the one at index 1 carries the games_text title.
        assertEquals(4, tabs(root).size());
        assertEquals(m.getString(R.string.games_text), tabs(root).get(1));
        ListView list = root.findViewById(R.id.game_list);
        List<String> names = new ArrayList<>();
        // Each row is built fresh with a null convertView, so the names come out in adapter order
        // with no recycled view in between.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.game_row_name)).getText().toString());
        // Passing names.toString() as the message prints the whole list if the first server game
        // is missing.
        assertTrue(names.toString(), names.contains(server.store.games.get(0).name));
    }

    /**
     * When a row has no game_row_name child, the row itself is cast to TextView, so both kinds of
     * row layout can be read; a row that is neither throws ClassCastException.
     */
    static List<String> names(ListView list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView t = v.findViewById(R.id.game_row_name);
            r.add((t != null ? t : (TextView) v).getText().toString());
        }
        return r;
    }

    /**
     * Takes the last fragment the support manager lists as the one on top; with no fragments at
     * all, get(-1) throws IndexOutOfBoundsException.
     */
    static Fragment top(MainActivity m) {
        List<Fragment> f = m.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    /**
     * Returns the first dialog that is still showing and contains viewId, or null, so it can also
     * serve as a waitFor condition.
     */
    static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    /** Job: search through the bar: the results page is tagged with the text and lists the matching games. */
    @Test
    public void search() {
        MainActivity m = gameBox();
        Store.Game g = server.store.games.get(1);
        // Going by the clicks below, child 0 of the bar is the placeholder, child 1 the text field
        // and child 2 the search button.
        ViewGroup bar = MainActivity.searchBar;
        bar.getChildAt(0).performClick();                                  // the placeholder opens the field
        // the field has the window's focus; Robolectric's getCurrentFocus reads only what the host sets
        shadowOf(m).setCurrentFocus(m.getWindow().getDecorView().findFocus());
        assertEquals(bar.getChildAt(1), m.getCurrentFocus());
        ((EditText) bar.getChildAt(1)).setText(g.name);
        bar.getChildAt(2).performClick();                                  // search button confirms
        // The results page counts as open once the top fragment's tag equals the searched name.
        waitFor("results", () -> g.name.equals(top(m).getTag()));
        List<String> found = names(top(m).getView().findViewById(R.id.game_list));
        // The page must list exactly as many games as the server's own search returns for the same
        // text.
        assertEquals("" + server.store.search(g.name).size(), "" + found.size());
        assertTrue(found.contains(g.name));
        // After the search, the bar's placeholder keeps showing the searched text.
        assertEquals(g.name, MainActivity.searchBar.getPlaceHolderText());
    }

    /** Jobs: play a game from the list (stored as played, sent to the server, the played list shows it) and report a bug. */
    @Test
    public void playReportAndPlayedList() {
        MainActivity m = gameBox();
        ListView list = m.findViewById(R.id.game_list);
        // g is the server's record of the first game in the loaded list, which is the game the
        // click at position 0 opens.
        Store.Game g = server.store.game(CONSTANTS.infos.get(0).getId());
        list.performItemClick(null, 0, 0);
        // Idling the main looper runs the posted fragment transaction, so the game page is on top
        // before the tag is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("oyunlar", top(m).getTag());
        Store.User u = server.store.user(CONSTANTS.pref.getUserID());
        waitFor("played on the server", () -> u.played.contains(g.id));
        // The local database also stores the played game, looked up by its game id.
        assertEquals(g.name, new com.zalvezo.earnrealmoney.game_platform.database.GamesDao(m).getGamesFromID(g.id).getName());

        m.findViewById(R.id.game_play_bug_report_button).performClick();
        Dialog report = shown(R.id.report_aciklama_edittext);
        ((EditText) report.findViewById(R.id.report_aciklama_edittext)).setText("Oyun donuyor");
        server.down = "/api/game_report_user.php";                         // a non-success answer frees the screen
        report.findViewById(R.id.report_gonder_Button).performClick();
        // The latest dialog is the one the send click opened, not the report dialog itself.
        Dialog sending = ShadowDialog.getLatestDialog();
        waitFor("the sending dialog closed", () -> !sending.isShowing());
        // After the failed send, the report dialog stays open, so the same text can be sent again.
        assertTrue(report.isShowing());
        server.down = null;
        report.findViewById(R.id.report_gonder_Button).performClick();
        waitFor("report answer", () -> !report.isShowing());
        // A successful report ends with a toast whose text contains "#".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("#"));

        View topBar2 = m.findViewById(R.id.topBar2);
        // Full-screen mode hides topBar2.
        m.findViewById(R.id.game_play_full_screen_button).performClick();
        assertEquals(View.GONE, topBar2.getVisibility());
        m.onBackPressed();                                                 // a game's first back only arms it
        m.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Two backs leave the game page and bring back the list screen, with the search bar and
        // the random button visible.
        assertFalse(top(m) instanceof PlayGameFragment);
        assertTrue(m.findViewById(R.id.searchBar).isShown() && m.findViewById(R.id.game_play_random_button).isShown());
        TabLayout tabs = m.findViewById(R.id.tab_layout);
        // Tab 2 holds the played list; idling lets its page attach before page() looks for it.
        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        ListView played = page(m, com.zalvezo.earnrealmoney.game_platform.game_list.GamePlayedFragment.class).getView().findViewById(R.id.game_list);
        // Exactly one game has been played, so the played list shows only its name.
        assertEquals("[" + g.name + "]", names(played).toString());
    }

    /** Jobs: welcome dialog on first open, and the invite code sent from it closes both dialogs. */
    @Test
    public void welcomeAndInviteCode() {
        MainActivity m = gameBox();
        Dialog welcome = shown(R.id.firstpage_invite_textview);
        // The dialog's context is a theme wrapper around MainActivity, so the welcome dialog
        // belongs to this activity.
        assertEquals(m, ((android.view.ContextThemeWrapper) welcome.getContext()).getBaseContext());
        welcome.findViewById(R.id.firstpage_invite_textview).performClick();
        Dialog code = shown(R.id.editFullName);
        // A second user on the server supplies a real referral code to enter.
        Store.User friend = server.store.newUser("friend-gaid");
        ((EditText) code.findViewById(R.id.editFullName)).setText(friend.refCode);
        code.findViewById(R.id.okbutton).performClick();
        waitFor("both closed", () -> !code.isShowing() && !welcome.isShowing());
        // Sending the friend's code credits points to that friend's account.
        assertTrue(friend.points > 0);
    }

    /** Job: random game from the tab screen (played on the server); a second one replaces the first instead of stacking. */
    @Test
    public void randomGame() {
        MainActivity m = gameBox();
        Store.User u = server.store.user(CONSTANTS.pref.getUserID());
        View random = m.findViewById(R.id.game_play_random_button);
        random.performClick();
        waitFor("a game", () -> top(m) instanceof PlayGameFragment);
        // The game page's game_link argument is parsed as the numeric game id the server later
        // records as played.
        int first = Integer.parseInt(top(m).getArguments().getString("game_link"));
        waitFor("played on the server", () -> u.played.contains(first));
        // The random button's lock is released once the first game has opened.
        assertFalse(CONSTANTS.randomButtonLock);
        random.performClick();
        waitFor("another game", () -> top(m).getView() != null && !("" + first).equals(top(m).getArguments().getString("game_link")));
        // The second random game replaces the first, so the back stack keeps one entry instead of
        // two.
        assertEquals(1, m.manager.getBackStackEntryCount());
        // Both random games reach the server as separate plays.
        waitFor("played on the server", () -> u.played.size() == 2);
        server.down = "/api/ARGL";                                         // a non-success answer frees the button
        random.performClick();
        // The failed request both releases the button lock and shows the error cover.
        waitFor("the error page", () -> !CONSTANTS.randomButtonLock && errorShown(m));
    }

    /** Job: maintenance dialog at start: StarterActivity stays with it; update opens the store page, close closes it. */
    @Test
    public void maintenanceKeepsTheStart() {
        // Turns maintenance on in the server settings before the start screen reads them.
        server.store.settings.addProperty("maintenance", true);
        try {
            StarterActivity s = starter();
            // Waits until no thread whose class name starts with StarterActivity's name is alive,
            // so the start's background check has finished; the idle after it runs what that check
            // posted to the main thread.
            waitFor("the start's check", () -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getClass().getName().startsWith(StarterActivity.class.getName())));
            shadowOf(getMainLooper()).idle();
            assertFalse(s.isFinishing());
            // While maintenance is on, no next activity is started.
            assertNull(shadowOf(app).peekNextStartedActivity());
            SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(server.store.settings.get("maintenance_title").getAsString(), d.getTitleText());
            d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
            // Confirm opens the store page under the server's base address.
            assertEquals(server.base() + "/ndk/page/store", shadowOf(app).getNextStartedActivity().getDataString());
            d.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the dialog's closing animation
            assertFalse(d.isShowing());
        } finally {
            // Both the server flag and the static CONSTANTS.isBakimdami are reset even if an
            // assertion fails, since they would otherwise hold maintenance on for later tests.
            server.store.settings.addProperty("maintenance", false);
            CONSTANTS.isBakimdami = false;
        }
    }

    /** Job: payouts list: a returning device's payment requests, from the server's payment_history, on the payouts tab. */
    @Test
    public void payoutsList() {
        // Builds a returning device: a server user with a balance and one payment request,
        // recorded before the app starts.
        Store.User u = server.store.newUser("payout-gaid");
        server.store.add(u, 10000);
        Store.Payment p = server.store.pay(u, 10000, 10, "papara", "", "123", "Ali");
        // Writing this user's ID before gameBox() makes the app start as that existing user, not a
        // newly registered one.
        com.zalvezo.earnrealmoney.CONSTANTS.pref.writeUserID(u.id);
        MainActivity m = gameBox();
        ((TabLayout) m.findViewById(R.id.tab_layout)).getTabAt(3).select();
        ListView list = m.findViewById(R.id.paypal_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The payment of 10 is shown as "10$", still under review, with the date the server
        // stored.
        assertEquals("10$", text(row, R.id.amountLabel));
        assertEquals(m.getString(R.string.inreview), text(row, R.id.paymentStatusTextview));
        assertEquals(p.date, text(row, R.id.paymentDateTextview));
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Tab pages live in child fragment managers, so this searches every top-level fragment's
     * children and returns the first instance of c, or null.
     */
    static <T extends Fragment> T page(MainActivity m, Class<T> c) {
        for (Fragment t : m.getSupportFragmentManager().getFragments())           // the tab pages are the tab fragment's children
            for (Fragment f : t.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** Job: invite friends: email, WhatsApp and SMS carry the invite text with the user's code and the store link; copy puts it on the clipboard. */
    @Test
    public void inviteFriends() {
        MainActivity m = gameBox();
        String code = server.store.user(CONSTANTS.pref.getUserID()).refCode;
        // Builds the expected invite text by putting the user's code in place of QWERTY and the
        // market link in place of @@@.
        String message = m.getString(R.string.invnine).replace("QWERTY", code).replace("@@@", CONSTANTS.APPMARKETLINK);
        // Guards the expected text itself, so the later equality checks cannot pass on an
        // unreplaced template.
        assertTrue(message.contains(code) && !message.contains("@@@"));
        page(m, AdgateGlobalFragment.class).getView().findViewById(R.id.referans_include).performClick();
        // The share dialog is the one holding the copy button.
        Dialog d = shown(R.id.copy);
        d.findViewById(R.id.email).performClick();
        // The email intent is wrapped in a chooser, so the real mail intent is read from
        // EXTRA_INTENT of the started activity.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));
        d.findViewById(R.id.whats).performClick();
        Intent whats = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", whats.getPackage());
        assertEquals(message, whats.getStringExtra(Intent.EXTRA_TEXT));
        d.findViewById(R.id.sms).performClick();
        Intent sms = shadowOf(app).getNextStartedActivity();
        // SMS uses an smsto: address with the message in sms_body instead of EXTRA_TEXT.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(message, sms.getStringExtra("sms_body"));
        d.findViewById(R.id.copy).performClick();
        // Copy puts the same invite text on the system clipboard.
        assertEquals(message, ((ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /**
     * Reads a whole response body: the \A delimiter makes Scanner return the stream as one token,
     * and an empty body throws NoSuchElementException.
     */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Jobs: offer wall pages, click tracking (only at BALANCE 5000 or more) and the wall's history dialog. */
    @Test
    public void offerWallClicksAndHistory() throws Exception {
        MainActivity m = gameBox();
        WebView web = page(m, AdgateGlobalFragment.class).getView().findViewById(R.id.gameWebView);
        ShadowWebView sw = shadowOf(web);
        String wall = sw.getLastLoadedUrl();
        // The wall address is AGOWL2 followed by the user's id and a query string.
        assertTrue(wall, wall.startsWith(com.zalvezo.earnrealmoney.CONSTANTS.AGOWL2 + server.store.user(CONSTANTS.pref.getUserID()).id + "?"));
        // The wall fragment also carries the user id under the CONSTANTS.SK2 key.
        assertEquals(server.store.user(CONSTANTS.pref.getUserID()).id, AccountPlatformTest.header(page(m, AdgateGlobalFragment.class)).getString(CONSTANTS.SK2));
        // Loads the wall page without its query string and takes the first address its script
        // passes to fetch(); later steps use it as the history address.
        Matcher fetch = Pattern.compile("fetch\\('([^']+)'").matcher(get(wall.split("\\?")[0]));
        assertTrue(fetch.find());
        WebViewClient client = sw.getWebViewClient();
        client.shouldInterceptRequest(web, fetch.group(1));           // the page reads its history
        // At BALANCE 4999 the first link click is below the limit; the second, at exactly 5000, is
        // at it.
        CONSTANTS.BALANCE = 4999;
        client.shouldOverrideUrlLoading(web, "http://offer.example/a");
        CONSTANTS.BALANCE = 5000;
        client.shouldOverrideUrlLoading(web, "http://offer.example/b");
        // Drops the activities the two link clicks started, so the faq check reads the one
        // js.faq() starts.
        shadowOf(app).clearNextStartedActivities();
        // Polls the history until the click shows up in it; a failed read counts as not yet.
        waitFor("the click on the server", () -> { try { return get(fetch.group(1)).contains("Teklif 1"); } catch (Exception e) { return false; } });

        JavaScriptInterface js = (JavaScriptInterface) sw.getJavascriptInterface("AndroidFunction");
        js.faq();
        // The faq address is the history address with everything from its last "history" replaced
        // by "faq".
        assertEquals(fetch.group(1).substring(0, fetch.group(1).lastIndexOf("history")) + "faq", shadowOf(app).getNextStartedActivity().getDataString());
        js.history();
        waitFor("history dialog", () -> shown(R.id.creditslabel) != null);
        ListView rows = shown(R.id.creditslabel).findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());                   // the click below 5000 was not sent
        assertEquals(m.getString(R.string.in_progress), text(rows.getAdapter().getView(0, null, rows), R.id.type));
        // BALANCE is static and outlives this test, so it is lowered again here.
        CONSTANTS.BALANCE = 5;
    }

    /** Job: usage report on pause: the seconds since resume reach the server's AUAL. */
    @Test
    @SuppressWarnings("unchecked")
    public void usageReportOnPause() throws Exception {
        gameBox();
        String id = server.store.user(CONSTANTS.pref.getUserID()).id;
        // Reads the server's static USAGE map through reflection; it holds the reported seconds
        // keyed by user id.
        java.lang.reflect.Field f = Class.forName("standin.server.GameRoutes").getDeclaredField("USAGE");
        f.setAccessible(true);
        Map<String, Integer> usage = (Map<String, Integer>) f.get(null);
        // Setting runTime 42.5 seconds in the past makes the pause report 42, so the half second
        // is dropped.
        CONSTANTS.runTime = System.currentTimeMillis() - 42500;
        box.pause();
        waitFor("usage on the server", () -> Integer.valueOf(42).equals(usage.get(id)));
        // After the report, DAUT is back at 0.
        assertEquals(0, CONSTANTS.DAUT);
    }

    /** Job: server retry on the error page: a tap asks the server and shows the content once it answers. */
    @Test
    public void errorPageRetry() {
        gameBox();
        EmptyView e = MainActivity.emptyView;
        e.error().show();
        // The last child of the empty view is the cover that holds the error state.
        View cover = e.getChildAt(e.getChildCount() - 1);
        assertEquals(View.VISIBLE, cover.getVisibility());
        cover.performClick();
        // Content counts as shown once the cover is hidden.
        waitFor("content", () -> cover.getVisibility() == View.GONE);
    }

    /** Jobs: banner at start, and the ads options fetch (as an account reply asks for it) puts the fetched unit's banner up. */
    @Test
    public void adsOptionsAndBanner() {
        MainActivity m = gameBox();
        // The ad container belongs to this activity, and its first child is the banner placed at
        // start.
        assertEquals(m, CONSTANTS.adContainer.getContext());
        assertTrue(CONSTANTS.adContainer.getChildAt(0) instanceof standin.ads.StandInBanner);
        String before = com.zalvezo.earnrealmoney.CONSTANTS.AB;
        // Constructing ads_options starts the fetch; a change in AB signals that it finished.
        new ads_options(1);
        waitFor("fetched options", () -> !before.equals(com.zalvezo.earnrealmoney.CONSTANTS.AB));
        // The banner's text names the newly fetched unit.
        assertEquals("Ad: " + com.zalvezo.earnrealmoney.CONSTANTS.AB, ((TextView) CONSTANTS.adContainer.getChildAt(0)).getText().toString());
    }

    /** Job: main-buttons games: a button's key lists its games, in the server's order, on a page tagged for it. */
    @Test
    public void mainButtonsGames() {
        MainActivity m = gameBox();
        // Constructing the request starts it; the page it adds is tagged with the third argument.
        new GetGamesFromMainButtons("Bulmaca", m.manager, "Bulmaca oyunları");
        waitFor("the page", () -> "Bulmaca oyunları".equals(top(m).getTag()) && top(m).getView() != null);
        List<String> want = new ArrayList<>();
        // The expected names keep server.store order, filtered to the Bulmaca category, without
        // re-sorting.
        for (Store.Game g : server.store.games) if (g.category.equals("Bulmaca")) want.add(g.name);
        assertEquals(want, names(top(m).getView().findViewById(R.id.game_list)));
        server.down = "/api/AMBL";
        new GetGamesFromMainButtons("Bulmaca", m.manager, "Bulmaca");
        waitFor("the error page", () -> errorShown(m));
        server.down = null;
        box.pause().saveInstanceState(new android.os.Bundle()).stop();      // the user leaves while the list loads
        new GetGamesFromMainButtons("Bulmaca", m.manager, "later");
        // The list page is still added under its tag even though the activity's state was already
        // saved.
        waitFor("the list", () -> m.manager.findFragmentByTag("later") != null);
    }

    /**
     * The error page counts as shown when the empty view's last child is visible and holds the
     * stubs_emptyview_error text.
     */
    static boolean errorShown(MainActivity m) {
        TextView cover = (TextView) MainActivity.emptyView.getChildAt(MainActivity.emptyView.getChildCount() - 1);
        return cover.getVisibility() == View.VISIBLE && m.getString(R.string.stubs_emptyview_error).equals(cover.getText().toString());
    }
}
