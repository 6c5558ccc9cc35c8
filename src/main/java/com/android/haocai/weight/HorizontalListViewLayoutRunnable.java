/*
 * Each run asks the held HorizontalListView for a new layout pass.
 */
package com.android.haocai.weight;

class HorizontalListViewLayoutRunnable implements Runnable {
    final HorizontalListView listView;
    HorizontalListViewLayoutRunnable(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }

}
