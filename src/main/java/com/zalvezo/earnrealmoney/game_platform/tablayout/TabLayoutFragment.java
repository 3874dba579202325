/*
 * Builds the tabbed screen. It inflates the layout, adds tab titles chosen by CARKSTATUS and links
 * the ViewPager with a PagerAdapter in both directions. The adapter's page count is set from the
 * number of tabs added, so each title matches the page at the same position. The activity's topBar
 * is shown for good when CARKSTATUS is true. Otherwise it is shown only while the second tab is
 * selected.
 */
package com.zalvezo.earnrealmoney.game_platform.tablayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalvezo.earnrealmoney.CONSTANTS;
import com.zalvezo.earnrealmoney.R;
import com.google.android.material.tabs.TabLayout;

public class TabLayoutFragment extends Fragment {

    private View rootView;
    /**
     * The lookup runs when the fragment object is constructed, through the activity held in
     * CONSTANTS.a, so that activity must already have its layout with topBar set.
     */
    private RelativeLayout topBar = CONSTANTS.a.findViewById(R.id.topBar);
    private PagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.games_tablayout, container, false);
        final TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        // In this mode the bar is made visible once here, and the tab listener never hides it.
        if(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.CARKSTATUS){
            topBar.setVisibility(View.VISIBLE);
        }
        // The title order must match PagerAdapter's first switch: these five map to tab0, tab1,
        // tab4, tab2 and tab3.
        if(com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.CARKSTATUS) {
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.special_tasks)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.appsamurai_task)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.task_win)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.games_text)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.previously_played)));
        }
        else {
            // These four titles map in order to tab5, tab2, tab3 and tab6 in PagerAdapter's second
            // switch.
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.appsamurai_task)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.games_text)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.previously_played)));
            tabLayout.addTab(tabLayout.newTab().setText(getText(R.string.payouts)));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = rootView.findViewById(R.id.pager);
        // Passing the tab count makes getCount return 5 or 4, matching the titles just added.
        adapter = new PagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page, once created, stays alive while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // Swipes update the selected tab here, and the listener below moves the pager on tab
        // clicks; together they keep the two in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("onTabSelected = ne oluyo");
                viewPager.setCurrentItem(tab.getPosition());
                if(!com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.CARKSTATUS) {
                    // In the four-tab mode position 1 is the games page, so the bar is shown only
                    // there.
                    if (tab.getPosition() == 1)
                        topBar.setVisibility(View.VISIBLE);
                    else
                        topBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Nothing is released beyond the base class; the adapter and views go with the fragment.
        super.onDestroy();
    }

}
