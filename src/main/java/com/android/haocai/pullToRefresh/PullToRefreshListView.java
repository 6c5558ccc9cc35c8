/*
 * Supplies a ListView to PullToRefreshBase along with the two tests it needs: whether the list
 * shows its top, and whether its last row is on screen. Load-more is checked on every scroll
 * change, and startLoadMore drops the repeats that arrive while a page is loading.
 */
package com.android.haocai.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView that refreshes on a pull at its top and loads the next page at its end. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context) {
			// A ListView calls this after each layout and scroll, whoever holds its OnScrollListener.
			@Override
			protected void onScrollChanged(int l, int t, int oldl, int oldt) {
				super.onScrollChanged(l, t, oldl, oldt);
				int count = getCount();
				// Requires real rows beyond header and footer views, so an empty list never asks
				// for a next page.
				if (count > getHeaderViewsCount() + getFooterViewsCount()
						&& getLastVisiblePosition() == count - 1) {
					startLoadMore();
				}
			}
		};
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		// An empty list counts as at its top; otherwise the first row must be position 0 and not
		// scrolled above the top padding.
		return list.getChildCount() == 0 || (list.getFirstVisiblePosition() == 0
				&& list.getChildAt(0).getTop() >= list.getPaddingTop());
	}
}
