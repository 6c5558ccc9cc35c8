/*
 * Contract between tab pages and their host: pages report list or scroll-view scrolling with their
 * page index, and pages can be told to match a header offset.
 */
package com.android.haocai.ParallaxViewPager;

import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollTabHolder {
    void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex);
    void onScrollViewScrolled(ScrollView view, int x, int y, int oldx, int oldy, int pageIndex);
    void adjustScrollPosition(int scrollHeight, int minScrollPosition);
}
