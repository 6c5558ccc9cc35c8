/*
 * Feeds a ViewPager a fixed list of fragments, together with an array of tab titles, with both
 * looked up by position.
 */
package com.android.haocai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	private String[] titles;

	public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments,
			String[] titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null titles array gives every page an empty title; otherwise titles needs at least as
		// many entries as there are fragments.
		return (titles != null) ? titles[position] : "";
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
