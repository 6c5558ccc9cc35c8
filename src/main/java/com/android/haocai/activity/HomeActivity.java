/*
 * Hosts the app's three main screens as fragments in one container and switches between them from
 * a bottom tab bar. Tab index 2 is gated behind login: with no cached user, login opens with
 * request code 1 instead of the fragment. A successful login then refreshes that fragment and
 * selects its tab. A broadcast receiver for the LOAD_PLAN action is registered in initAdapter and
 * unregistered in onDestroy, so the two must stay paired. onCreate also reads the COOKEND extra
 * and posts a checker that receives this activity.
 */
package com.android.haocai.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.android.haocai.R;
import com.android.haocai.fragment.CookingFragmentV3;
import com.android.haocai.fragment.MyFragmentV2;
import com.android.haocai.fragment.RecipesFragment;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.weight.BottomTabBar;
import com.android.haocai.weight.OnTabSelectedListener;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class HomeActivity extends BaseActivity implements OnTabSelectedListener {

    public BottomTabBar tabBar;

    /**
     * Static, so it is shared by every instance of this activity and outlives it; onDestroy clears
     * it only when it still belongs to the instance being destroyed.
     */
    public static ImageView tabIcon;

    CookingFragmentV3 cookingFragment;
    private RecipesFragment recipesFragment;
    private MyFragmentV2 myFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Built with this activity at field initialization; registering happens in initAdapter and
     * unregistering in onDestroy, so a path that skips initAdapter would make the unregister call
     * fail.
     */
    private BroadcastReceiver loadPlanReceiver = new HomeRefreshReceiver(this);

    /**
     * Static flag read only in initAdapter: when true and no user is cached, the login screen
     * opens at startup with request code 1.
     */
    public static boolean needLogin = false;

    /**
     * Holds the COOKEND string extra of the starting intent, or null when the intent has none.
     */
    String cookEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved state is handed on: initFragments adds the three tabs' fragments anew, which
        // the fragment manager would otherwise restore beside them on re-creation.
        super.onCreate(null);
        cookEnd = getIntent().getStringExtra("COOKEND");
        JPushInterface.init(this);
        ShareSDK.initSDK(this);
        AnalyticsConfig.enableEncrypt(true);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        // Posting runs the checker on a later pass of this thread's message loop, after onCreate
        // has returned, rather than inline during creation.
        new Handler().post(new HomeCookEndChecker(this));
    }

    @Override
    protected void initData() {
        super.hideLoading();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void initViews() {
        initFragments();
        tabBar = (BottomTabBar) this.findViewById(R.id.tab_bar);
        tabIcon = (ImageView) this.findViewById(R.id.tab_icon);
        tabBar.setOnTabSelectedListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        IntentFilter filter = new IntentFilter("haocai.intent.action.LOAD_PLAN");
        registerReceiver(loadPlanReceiver, filter);
        if (needLogin) {
            if (UserInfoCache.getUserInfo(this) == null) {
                startActivityForResult(new Intent(HomeActivity.this,
                        UserLoginActivity.class), 1);
            }
        }
    }

    /**
     * Adds recipes, cooking and my fragments in that order. showFragment matches a tab index to a
     * fragment's position in the manager's list, so this order decides that tab 0 is recipes, 1 is
     * cooking and 2 is my.
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        recipesFragment = new RecipesFragment();
        cookingFragment = new CookingFragmentV3();
        myFragment = new MyFragmentV2();
        transaction.add(R.id.fragment_container, recipesFragment);
        transaction.add(R.id.fragment_container, cookingFragment);
        transaction.add(R.id.fragment_container, myFragment);
        // Only the recipes fragment starts visible, matching tab 0 as the initial tab.
        transaction.hide(cookingFragment);
        transaction.hide(myFragment);
        transaction.commit();
    }

    /**
     * Shows exactly the fragment whose position in the manager's list equals index and hides all
     * others in one transaction. For index 1, cooking is shown while recipes and my are hidden; an
     * index beyond the list hides every fragment.
     */
    private void showFragment(int index) {
        transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (index == fragmentManager.getFragments().indexOf(fragment)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void onIndexChanged(int index) {
        // Tab 2 needs a logged-in user. Without one the fragments are left as they are and login
        // opens; the switch happens later in onActivityResult.
        if (index == 2 && UserInfoCache.getUserInfo(this) == null) {
            startActivityForResult(new Intent(HomeActivity.this,
                    UserLoginActivity.class), 1);
        } else {
            showFragment(index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both login launches in this class.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The my fragment is refreshed before its tab is selected, so it shows the newly
            // logged-in user.
            myFragment.refreshUserInfo();
            setSelectedTab(2);
        }
    }

    public void setSelectedTab(int index) {
        tabBar.setSelected(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loadPlanReceiver);
        // The static icon is let go unless a newer home screen has taken it over.
        if (tabIcon != null && tabIcon.getContext() == this) {
            tabIcon = null;
        }
    }

    @Override
    public void onBackPressed() {
        tabBar.setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics sessions are paired: each onResume call here has a matching onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
