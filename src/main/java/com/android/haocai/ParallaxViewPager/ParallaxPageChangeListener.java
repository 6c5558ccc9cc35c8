/*
 * Keeps tab pages in step with a shared header as the user moves through a ViewPager. While a
 * swipe is under way it picks the page coming into view, and on selection the selected page. It
 * then asks that page's ScrollTabHolder to scroll to match the header's visible height, which is
 * the header's height plus its vertical translation. Pages are looked up in the adapter's registry
 * of instantiated pages.
 */
package com.android.haocai.ParallaxViewPager;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ParallaxPageChangeListener implements ViewPager.OnPageChangeListener {

    public static final String TAG = ParallaxPageChangeListener.class.getSimpleName();

    protected ViewPager viewPager;
    protected ScrollTabPagerAdapter pagerAdapter;
    protected View headerView;
    protected int fragmentCount;

    public ParallaxPageChangeListener(ViewPager viewPager, ScrollTabPagerAdapter pagerAdapter, View headerView) {
        this.viewPager = viewPager;
        this.pagerAdapter = pagerAdapter;
        // The count is read once here; onPageSelected acts only once the adapter has registered
        // this many pages.
        fragmentCount = pagerAdapter.getCount();
        this.headerView = headerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final int currentItem = viewPager.getCurrentItem();

        // The offset is 0 while resting exactly on a page, so nothing is adjusted then.
        if (positionOffsetPixels > 0) {
            ScrollTabHolder scrollTabHolder;

            SparseArrayCompat<ScrollTabHolder> tabFragments = pagerAdapter.getTabFragments();
            // position is the left page of the pair being shown; below the current item the user
            // is moving left and that page is appearing, otherwise the page to its right is.
            // valueAt indexes by order, which matches position only when every page up to it is
            // registered.
            if (position < currentItem) {
                scrollTabHolder = tabFragments.valueAt(position);
            } else {
                scrollTabHolder = tabFragments.valueAt(position + 1);
            }

            // Example: a 600px header translated by -200 gives 400, passed with 600 as the
            // minimum.
            int scrollHeight = (int) (headerView.getHeight() + headerView.getTranslationY());
            scrollTabHolder.adjustScrollPosition(scrollHeight, headerView.getHeight());
        }
    }

    @Override
    public void onPageSelected(int position) {
        SparseArrayCompat<ScrollTabHolder> tabFragments = pagerAdapter.getTabFragments();
        if ((tabFragments != null) && (tabFragments.size() == fragmentCount)) {
            ScrollTabHolder scrollTabHolder = tabFragments.valueAt(position);
            int scrollHeight = (int) (headerView.getHeight() + headerView.getTranslationY());
            scrollTabHolder.adjustScrollPosition(scrollHeight, headerView.getHeight());
        }
    }
}
