/*
 * Checks rankingDialog on a bare activity. An account holding 900000000 points should fill the
 * first row with rank 1, its cleaned name and its points. A 404 from the ranking address should
 * still close the progress dialog.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Store;

import static org.junit.Assert.assertEquals;

public class rankingDialogTest extends AppTest {
    /** Ranking rows in the server's order, mis-decoded letters and capital I turned into plain ones. */
    @Test
    public void cleansNames() {
        Store.User u = server.store.user(signedIn("rank@test.tr"));
        u.name = "Ã‡AKIR Ä°LKER Ã§";
        // 900000000 points are meant to put this account above every other in the shared store, so
        // it is the top row.
        server.store.add(u, 900000000);
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CONSTANTS.a = a;
        new rankingDialog(a);
        // The latest dialog is the spinner at first, so the wait lasts until a dialog holding the
        // row container appears.
        waitFor("ranking", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialoglay) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup rows = d.findViewById(R.id.dialoglay);
        ViewGroup top = (ViewGroup) rows.getChildAt(0);
        assertEquals("1", ((TextView) top.findViewById(R.id.txt_rank)).getText().toString());
        assertEquals("cAKiR iLKER c", ((TextView) top.findViewById(R.id.txt_personname)).getText().toString());
        assertEquals("" + u.points, ((TextView) top.findViewById(R.id.txt_personpoint)).getText().toString());
        assertEquals(2 * server.store.ranking().size(), rows.getChildCount());  // a row and a spacer each
    }

    /** A ranking request the server answers with an error closes the spinner. */
    @Test
    public void failedRequestClosesSpinner() {
        signedIn("rank@test.tr");
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CONSTANTS.ARL = server.base() + "/gone";   // answered with 404
        new rankingDialog(a);
        // The spinner is the latest dialog right after construction, before any answer arrives, so
        // it is captured before waiting.
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("spinner closed", () -> !spinner.isShowing());
    }
}
