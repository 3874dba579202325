/*
 * Exercises the account home's payment flows against the test server's store: the payment dialog's
 * buttons and close icon, a payment request, the proofs screen built from paid payments, and a
 * donation. Most tests open the home for the signed-in account u, drive a dialog, then wait until
 * the server's answer reaches the store or the static LoginActivity.puan. From the request test,
 * 150000 points make one TL, and only whole TL are taken.
 */
package com.zalvezo.earnrealmoney.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvezo.earnrealmoney.AccountTest;
import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.LoginActivity;
import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.SampleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Payments from the account home: the payment dialog, a payment request, the proofs screen, a donation. */
public class PaymentTest extends AccountTest {
    /** Job: the payment dialog's three payment buttons open the payment page; the icon closes it. */
    @Test
    public void paymentDialogButtons() {
        LoginActivity home = home().get();
        new paymentDialog(home);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.reward_button1, R.id.reward_button2, R.id.reward_button3}) {
            d.findViewById(id).performClick();
            assertEquals(CONSTANTS.PDPT, shadowOf(app).getNextStartedActivity().getDataString());
        }
        d.findViewById(R.id.widget_title_icon).performClick();
        assertFalse(d.isShowing());
    }

    /** Job: a payment request (method, bank, number, name) is recorded by the server for the whole TL; the rest of the points stay. */
    @Test
    public void paymentRequest() {
        // Tops the account up to exactly 305000 points whatever it held: two whole units of 150000
        // and 5000 over, which is why price 2 and 5000 remaining are expected below.
        server.store.add(u, 2 * 150000 + 5000 - u.points);
        LoginActivity home = home().get();
        int before = server.store.payments(u).size();
        home.showRewardRateUsDialog();
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        Spinner method = d.findViewById(R.id.payment_method);
        // Index 1 picks the spinner's second method; the assertion reads the selected item back
        // instead of fixing its text.
        method.setSelection(1);
        ((EditText) d.findViewById(R.id.payment_bank)).setText("Ziraat");
        ((EditText) d.findViewById(R.id.payment_number)).setText("TR120001");
        ((EditText) d.findViewById(R.id.payment_name)).setText("Deniz Kaya");
        d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor("payment recorded", () -> server.store.payments(u).size() == before + 1);
        Store.Payment p = server.store.payments(u).get(before);
        assertEquals(method.getSelectedItem() + " Ziraat TR120001 Deniz Kaya 2", p.method + " " + p.bank + " " + p.number + " " + p.name + " " + p.price);
        assertEquals(5000, u.points);
        // The store changes first; the home's static puan follows only once the app handles the
        // answer, so it is waited for on its own.
        waitFor("whole TL taken", () -> LoginActivity.puan == 5000);
        assertEquals(app.getString(R.string.payment_send), ShadowToast.getTextOfLatestToast());
    }

    /** Job: the payment proofs screen lists the paid payments (name, method and price), not the waiting ones. */
    @Test
    public void paymentProofs() {
        server.store.add(u, 2 * 150000);
        // Two payments of 150000 points at price 1; only the first is marked paid, after pay
        // returns, so the second stays waiting and must not be listed.
        Store.Payment paid = server.store.pay(u, 150000, 1, "Papara", "", "1", "Ece Tan");
        server.store.pay(u, 150000, 1, "IBAN", "", "2", "Bekleyen Kisi");
        paid.status = 1;
        CONSTANTS.infos = new ArrayList<>();
        CONSTANTS.hata = false;
        SampleActivity s = Robolectric.buildActivity(SampleActivity.class).setup().get();
        waitFor("proofs", () -> s.findViewById(R.id.books_view) != null);
        RecyclerView list = s.findViewById(R.id.books_view);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        int paidCount = 0;
        // The expected count comes from the store itself rather than a fixed number, at two
        // adapter items per paid payment.
        for (Store.Payment p : server.store.payments(null)) if (p.status == 1) paidCount++;
        assertEquals(2 * paidCount, a.getItemCount());
        // The row is created and bound by hand through the adapter, so its text can be read
        // without laying the list out.
        RecyclerView.ViewHolder row = a.createViewHolder(list, a.getItemViewType(0));
        a.bindViewHolder(row, 0);
        assertEquals("Ece Tan", ((TextView) row.itemView.findViewById(R.id.pop_info_title)).getText().toString());
        // The subtitle is the method, two spaces, then the price in TL, here 1.
        assertEquals("Papara  1 TL", ((TextView) row.itemView.findViewById(R.id.pop_info_subtitle)).getText().toString());
    }

    /** Job: with no payments recorded, the proofs screen still loads its (empty) pages. */
    @Test
    public void paymentProofsNone() {
        // The store's list is copied, emptied and restored in finally, so later tests keep its
        // payments even if an assertion fails.
        List<Store.Payment> kept = new ArrayList<>(server.store.payments);
        server.store.payments.clear();
        try {
            SampleActivity s = Robolectric.buildActivity(SampleActivity.class).setup().get();
            waitFor("proofs", () -> s.findViewById(R.id.books_view) != null);
            assertEquals(0, ((RecyclerView) s.findViewById(R.id.books_view)).getAdapter().getItemCount());
        } finally {
            server.store.payments.addAll(kept);
        }
    }

    /** Job: a donation from the payment dialog's donate button is taken on the server and the home's points follow. */
    @Test
    public void donate() {
        server.store.add(u, 1000);
        LoginActivity home = home().get();
        int before = u.points;
        Button donateButton = new Button(home);
        // The payment dialog is handed a fresh button through donateButton; clicking that button
        // is expected to open the donation dialog.
        new paymentDialog(home).donateButton(donateButton);
        donateButton.performClick();
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView())).setText("400");
        d.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // 400 comes off the points read after the home loaded, which include the 1000 added above.
        waitFor("donated", () -> LoginActivity.puan == before - 400);
        assertEquals(before - 400, u.points);
        assertEquals("" + (before - 400), CONSTANTS.pref.getPoint());
    }

    /**
     * Depth-first search returning the first EditText at or under v, or null when there is none;
     * for a view that is not a group the loop's instanceof check fails at once.
     */
    private static View find(View v) {
        if (v instanceof EditText) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View r = find(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
