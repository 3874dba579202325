/*
 * Puts two payments for one signed-in account in the server's store and runs getFS, which fills
 * the static CONSTANTS.infos list. The test then checks the order, the cleaned names, the picture
 * address built from APOPPL and the payment id, and that the error flag stays false.
 */
package com.zalvezo.earnrealmoney.dialogs.POP;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.CONSTANTS;

import org.junit.Test;

import java.util.ArrayList;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class getFSTest extends AppTest {
    /** Payment proofs come newest first with cleaned names and the status number. */
    @Test
    public void reversedAndCleaned() {
        Store.User u = server.store.user(signedIn("fs@test.tr"));
        server.store.add(u, 100000);
        Store.Payment first = server.store.pay(u, 100, 10, "Papara", "Ziraat", "111", "Ali Ã‡elik");
        Store.Payment second = server.store.pay(u, 100, 20, "Banka", "Ziraat", "222", "IŞIK Ä°nce");
        // Both statics are reset, so the wait below ends only on this run's answer and a leftover
        // error flag can't fail the last check.
        CONSTANTS.infos = new ArrayList<>();
        CONSTANTS.hata = false;
        new getFS();
        waitFor("payment proofs", () -> !CONSTANTS.infos.isEmpty());
        popModel newest = CONSTANTS.infos.get(0);
        assertEquals("iŞiK ince", newest.getName());
        assertEquals("Banka", newest.getPayment_type());
        assertEquals(CONSTANTS.APOPPL + second.id + ".png", newest.getPayment_picture());
        assertEquals(0, newest.getPayment_status());
        assertEquals("Ali celik", CONSTANTS.infos.get(1).getName());
        assertEquals(CONSTANTS.APOPPL + first.id + ".png", CONSTANTS.infos.get(1).getPayment_picture());
        assertFalse(CONSTANTS.hata);

    }
}
