/*
 * Runnable that calls applyMenuInfo on the cooking activity, so that setup can be posted to a
 * handler.
 */
package com.android.haocai.activity;

class CookingMenuInitRunnable implements Runnable{

    CookingMenuInitRunnable(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void run()
    {
        cookingActivity.applyMenuInfo();
    }
}
