package com.zalvezo.earnrealmoney.bmbMenu;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.bottomsheet.BottomSheet;
import com.zalvezo.earnrealmoney.AccountTest;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.bmbMenu.subMenus.paymentSubMenu;
import com.zalvezo.earnrealmoney.bmbMenu.subMenus.rewardPointButtons;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.SampleActivity;
import com.zalvezo.earnrealmoney.game_platform.MainActivity;
import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.AppsamuraiFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.GorevlerFragment;
import com.zalvezo.earnrealmoney.game_platform.game_list.GameFragment;
import com.zalvezo.earnrealmoney.game_platform.game_list.GamePlayedFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account mode of the game platform: its tabs, the boom menu's nine items, the reward sheet and the payment sub menu. */
public class AccountMenuTest extends AccountTest {
    private MainActivity m;

    @Before
    public void accountMode() {
        // 300000 points give a balance of exactly 2.00 TL at the 150000 points per TL used in the
        // balance check.
        server.store.add(u, 300000);
        m = gameBox();
        // Tapping item 3 and the free point sheet item both build their link from PDPT, so it must
        // already hold this user's id.
        waitFor("account info", () -> CONSTANTS.PDPT.contains("user_id=" + u.id));
    }

    /**
     * The last fragment in the manager's list is taken as the page most recently opened. An empty
     * list would throw.
     */
    private Fragment top() {
        List<Fragment> f = m.getSupportFragmentManager().getFragments();
        return f.get(f.size() - 1);
    }

    /**
     * Searches depth first and returns the first match in child order, the view itself included.
     * For a view that is not a ViewGroup the loop stops at once.
     */
    private static View find(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), c);
            if (r != null) return r;
        }
        return null;
    }

    /**
     * Opens the boom menu from the action bar button and clicks the grid child at that index, so
     * the indices follow the grid's child order. The looper is then idled so that fragment commits
     * and dialogs posted by the click take place.
     */
    private void tap(int item) {
        m.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_left_bmb).performClick();
        GridLayout grid = (GridLayout) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridLayout.class);
        grid.getChildAt(item).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns "" instead of failing when the latest dialog is closed or has no title view, so
     * waitFor can poll it repeatedly.
     */
    private static String latestTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() && d.findViewById(R.id.dialogtv) != null ? ((TextView) d.findViewById(R.id.dialogtv)).getText().toString() : "";
    }

    /**
     * Works on the first LinearLayout in the latest dialog and treats every row as a TextView. The
     * loop goes on after a match, so every row with that title is clicked.
     */
    private void sheetItem(String title) {
        ViewGroup rows = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.LinearLayout.class);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(title)) rows.getChildAt(i).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Job: account-mode tabs (5, their pages in PagerAdapter's order) under the shown action bar with the account's name. */
    @Test
    public void tabs() {
        TabLayout tabs = m.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        // Tab index 2 is the task page, which matches GorevlerFragment in the list of pages below.
        assertEquals(m.getString(R.string.task_win), "" + tabs.getTabAt(2).getText());
        androidx.fragment.app.FragmentStatePagerAdapter a = (androidx.fragment.app.FragmentStatePagerAdapter) ((ViewPager) m.findViewById(R.id.pager)).getAdapter();
        List<Class<?>> pages = Arrays.asList(AdgateFragment.class, AppsamuraiFragment.class, GorevlerFragment.class, GameFragment.class, GamePlayedFragment.class);
        // getItem builds a new fragment for each index, so only the page classes are compared.
        for (int i = 0; i < 5; i++) assertEquals(pages.get(i), a.getItem(i).getClass());
        assertTrue(m.getSupportActionBar().isShowing());
        assertEquals(u.name, ((TextView) m.getSupportActionBar().getCustomView().findViewById(R.id.title_text)).getText().toString());
    }

    /** Job: boom menu items 0-8, each opening its page, sheet, link or dialog. */
    @Test
    public void boomMenuItems() {
        tap(0);
        assertTrue(top() instanceof AppsamuraiFragment);
        tap(1);
        assertTrue(top() instanceof AdgateFragment);
        tap(2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
        tap(3);
        Intent link = shadowOf(app).getNextStartedActivity();
        // The link is PDPT with goto=1 switched to goto=2.
        assertEquals(CONSTANTS.PDPT.replace("goto=1", "goto=2"), link.getDataString());
        tap(4);
        // Locale.US keeps the dot as the decimal separator; for example, 300000 points give 2.0
        // and so "Bakiyeniz: 2.00 TL".
        assertEquals(String.format(java.util.Locale.US, "Bakiyeniz: %.2f TL", u.points / 150000.0), latestTitle());
        tap(5);
        // Rooms, the question and the ranking come from the server, so these steps wait instead of
        // checking at once.
        waitFor("rooms", () -> latestTitle().equals(m.getString(R.string.arena)));
        tap(6);
        waitFor("question", () -> latestTitle().equals(m.getString(R.string.question_title)));
        tap(7);
        assertEquals(u.refCode, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        tap(8);
        waitFor("ranking", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay) != null);
        ViewGroup first = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay)).getChildAt(0);
        // The first row of the ranking dialog must show the points of the store's first ranked
        // user.
        assertEquals("" + server.store.ranking().get(0).points, ((TextView) first.findViewById(R.id.txt_personpoint)).getText().toString());
    }

    /** Job: the reward sheet: each item opens what it names. */
    @Test
    public void rewardSheet() {
        // A new sheet is built before each pick, because each click is expected to replace the
        // latest dialog.
        new rewardPointButtons(m, m);
        sheetItem(m.getString(R.string.task_win));
        assertTrue(top() instanceof AppsamuraiFragment);
        new rewardPointButtons(m, m);
        sheetItem(m.getString(R.string.question_title));
        waitFor("question", () -> latestTitle().equals(m.getString(R.string.question_title)));
        new rewardPointButtons(m, m);
        sheetItem(m.getString(R.string.arena));
        waitFor("rooms", () -> latestTitle().equals(m.getString(R.string.arena)));
        new rewardPointButtons(m, m);
        sheetItem(m.getString(R.string.other_methods));
        assertEquals(CONSTANTS.UBL, shadowOf(app).getNextStartedActivity().getDataString());
        new rewardPointButtons(m, m);
        sheetItem(m.getString(R.string.free_point));
        assertEquals(CONSTANTS.PDPT.replace("goto=1", "goto=2"), shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** Job: the payment sub menu opens the payment proofs screen and the payment dialog. */
    @Test
    public void paymentSubMenu() {
        // Built with a null second argument; both of its items are still expected to work.
        new paymentSubMenu(m, null);
        sheetItem("Ödeme Kanıtları");
        assertEquals(SampleActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new paymentSubMenu(m, null);
        sheetItem(m.getString(R.string.get_payment));
        // Only the prefix is checked, since the balance depends on the account's points.
        assertTrue(latestTitle().startsWith("Bakiyeniz: "));
    }
}
