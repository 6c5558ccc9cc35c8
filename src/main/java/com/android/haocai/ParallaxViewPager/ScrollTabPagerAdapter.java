/*
 * Fragment pager adapter with a fixed page count that records each page it instantiates, keyed by
 * position. The page-change listener reads that registry to reach each page's ScrollTabHolder.
 */
package com.android.haocai.ParallaxViewPager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

public abstract class ScrollTabPagerAdapter extends FragmentPagerAdapter {

    private SparseArrayCompat<ScrollTabHolder> tabFragments = new SparseArrayCompat<>();
    private int count;

    public ScrollTabPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);

        count = tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        // Every page must implement ScrollTabHolder or this cast throws; instantiating a position
        // again overwrites its earlier entry.
        tabFragments.put(position, (ScrollTabHolder) obj);
        return obj;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed whenever the adapter's
        // data is refreshed.
        return POSITION_NONE;
    }

    public SparseArrayCompat<ScrollTabHolder> getTabFragments() {
        return tabFragments;
    }
}
