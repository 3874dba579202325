/*
 * Lists the games stored on this device by name and replays a tapped one through
 * GameFragment.playGame. The list is read from GamesDao on each resume and whenever the pager
 * marks the page visible. The click handler indexes the same list that was turned into the
 * adapter's names.
 */
package com.zalvezo.earnrealmoney.game_platform.game_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.game_platform.database.GamesDao;
import com.zalvezo.earnrealmoney.game_platform.database.ModelDao;

import java.util.ArrayList;

/**
 * The games played on this device, read from the database each time the page is shown; a tap
 * plays the game again.
 */
public class GamePlayedFragment extends Fragment {

    private View rootView;
    private ListView listView;
    /**
     * Starts empty and is replaced, not added to, by each loadGames, so positions always match the
     * adapter built from it.
     */
    private ArrayList<ModelDao> games = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.game_list_fragment, container, false);
        listView = rootView.findViewById(R.id.game_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ModelDao m = games.get(i);
                // Rank is stored as text of a double, so parseDouble turns "4.5" back into 4.5 for
                // playGame.
                GameFragment.playGame(getActivity(), getActivity().getSupportFragmentManager(), m.getGame_id(), m.getName(), m.getImage(), m.getPlays(), Double.parseDouble(m.getRank()));
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadGames();
    }

    // the pager keeps this page alive, so the list is read again whenever the tab is selected
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has set listView, so loading waits for the view;
        // onResume then covers the first load.
        if (isVisibleToUser && listView != null) {
            loadGames();
        }
    }

    private void loadGames() {
        // The three arguments are passed to the DAO as they stand; the result's order is the list
        // order.
        games = new GamesDao(getActivity()).getGames(1, 1, 1);
        ArrayList<String> names = new ArrayList<>();
        for (ModelDao m : games) {
            names.add(m.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
