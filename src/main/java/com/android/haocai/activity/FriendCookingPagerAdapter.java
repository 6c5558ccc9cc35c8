/*
 * Pager adapter with two tabs: page 0 builds FriendCookingMenuFragment, titled 菜谱, and page 1
 * builds FriendCookingSampleFragment, titled 作品. Each fragment gets the viewed user's id and its
 * own position as arguments.
 */
package com.android.haocai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.haocai.ParallaxViewPager.ScrollTabPagerAdapter;
import com.android.haocai.fragment.FriendCookingMenuFragment;
import com.android.haocai.fragment.FriendCookingSampleFragment;

class FriendCookingPagerAdapter extends ScrollTabPagerAdapter
{
    public FriendCookingPagerAdapter(FragmentManager fm, int fragmentNum)
    {
        super(fm, fragmentNum);
    }

    @Override
    public Fragment getItem(int position)
    {
        Fragment fragment;
        // Only positions 0 and 1 are valid and any other throws, so the pager must never ask for
        // more than two pages.
        switch (position)
        {
            case 0 :
                fragment = new FriendCookingMenuFragment();
                break;
            case 1 :
                fragment = new FriendCookingSampleFragment();
                break;
            default :
                throw new IllegalArgumentException("Wrong page given " + position);
        }
        Bundle bundle = new Bundle();
        // The uid is read from a static field on UserDetailActivity when the fragment is created,
        // so each fragment gets whatever value was set at that moment.
        bundle.putString("extra_uid", UserDetailActivity.uid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        String title;
        // The titles must stay in the same order as getItem; any position other than 0 or 1 throws
        // here too.
        switch (position)
        {
            case 0 :
                title = "菜谱";
                break;
            case 1 :
                title = "作品";
                break;
            default :
                throw new IllegalArgumentException("wrong position for the fragment in vehicle page");
        }
        return title;
    }
}
