/*
 * Click handler for one fixed tab index. It first updates the BottomTabBar's display for that
 * index. Then, in that order, it tells the bar's tab-selected listener, if one is set.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.view.View;

class TabClickListener implements View.OnClickListener {
    final BottomTabBar tabBar;
    final Context context;
    final int index;
    TabClickListener(BottomTabBar tabBar, Context context, int index) {
        this.tabBar = tabBar;
        this.context = context;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        tabBar.setTabBarDisplay(context, index);
        if (tabBar.tabSelectedListener != null) {
            tabBar.tabSelectedListener.onIndexChanged(index);
        }
    }
}
