/*
 * Two-tab screen of the user's own cooking, with menus first and samples second. initAdapter
 * creates both fragments, pairs them by position with their titles in a FragmentTabAdapter, and
 * attaches the tab strip to the pager. The fragments are local to that method, so nothing else in
 * the activity can reach them later.
 */
package com.android.haocai.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.haocai.R;
import com.android.haocai.adapter.FragmentTabAdapter;
import com.android.haocai.fragment.MyCookingMenuFragment;
import com.android.haocai.fragment.MyCookingSampleFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCookingActivity extends BaseActivity {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    protected void initData() {
        setTitle(R.string.title_my_coocking);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_cooking_tab);
    }

    @Override
    protected void initViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.cooking_vp);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        MyCookingMenuFragment menuFragment = new MyCookingMenuFragment();
        MyCookingSampleFragment sampleFragment = new MyCookingSampleFragment();
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(menuFragment);
        fragments.add(sampleFragment);

        // Titles match the fragments by index, so the menu title must stay first and the sample
        // title second.
        String[] titles = {getString(R.string.title_my_coocking_menu), getString(R.string.title_my_coocking_sample)};
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only session-level analytics are reported here, with no page start or end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
