/*
 * Any non-null cookEnd, even an empty one, selects tab index 1. A null cookEnd leaves the current
 * tab as it is.
 */
package com.android.haocai.activity;

/**
 * Selects the cooking tab when HomeActivity was opened from the cooking result (extra "COOKEND").
 */
class HomeCookEndChecker implements Runnable {
    final HomeActivity activity;

    HomeCookEndChecker(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.cookEnd != null) {
            activity.setSelectedTab(1);
        }
    }
}
