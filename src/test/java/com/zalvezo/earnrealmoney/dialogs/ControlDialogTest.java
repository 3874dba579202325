/*
 * Drives the sum-check dialog on a plain activity through two static flags in the game platform's
 * CONSTANTS. The dialog shows and sets dialogOpen, a second construction while that flag holds
 * shows nothing, and the check button's click closes the dialog and clears both flags.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ControlDialogTest extends AppTest {
    /** The button opens only on the right sum; a second check while one is open shows nothing; closing frees the locks. */
    @Test
    public void sumCheck() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both flags are static and outlive a test, so they are set here: dialogOpen false lets
        // the dialog show, and usagePointLock true lets the click be seen clearing it.
        CONSTANTS.dialogOpen = false;
        CONSTANTS.usagePointLock = true;
        new ControlDialog(a, false);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && CONSTANTS.dialogOpen);
        // The expected answer is the two shown numbers added, e.g. 7 and 5 give 12.
        int sum = Integer.parseInt(((TextView) d.findViewById(R.id.calculator_sayi1)).getText().toString())
                + Integer.parseInt(((TextView) d.findViewById(R.id.calculator_sayi2)).getText().toString());
        EditText sonuc = d.findViewById(R.id.calculator_sonuc);
        Button hesapla = d.findViewById(R.id.calculator_hesapla);
        assertFalse(hesapla.isEnabled());
        sonuc.setText("" + (sum + 1));
        assertFalse(hesapla.isEnabled());
        sonuc.setText("" + sum);
        assertTrue(hesapla.isEnabled());
        // Appending a zero, as 120 for a sum of 12, checks that the answer must equal the sum, not
        // just begin with it.
        sonuc.setText(sum + "0");
        assertFalse(hesapla.isEnabled());
        sonuc.setText("" + sum);

        new ControlDialog(a, false);
        assertSame(d, ShadowDialog.getLatestDialog());                // already open: not shown again

        hesapla.performClick();
        assertFalse(d.isShowing());
        assertFalse(CONSTANTS.dialogOpen);
        assertFalse(CONSTANTS.usagePointLock);
    }
}
