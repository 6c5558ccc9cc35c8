/*
 * Every broadcast it receives calls cookingFragment.loadMenus, whatever the intent holds.
 * cookingFragment must therefore exist by the time a broadcast arrives.
 */
package com.android.haocai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the plan tab when a screen changes the plan ("haocai.intent.action.LOAD_PLAN").
 */
class HomeRefreshReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    HomeRefreshReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.cookingFragment.loadMenus();
    }
}
