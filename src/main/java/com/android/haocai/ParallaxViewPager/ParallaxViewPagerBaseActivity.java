/*
 * Base activity for tab pages under a shared parallax header. Pages report scrolling through the
 * ScrollTabHolder callbacks with their page index; only reports from the page now showing are
 * turned into a pixel offset and passed to the subclass's scrollHeaderTo. The activity's own
 * adjustScrollPosition does nothing, as only pages are asked to realign.
 */
package com.android.haocai.ParallaxViewPager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.android.haocai.activity.BaseActivity;

public abstract class ParallaxViewPagerBaseActivity extends BaseActivity implements ScrollTabHolder  {

    public static final String LOG_TAG = ParallaxViewPagerBaseActivity.class.getSimpleName();

    protected ViewPager viewPager;
    protected View headerView;
    protected int minHeaderHeight;
    protected int pageCount;
    protected int headerHeight;
    protected int tabBarOffset;
    protected ScrollTabPagerAdapter pagerAdapter;

    /**
     * Estimates how far a list has scrolled by treating every row above as the same height as the
     * first visible child; an empty list gives 0.
     */
    protected int getListScrollY(AbsListView absListView) {
        final View firstChild = absListView.getChildAt(0);
        int scrollHeight = 0;

        if (firstChild != null) {
            final int firstVisiblePosition = absListView.getFirstVisiblePosition();
            final int top = firstChild.getTop();
            // The tab bar offset is added only once the list is past its first row.
            final int offset = firstVisiblePosition >= 1 ? tabBarOffset : 0;

            // Example: first visible row 3, 100px rows, top at -40, tabBarOffset 50 gives 40 + 300
            // + 50 = 390.
            scrollHeight = -top + (firstChild.getHeight() * firstVisiblePosition) + offset;
        }

        return scrollHeight;
    }

    protected ParallaxPageChangeListener createPageChangeListener() {
        return new ParallaxPageChangeListener(viewPager, pagerAdapter, headerView);
    }

    @Override
    public void adjustScrollPosition(int scrollHeight, int minScrollPosition) {
    }

    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex) {
        final int currentPage = viewPager.getCurrentItem();

        // Reports from pages off screen are ignored so they cannot move the header.
        if (currentPage == pageIndex) {
            int scrollHeight = getListScrollY(view);
            scrollHeaderTo(scrollHeight);
        }
    }

    @Override
    public void onScrollViewScrolled(ScrollView view, int x, int y, int oldx, int oldy, int pageIndex) {
        final int currentPage = viewPager.getCurrentItem();

        if (currentPage == pageIndex) {
            scrollHeaderTo(view.getScrollY());
        }
    }

    protected abstract void scrollHeaderTo(int scrollY);
}
