/*
 * Base tab page that, on attach, keeps its hosting activity as the ScrollTabHolder to report
 * scrolling to. Its own three callbacks do nothing until a subclass overrides them.
 */
package com.android.haocai.ParallaxViewPager;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

    public ScrollTabHolder scrollTabHolder;
    /**
     * Sent back with scroll reports so the host can tell whether this page is the one showing.
     */
    public int pageIndex;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // An activity that is not a ScrollTabHolder makes attaching fail at once, with a
            // message naming that activity.
            scrollTabHolder = (ScrollTabHolder) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ScrollTabHolder");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so the page stops reporting to an activity it has left.
        scrollTabHolder = null;

        super.onDetach();
    }

    @Override
    public void adjustScrollPosition(int scrollHeight, int minScrollPosition) {}

    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex) {}

    @Override
    public void onScrollViewScrolled(ScrollView view, int x, int y, int oldx, int oldy, int pageIndex) {}
}
