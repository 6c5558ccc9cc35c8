/*
 * Scroll listener for a page inside the parallax pager. Each onScroll goes to the hosting
 * activity, cast to ScrollTabHolder, together with the page index stored in the fragment's
 * arguments.
 */
package com.android.haocai.fragment;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;

import com.android.haocai.ParallaxViewPager.ScrollTabHolder;

/**
 * Reports a parallax page's list scrolling, with the page's "position" argument, to the activity
 * that moves the shared header.
 */
class FriendCookingMenuScrollListener implements AbsListView.OnScrollListener {
    private final Fragment page;

    FriendCookingMenuScrollListener(Fragment page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // getActivity is null while the page is detached, so those scroll events are dropped. An
        // attached activity that is not a ScrollTabHolder throws ClassCastException.
        if (page.getActivity() != null) {
            ((ScrollTabHolder) page.getActivity()).onListScrolled(view, firstVisibleItem, visibleItemCount,
                    totalItemCount, page.getArguments().getInt("position"));
        }
    }
}
