/*
 * Builds a horizontal bar of equal-width tabs, one per entry in the bottom_tab_titles array, each
 * inflated from main_tab_button with a CheckBox icon and a CheckedTextView label. Each tab's click
 * listener receives its index. setTabBarDisplay checks the chosen tab and colors it red, grays the
 * others, and swaps HomeActivity's static tabIcon image. setSelected does the same and then
 * notifies the registered listener, while onMeasure keeps the bar at least as tall as its
 * background.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.activity.HomeActivity;
import com.android.haocai.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ResourceType")
public class BottomTabBar extends LinearLayout {

	/**
	 * Icon selectors are indexed in step with titles: init reads tabIcons[i] for every title, so
	 * the string array may hold at most three entries.
	 */
	private int[] tabIcons = new int[] {
			R.drawable.home_tab_bg_selector, R.drawable.money_tab_bg_selector,
			R.drawable.more_tab_bg_selector
	};
	private CharSequence[] titles;

	/**
	 * init fills these three lists in the same order, so index i in textViews, checkBoxes and
	 * tabViews always refers to the same tab.
	 */
	private List<CheckedTextView> textViews = new ArrayList<CheckedTextView>();
	private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	private List<View> tabViews = new ArrayList<View>();

	private Context context;

	/**
	 * setSelected calls this listener without a null check, so it must be set before setSelected
	 * is used.
	 */
	OnTabSelectedListener tabSelectedListener;

	public BottomTabBar(Context context) {
		super(context);
		init(context);
	}

	public BottomTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// 设置视图的显示方式
		setOrientation(LinearLayout.HORIZONTAL);
		setBackgroundResource(android.R.color.white);

		titles = getResources().getStringArray(R.array.bottom_tab_titles);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Width 0 with weight 1 lets the LinearLayout split the width equally among the tabs;
		// every tab shares this one params object.
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1.0f;
		params.gravity = Gravity.CENTER;

		int len = titles.length;
		for (int i = 0; i < len; i++) {
			View view = inflater.inflate(R.layout.main_tab_button, null);
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.tab_icon);
			checkBox.setBackgroundResource(tabIcons[i]);
			CheckedTextView textView = (CheckedTextView) view.findViewById(R.id.tab_textview);
			textView.setText(titles[i]);
			textView.setTextColor(getResources().getColor(android.R.color.darker_gray));

			// 向线性布局中添加子视图
			addView(view, params);

			// 将TextView和CheckBox分别放入集合中，以便操作
			textViews.add(textView);
			checkBoxes.add(checkBox);
			tabViews.add(view);

			view.setOnClickListener(new TabClickListener(this, context, i));

			// 第一个Tab默认是被选中的
			checkBoxes.get(0).setChecked(true);
			textViews.get(0).setChecked(true);
			textViews.get(0).setTextColor(getResources().getColor(R.color.text_red));
		}
	}

	/**
	 * 点击不同的Tab，实现不同的效果
	 */
	public void setTabBarDisplay(Context context, int index) {
		// The loop runs tabIcons.length times, so the lists must hold that many tabs.
		int len = tabIcons.length;

		if (index == 1) {
			HomeActivity.tabIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.search_send_c));
		} else {
			HomeActivity.tabIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.search_send_n));
		}
		for (int i = 0; i < len; i++) {
			// For index 2, tab 2 becomes checked and red, while tabs 0 and 1 become unchecked and
			// gray.
			if (i == index) {
				AppLog.log("BottomTabBar", titles[index] + " is selected...");
				checkBoxes.get(i).setChecked(true);
				textViews.get(i).setChecked(true);
				textViews.get(i).setTextColor(getResources().getColor(R.color.text_red));

			} else {
				checkBoxes.get(i).setChecked(false);
				textViews.get(i).setChecked(false);
				textViews.get(i).setTextColor(getResources().getColor(android.R.color.darker_gray));
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int measuredWidth = 0;
		// The tabs' own height, as LinearLayout measured them, when no exact size is given.
		int measuredHeight = getMeasuredHeight();

		// Width is the exact spec size when one is given and 0 otherwise, so Math.max falls back
		// to LinearLayout's own measured width.
		if (widthMode == MeasureSpec.EXACTLY) {
			measuredWidth = widthSize;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			measuredHeight = heightSize;
		}
		// Height is the exact spec size if there is one, otherwise the tabs' height, and at least
		// the background's intrinsic height. getBackground() is non-null because init sets one.
		setMeasuredDimension(Math.max(getMeasuredWidth(), measuredWidth),
				Math.max(getBackground().getIntrinsicHeight(), measuredHeight));
	}

	public void setSelected(int index) {
		// The display is updated before the listener learns the new index.
		setTabBarDisplay(context, index);
		tabSelectedListener.onIndexChanged(index);
	}

	public void setOnTabSelectedListener(OnTabSelectedListener listener) {
		tabSelectedListener = listener;
	}
}
