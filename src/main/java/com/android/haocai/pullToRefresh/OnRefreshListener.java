/*
 * Each callback must be answered with stopRefresh or stopLoadMore on the view, or the view stays
 * busy and ignores later pulls or page ends.
 */
package com.android.haocai.pullToRefresh;

import android.view.View;

/**
 * Told when the user pulls a {@link PullToRefreshBase} down at its top, or reaches its end while
 * more data can be loaded.
 */
public interface OnRefreshListener<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
