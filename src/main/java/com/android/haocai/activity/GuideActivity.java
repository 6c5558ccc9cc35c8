/*
 * Shows the first-run guide as swipeable pages, each built from an icon, a title and a description
 * taken by index from three resource arrays. A circle indicator tracks the pager. A start button
 * slides in only once the last page is selected, and tapping it opens HomeActivity and closes the
 * guide. The base screen's loading indicator is hidden at once.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.ViewPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {
	private ViewPager viewPager;

	private List<View> pageViews;

	private TextView startButton;
	private CirclePageIndicator pageIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		hideLoading();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_guide);
	}

	@Override
	protected void initViews() {
		viewPager = (ViewPager) findViewById(R.id.activity_guide_vpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		startButton = (TextView) findViewById(R.id.activity_guide_start);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		pageViews = new ArrayList<View>();

		// The typed array is read into plain ids and recycled straight away, because it must not
		// be used after recycle; a missing resource reads as 0.
		TypedArray ta = getResources().obtainTypedArray(R.array.activity_guide_resource);
		int[] resIds = new int[ta.length()];
		for (int index = 0; index < ta.length(); index++) {
			resIds[index] = ta.getResourceId(index, 0);
		}
		ta.recycle();

		String[] titles = getResources().getStringArray(R.array.activity_guide_titile);
		String[] descriptions = getResources().getStringArray(R.array.activity_guide_description);

		// The icon count sets the page count, so the title and description arrays need at least
		// that many entries, or indexing them throws.
		for (int index = 0; index < resIds.length; index++) {
			pageViews.add(createPageView(resIds[index], titles[index], descriptions[index]));
		}

		ViewPagerAdapter vpAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(vpAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		viewPager.addOnPageChangeListener(this);
		startButton.setOnClickListener(this);
	}

	private View createPageView(int iconResId, String title, String description) {
		// The page is inflated with no parent, so it is not yet attached to any view when
		// returned.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_guide_item, null);

		TextView txtTitle = (TextView) view.findViewById(R.id.activity_guide_item_txtTitle);
		txtTitle.setText(title);

		TextView txtDescription = (TextView) view.findViewById(R.id.activity_guide_item_txtDescription);
		txtDescription.setText(description);

		ImageView imgIcon = (ImageView) view.findViewById(R.id.activity_guide_item_imgIcon);
		imgIcon.setImageResource(iconResId);

		return view;
	}

	@Override
	public void onClick(View v) {
		// super.onClick is not called, so clicks on any other view are not passed to the base
		// class.
		switch (v.getId()) {
		case R.id.activity_guide_start: // 立即开启
			startActivity(new Intent(GuideActivity.this, HomeActivity.class));
			// Finishing removes the guide from the back stack, so pressing back on the home screen
			// does not return to it.
			finish();
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {// 页面滑动完成调用
		// With four pages, only position 3 shows the button, which then slides up from 260 pixels
		// below its place over one second. Leaving the last page hides it again.
		if (position == pageViews.size() - 1) {
			startButton.setVisibility(View.VISIBLE);
			TranslateAnimation animation = new TranslateAnimation(0,
					0, 260, 0);
			animation.setDuration(1000);
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			startButton.startAnimation(animation);
		} else
			startButton.setVisibility(View.GONE);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GuideActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("GuideActivity");
		MobclickAgent.onPause(this);
	}
}
