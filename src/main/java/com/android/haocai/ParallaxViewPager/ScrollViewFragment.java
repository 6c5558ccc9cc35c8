/*
 * Scroll-view tab page that matches a header offset by scrolling itself, then reports the new
 * position to its host.
 */
package com.android.haocai.ParallaxViewPager;

public class ScrollViewFragment extends ScrollTabHolderFragment {

    public static final String LOG_TAG = ScrollViewFragment.class.getSimpleName();

    protected NotifyingScrollView scrollView;

    @Override
    public void adjustScrollPosition(int scrollHeight, int minScrollPosition) {
        if (scrollView != null) {
            // Example: minScrollPosition 600 and scrollHeight 400 scroll to y 200.
            scrollView.scrollTo(0, minScrollPosition - scrollHeight);
            if (scrollTabHolder != null) {
                scrollTabHolder.onScrollViewScrolled(scrollView, 0, 0, 0, 0, pageIndex);
            }
        }
    }
}
