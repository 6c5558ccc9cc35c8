/*
 * Two-tab screen of the user's collections and groups. initAdapter builds both fragments, pairs
 * them by position with two titles in a FragmentTabAdapter, and links the tab strip to the pager.
 * The groups fragment is kept in a field so that reloadGroups can reach it from outside.
 */
package com.android.haocai.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.haocai.R;
import com.android.haocai.adapter.FragmentTabAdapter;
import com.android.haocai.fragment.AllCollectionFragment;
import com.android.haocai.fragment.MyGroupFragment;
import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private AllCollectionFragment allCollectionFragment;
    private MyGroupFragment myGroupFragment;


    @Override
    protected void initData() {
        setTitle(R.string.title_my_collect);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_collect_tab);
    }

    @Override
    protected void initViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.vp);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        allCollectionFragment = new AllCollectionFragment();
        myGroupFragment  = new MyGroupFragment();

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(allCollectionFragment);
        fragments.add(myGroupFragment);

        // Titles match the fragments by index: collections first, groups second. Reordering one
        // list means reordering the other.
        String[] titles = new String[]{getString(R.string.title_my_collect), getString(R.string.title_my_groups)};
        FragmentTabAdapter adapter = new FragmentTabAdapter(
                getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Forwards to the groups tab. It only works after initAdapter has created myGroupFragment;
     * before that the field is null.
     */
    public void reloadGroups() {
        myGroupFragment.reloadGroups();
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
