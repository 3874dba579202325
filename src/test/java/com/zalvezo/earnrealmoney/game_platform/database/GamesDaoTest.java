package com.zalvezo.earnrealmoney.game_platform.database;

import com.zalvezo.earnrealmoney.AppTest;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GamesDaoTest extends AppTest {
    /** dbTransaction adds a new game and updates a stored one; the list takes played, liked or favourited rows; delete by row id. */
    @Test
    public void addUpdateListDelete() {
        GamesDao dao = new GamesDao(app);
        // An unknown id gives an empty model, not null, with game_id 0.
        assertEquals(0, dao.getGamesFromID(7).getGame_id());             // no row: game_id 0

        ModelDao m = dao.getGamesFromID(7);
        m.setGame_id(7);
        m.setName("Top Zıplat");
        m.setRank("4.5");
        m.setPlayed(1);
        dao.dbTransaction(m);
        dao.dbTransaction(new ModelDao(8, 0, 0, 0, 3, "Hiç", "1.0", "8.png"));   // nothing set: not listed

        ModelDao stored = dao.getGamesFromID(7);
        assertEquals("Top Zıplat", stored.getName());
        assertEquals("4.5", stored.getRank());
        stored.setLiked(1);
        stored.setPlays(9);
        dao.dbTransaction(stored);                                        // same game: updated, not added

        // Lists rows with any of played, liked or favourited set; game 8 has none of them.
        ArrayList<ModelDao> list = dao.getGames(1, 1, 1);
        assertEquals(1, list.size());
        assertEquals(7, list.get(0).getGame_id());
        assertEquals(1, list.get(0).getLiked());
        assertEquals(9, list.get(0).getPlays());

        // Deletes by row id, not game id. A second delete finds nothing and returns false.
        assertTrue(dao.deleteGame(stored.getId()));
        assertFalse(dao.deleteGame(stored.getId()));
        assertTrue(dao.getGames(1, 1, 1).isEmpty());
        // Deleting game 7 leaves game 8 in place.
        assertEquals(8, dao.getGamesFromID(8).getGame_id());
    }
}
