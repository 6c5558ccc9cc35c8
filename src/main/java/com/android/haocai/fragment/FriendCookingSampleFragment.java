/*
 * Reuses MyCookingSampleFragment's list and loading, changing only whose samples load and how the
 * list sits in the parallax pager. initViews adds header_view as row 0, a spacer, and sends list
 * scrolls to the activity. adjustScrollPosition lets the activity line this page up with the
 * others.
 */
package com.android.haocai.fragment;

import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.android.haocai.R;
import com.android.haocai.ParallaxViewPager.ScrollTabHolder;

/**
 * Another user's samples (arguments extra_uid and position) as a page of the parallax pager, below
 * a spacer as tall as the shared header.
 */
public class FriendCookingSampleFragment extends MyCookingSampleFragment implements ScrollTabHolder {

    @Override
    protected void initViews() {
        super.initViews();
        // listView is the parent's pull-to-refresh wrapper, so the header and the scroll listener
        // go on the inner ListView.
        ListView list = listView.getRefreshableView();
        list.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.header_view, list, false));
        list.setOnScrollListener(new FriendCookingMenuScrollListener(this));
    }

    @Override
    protected String ownerId() {
        // The owner comes from the arguments, so the fragment must be created with extra_uid set.
        return getArguments().getString("extra_uid");
    }

    @Override
    public void adjustScrollPosition(int scrollHeight, int minScrollPosition) {
        // As ListViewFragment: row 1, the first sample, goes scrollHeight px from the top.
        ListView list = listView.getRefreshableView();
        // Example: with scrollHeight 0 and row 3 showing first, nothing moves. With scrollHeight 0
        // and the spacer still showing as row 0, the list jumps so row 1 sits at the top.
        if (scrollHeight != 0 || list.getFirstVisiblePosition() < 1) {
            list.setSelectionFromTop(1, scrollHeight);
        }
    }

    /**
     * This page's scrolls are reported by FriendCookingMenuScrollListener, so the holder callbacks
     * it also implements do nothing.
     */
    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pageIndex) {
    }

    @Override
    public void onScrollViewScrolled(ScrollView view, int x, int y, int oldx, int oldy, int pageIndex) {
    }
}
