/*
 * Pager adapter with two fixed pages, the list at position 0 and the grid at any other position,
 * titled from string resources; the context passed in serves both the titles and the Fresco start
 * in the constructor.
 */
package com.zalvezo.earnrealmoney.dialogs.POP.sample;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalvezo.earnrealmoney.R;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.grid.SampleGridFragment;
import com.zalvezo.earnrealmoney.dialogs.POP.sample.list.SampleListFragment;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Two pages of the payment proofs: the list and the grid.
 */
public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // both pages show the proofs' pictures with Fresco; only the account home initialises it
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when it holds no fragment for it yet, so a
        // new instance is returned each time.
        if (position == 0) {
            return new SampleListFragment();
        }
        return new SampleGridFragment();
    }

    @Override
    public int getCount() {
        // Must stay 2 to match the two branches of getItem and getPageTitle; a higher count would
        // show the grid page again.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 takes the list title, any other the grid title, the same split as getItem.
        return context.getString(position == 0 ? R.string.pop_page_list : R.string.pop_page_grid);
    }
}
