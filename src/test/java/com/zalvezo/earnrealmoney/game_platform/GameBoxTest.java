package com.zalvezo.earnrealmoney.game_platform;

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
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class GameBoxTest extends AppTest {
    static List<String> tabs(View root) {
        TabLayout t = root.findViewById(R.id.tab_layout);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) r.add("" + t.getTabAt(i).getText());
        return r;
    }

    /** Jobs: start and config, register device, load games and restart, game-box tabs with the server's games. */
    @Test
    public void startShowsServerGames() {
        MainActivity m = gameBox();
        assertNotNull(CONSTANTS.pref.getUserID());
        assertNotNull(server.store.user(CONSTANTS.pref.getUserID()));
        assertTrue(CONSTANTS.infos.size() >= server.store.games.size());
        View root = m.getWindow().getDecorView();
        assertEquals(4, tabs(root).size());
        assertEquals(m.getString(R.string.games_text), tabs(root).get(1));
        ListView list = root.findViewById(R.id.game_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.game_row_name)).getText().toString());
        assertTrue(names.toString(), names.contains(server.store.games.get(0).name));
    }

    static List<String> names(ListView list) {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView t = v.findViewById(R.id.game_row_name);
            r.add((t != null ? t : (TextView) v).getText().toString());
        }
        return r;
    }

    static Fragment top(MainActivity m) {
        List<Fragment> f = m.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    static Dialog shown(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(viewId) != null) return d;
        return null;
    }

    /** Job: search (as onSearchConfirmed calls it); the results page is tagged with the text and lists the matching games. */
    @Test
    public void search() {
        MainActivity m = gameBox();
        Store.Game g = server.store.games.get(1);
        new com.zalvezo.earnrealmoney.game_platform.requests.search.SearchGames(g.name, m.manager);   // as the search bar does
        waitFor("results", () -> g.name.equals(top(m).getTag()));
        List<String> found = names(top(m).getView().findViewById(R.id.game_list));
        assertEquals("" + server.store.search(g.name).size(), "" + found.size());
        assertTrue(found.contains(g.name));
    }

    /** Jobs: play a game from the list (stored as played, sent to the server, the played list shows it) and report a bug. */
    @Test
    public void playReportAndPlayedList() {
        MainActivity m = gameBox();
        ListView list = m.findViewById(R.id.game_list);
        Store.Game g = server.store.game(CONSTANTS.infos.get(0).getId());
        list.performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals("oyunlar", top(m).getTag());
        Store.User u = server.store.user(CONSTANTS.pref.getUserID());
        waitFor("played on the server", () -> u.played.contains(g.id));
        assertEquals(g.name, new com.zalvezo.earnrealmoney.game_platform.database.GamesDao(m).getGamesFromID(g.id).getName());

        m.findViewById(R.id.game_play_bug_report_button).performClick();
        Dialog report = shown(R.id.report_aciklama_edittext);
        ((EditText) report.findViewById(R.id.report_aciklama_edittext)).setText("Oyun donuyor");
        report.findViewById(R.id.report_gonder_Button).performClick();
        waitFor("report answer", () -> !report.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("#"));

        m.onBackPressed();
        TabLayout tabs = m.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        ListView played = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof com.zalvezo.earnrealmoney.game_platform.game_list.GamePlayedFragment) played = f.getView().findViewById(R.id.game_list);
        assertEquals("[" + g.name + "]", names(played).toString());
    }

    /** Jobs: welcome dialog on first open, and the invite code sent from it closes both dialogs. */
    @Test
    public void welcomeAndInviteCode() {
        gameBox();
        Dialog welcome = shown(R.id.firstpage_invite_textview);
        welcome.findViewById(R.id.firstpage_invite_textview).performClick();
        Dialog code = shown(R.id.editFullName);
        Store.User friend = server.store.newUser("friend-gaid");
        ((EditText) code.findViewById(R.id.editFullName)).setText(friend.refCode);
        code.findViewById(R.id.okbutton).performClick();
        waitFor("both closed", () -> !code.isShowing() && !welcome.isShowing());
        assertTrue(friend.points > 0);
    }

}
