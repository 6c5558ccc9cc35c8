/*
 * Forwards adapter notifications to the HorizontalListView. On change it flags dataChanged, clears
 * layoutPending and resets state before requesting a redraw and relayout. On invalidation it
 * recycles the child views instead of flagging a data change.
 */
package com.android.haocai.weight;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
    final HorizontalListView listView;
    HorizontalListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.layoutPending = false;
        listView.resetState();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.layoutPending = false;
        listView.resetState();
        listView.recycleViews();
        listView.invalidate();
        listView.requestLayout();
    }

}
