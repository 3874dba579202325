/*
 * Feeds JSON text directly to ParserCategories and ParserMainButtons and reads what they leave in
 * the shared CONSTANTS.infos list. game() builds one list entry, and ids() reads the ids back in
 * list order.
 */
package com.zalvezo.earnrealmoney.game_platform.requests;

import com.zalvezo.earnrealmoney.AppTest;
import com.zalvezo.earnrealmoney.game_platform.game_list.model;
import com.zalvezo.earnrealmoney.game_platform.requests.main_buttons.ParserMainButtons;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ParsersTest extends AppTest {
    /**
     * Only the id and play count vary; the image name is id + ".png".
     */
    static String game(int id, int plays) {
        return "{\"JGID\":" + id + ",\"JGP\":" + plays + ",\"JGR\":4.5,\"JGLK\":1,\"JGN\":\"Oyun" + id + "\",\"JGI\":\"" + id + ".png\",\"JGL\":\"x\"}";
    }

    static List<Integer> ids() {
        List<Integer> r = new ArrayList<>();
        for (model m : CONSTANTS.infos) r.add(m.getId());
        return r;
    }

    /** Both replace the games list; search results go most played first, main-button lists keep the server's order; a bad entry keeps those before it. */
    @Test
    public void replaceAndOrder() {
        // Starts from an empty list, so the first parse's result can be read without leftovers.
        CONSTANTS.infos.clear();
        new ParserCategories("[" + game(1, 5) + "," + game(2, 50) + "," + game(3, 20) + "]");
        // Plays 5, 50 and 20 come out as 2, 3, 1: the most played game goes first.
        assertEquals("[2, 3, 1]", ids().toString());
        // Stored image names are prefixed with CONSTANTS.AIL.
        assertEquals(CONSTANTS.AIL + "2.png", CONSTANTS.infos.get(0).getGameImage());
        new ParserMainButtons("[" + game(1, 5) + "," + game(2, 50) + ",{}]");
        // The empty {} entry fails, but the two before it are kept in the order the server sent.
        assertEquals("[1, 2]", ids().toString());
        new ParserCategories("bozuk");
        // Unreadable input still replaces the list, leaving it empty.
        assertEquals("[]", ids().toString());
    }
}
