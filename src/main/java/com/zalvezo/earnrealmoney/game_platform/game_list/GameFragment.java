/*
 * Builds a list page from a snapshot of CONSTANTS.infos and opens the tapped game. The static
 * playGame is shared with other pages: it looks up the game's database row, and on the first play
 * marks it played, stores it and reports it to the server. Then it adds a PlayGameFragment on top
 * of the back stack. A game page already on top is popped first, so only one game page is stacked
 * at a time. GameAdapter draws one row per model from the same list the click handler reads.
 */
package com.zalvezo.earnrealmoney.game_platform.game_list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.PlayGameFragment;
import com.zalvezo.earnrealmoney.game_platform.database.GamesDao;
import com.zalvezo.earnrealmoney.game_platform.database.ModelDao;
import com.zalvezo.earnrealmoney.game_platform.requests.transaction.TransactionRequest;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

import java.util.ArrayList;

/**
 * Lists the games of CONSTANTS.infos as they are when the fragment is built; a tap plays the game.
 */
public class GameFragment extends Fragment {

    private View rootView;
    /**
     * Holds the snapshot taken in onCreateView; the adapter and the click handler share this one
     * list, so a tapped position always names the row that was drawn.
     */
    private ArrayList<model> games;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.game_list_fragment, container, false);
        // a copy, so a later search or main button list does not change this page
        games = new ArrayList<>(CONSTANTS.infos);
        ListView listView = rootView.findViewById(R.id.game_list);
        listView.setAdapter(new GameAdapter(getActivity(), games));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the row position in games, the same list the adapter was given.
                model m = games.get(i);
                playGame(getActivity(), getActivity().getSupportFragmentManager(), m.getId(), m.getGameName(), m.getGameImage(), m.getPlays(), m.getStar());
            }
        });
        return rootView;
    }

    /**
     * As GetRandomGame.playGame: the first play is stored in the database and sent to the server,
     * then the game opens on top, replacing a game already open.
     */
    public static void playGame(Context context, FragmentManager fragmentManager, int id, String name, String image, int plays, double star) {
        // The DAO is asked for the stored row of this id; a game_id of 0 on the result is treated
        // as "no row yet".
        ModelDao modelDao = new GamesDao(context).getGamesFromID(id);
        // A new row is filled from the caller's values; star is kept as text (e.g. 4.5 becomes
        // "4.5") and GamePlayedFragment parses it back.
        if (modelDao.getGame_id() == 0) {
            modelDao.setGame_id(id);
            modelDao.setName(name);
            modelDao.setImage(image);
            modelDao.setPlays(plays);
            modelDao.setRank("" + star);
        }
        // Only a game not yet marked played is written and reported; replaying a stored game with
        // played 1 skips both the database write and the TransactionRequest.
        if (modelDao.getPlayed() == 0) {
            modelDao.setPlayed(1);
            new GamesDao(context).dbTransaction(modelDao);
            // Type 1 with value 0 is sent here.
            new TransactionRequest(id, 1, 0);
        }

        PlayGameFragment fragment = new PlayGameFragment();
        Bundle bundle = new Bundle();
        // The id, not a URL, goes under "game_link", turned into text.
        bundle.putString("game_link", "" + id);
        bundle.putString("game_title", "" + name);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The newest fragment in the manager is checked by tag; if it is a game page ("oyunlar"),
        // it is popped so the new game replaces it instead of stacking over it.
        if ("oyunlar".equals(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1).getTag())) {
            fragmentManager.popBackStack();
        }
        // The tag and the back-stack name must stay "oyunlar", or the check above will not find an
        // open game.
        transaction.add(R.id.frameLayout, fragment, "oyunlar");
        transaction.addToBackStack("oyunlar");
        transaction.commit();
    }

    /**
     * Row adapter over a list of model; each row shows the name and a formatted line of plays and
     * star.
     */
    static class GameAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<model> games;

        GameAdapter(Context context, ArrayList<model> games) {
            this.context = context;
            this.games = games;
        }

        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int i) {
            return games.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The game id doubles as the row id.
            return games.get(i).getId();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused as is, and both texts are set again below, so no stale
            // value stays.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.game_list_row, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.game_row_name)).setText(games.get(i).getGameName());
            ((TextView) view.findViewById(R.id.game_row_info)).setText(context.getString(R.string.game_row_info, games.get(i).getPlays(), "" + games.get(i).getStar()));
            return view;
        }
    }
}
