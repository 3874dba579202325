/*
 * Runs ParserLogin on a full login reply built by reply() and checks what it writes into the
 * static CONSTANTS lists, numbers and first-open preference. Because those lists are static, the
 * sizes are captured before each test and dropAdded() trims back anything added, so checks use
 * offsets from those sizes. One test covers a complete parse and the first-open rule; the other
 * removes a single key to show where the parse stops.
 */
package com.zalvezo.earnrealmoney.game_platform.requests.login;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ParserLoginTest extends AppTest {
    /**
     * JUnit builds a new instance for every test, so these are the list sizes just before each
     * test.
     */
    private final int games = CONSTANTS.modelMainPageGames.size(), history = CONSTANTS.PAYMENTHISTORY.size();

    /**
     * Removes only entries past the captured sizes, leaving the static lists as long as they were
     * before the test.
     */
    @After
    public void dropAdded() {
        while (CONSTANTS.modelMainPageGames.size() > games) CONSTANTS.modelMainPageGames.remove(games);
        while (CONSTANTS.PAYMENTHISTORY.size() > history) CONSTANTS.PAYMENTHISTORY.remove(history);
    }

    /**
     * Holds one game, one options object, one payment table and one history entry; fds sets the
     * FDS options key.
     */
    static JSONObject reply(boolean fds) throws Exception {
        JSONObject game = new JSONObject().put("JGID", 41).put("JGP", 12).put("JGR", 4.5).put("JGLK", 3)
                .put("JGN", "Kule").put("JGI", "41.png").put("JGL", "41");
        JSONObject opt = new JSONObject().put("bakimdami", false).put("dialog_text", "Bakımdayız").put("UBT", "")
                .put("UBL", "").put("DT", "Bakım zamanı").put("CB", "").put("DSC", true).put("AA", 2).put("BALANCE", 7)
                .put("LIMIT1", 1).put("LIMIT2", 2).put("REF", "R1").put("REF_USER_ID", "0").put("REF_STATUS", 0)
                .put("REF_POINT", 500).put("FDS", fds);
        JSONObject pay = new JSONObject().put("payment_point_10", 1000).put("payment_point_20", 2000)
                .put("payment_point_50", 5000).put("payment_value_10", 11).put("payment_value_20", 22).put("payment_value_50", 55);
        return new JSONObject().put("games", new JSONArray().put(game)).put("game_opt", new JSONArray().put(opt))
                .put("payments", new JSONArray().put(pay))
                .put("payment_history", new JSONArray().put(new JSONObject().put("date", "2024-02-01").put("price", 10).put("status", 1)));
    }

    /** Games and history are appended with the image address; FDS is stored only while first-open is still true. */
    @Test
    public void parsesAndKeepsFirstOpenOff() throws Exception {
        // Precondition: first-open must still be true for the FDS rule to show.
        assertTrue(CONSTANTS.pref.getFirstOpen());
        // The parser expects the reply wrapped in a JSON array.
        new ParserLogin("[" + reply(false) + "]");
        assertEquals(games + 1, CONSTANTS.modelMainPageGames.size());
        ModelMainPageGames g = CONSTANTS.modelMainPageGames.get(games);
        assertEquals(41, g.getId());
        assertEquals(CONSTANTS.AIL + "41.png", g.getGameImage());
        assertEquals(4.5, g.getStar(), 0);
        assertEquals(10, CONSTANTS.PAYMENTHISTORY.get(history).getPrice());
        assertEquals(7, CONSTANTS.BALANCE);
        assertEquals(55, CONSTANTS.PAYMENT_VALUE_50);
        // FDS false was written while first-open was still true, so first-open is now off.
        assertFalse(CONSTANTS.pref.getFirstOpen());

        new ParserLogin("[" + reply(true) + "]");
        assertFalse(CONSTANTS.pref.getFirstOpen());                // once off, stays off
        assertEquals(games + 2, CONSTANTS.modelMainPageGames.size()); // appended again
    }

    /** A missing key stops the parse there: what came before is kept, what comes after is not written. */
    @Test
    public void partialParseStopsAtMissingKey() throws Exception {
        JSONObject r = reply(false);
        // Removing payment_value_50 makes the parse fail at that key, and -1 marks whether that
        // field was written anyway.
        r.getJSONArray("payments").getJSONObject(0).remove("payment_value_50");
        CONSTANTS.PAYMENT_VALUE_50 = -1;
        new ParserLogin("[" + r + "]");
        assertEquals(games + 1, CONSTANTS.modelMainPageGames.size());
        // payment_value_20 is read before the missing key, so its 22 is kept.
        assertEquals(22, CONSTANTS.PAYMENT_VALUE_20);
        assertEquals(-1, CONSTANTS.PAYMENT_VALUE_50);
        assertTrue(CONSTANTS.pref.getFirstOpen());                 // FDS comes after: not written
        new ParserLogin("not json");                                // no crash, nothing added
        assertEquals(games + 1, CONSTANTS.modelMainPageGames.size());
    }
}
