/*
 * Supplies the fragment for each pager page and picks between two page sets by CARKSTATUS. All
 * seven fragments are created once with the adapter, and the same instance is returned for a
 * position on every call. The page count comes from the constructor; TabLayoutFragment passes the
 * number of tabs it added, five or four, so positions line up with the tab titles.
 */
package com.zalvezo.earnrealmoney.game_platform.tablayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.AdgateGlobalFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.AppsamuraiFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.GorevlerFragment;
import com.zalvezo.earnrealmoney.game_platform.fragments.PaypalPay;
import com.zalvezo.earnrealmoney.game_platform.game_list.GameFragment;
import com.zalvezo.earnrealmoney.game_platform.game_list.GamePlayedFragment;
import com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS;

public class PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The number of pages the pager may ask for, taken as given from the caller.
     */
    int mNumOfTabs;

    /**
     * Every fragment is built when the adapter is, including those the current mode never returns.
     */
    AdgateFragment tab0 = new AdgateFragment();
    AppsamuraiFragment tab1 = new AppsamuraiFragment();
    GameFragment tab2 = new GameFragment();
    GamePlayedFragment tab3 = new GamePlayedFragment();
    GorevlerFragment tab4 = new GorevlerFragment();

    AdgateGlobalFragment tab5 = new AdgateGlobalFragment();
    PaypalPay tab6 = new PaypalPay();

    public PagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // CARKSTATUS is read on every call, so it must not change while this adapter is in use, or
        // pages would stop matching their tab titles.
        if(CONSTANTS.CARKSTATUS)
        {
            // Five pages: 0 to tab0, 1 to tab1, 2 to tab4, 3 to tab2 and 4 to tab3. For example,
            // position 2 gives GorevlerFragment under the third title, task_win.
            switch (position) {
                case 0:
                    com.zalvezo.earnrealmoney.CONSTANTS.logCat("PagerAdapter = 0");
                    return tab0;
                case 1:
                    return tab1;

                case 2:
                    return tab4;
                case 3:
                    return tab2;
                case 4:
                    return tab3;

                // Positions outside this mode's range return null.
                default:
                    return null;
            }

        }
        else
        {
            // Four pages: 0 to tab5, 1 to tab2, 2 to tab3 and 3 to tab6.
            switch (position) {
                case 0:
                    com.zalvezo.earnrealmoney.CONSTANTS.logCat("PagerAdapter = 0");
                    return tab5;
                case 1:
                    return tab2;
                case 2:
                    return tab3;
                case 3:
                    return tab6;
                default:
                    return null;
            }

        }

    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
