/*
 * List-backed tab page that, given the header's offset, moves its list so row 1 sits scrollHeight
 * pixels below the top.
 */
package com.android.haocai.ParallaxViewPager;

import android.widget.ListView;

public class ListViewFragment extends ScrollTabHolderFragment {

    protected ListView listView;

    @Override
    public void adjustScrollPosition(int scrollHeight, int minScrollPosition) {
        if (listView != null) {
            // Skipped only when scrollHeight is 0 and row 1 or later is already first, so a
            // collapsed header leaves the list where the user put it.
            if (scrollHeight != 0 || listView.getFirstVisiblePosition() < 1) {
                listView.setSelectionFromTop(1, scrollHeight);
            }
        }
    }

}
