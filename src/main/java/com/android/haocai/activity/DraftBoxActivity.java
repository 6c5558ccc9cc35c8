/*
 * Loads every stored draft menu from the local database, groups the drafts into day buckets and
 * shows them in a sectioned list, or shows an empty-state hint when there are none. loadDrafts
 * rebuilds the whole list on each onStart, and again when a child screen returns RESULT_OK.
 * addDraftGroup opens each new bucket. The list view and empty view must be bound by initViews
 * before loadDrafts runs. Time on this screen is reported to the analytics agent on resume and
 * pause.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.MonthGroup;
import com.android.haocai.adapter.MonthMenuAdapter;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.MenuDao;
import com.android.haocai.utils.AppUtils;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DraftBoxActivity extends BaseActivity {
	private ListView listView;
	private TextView emptyView;

	@Override
	protected void initData() {
		setTitle(R.string.title_mydraft);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_draft_box);
	}

	@Override
	protected void initViews() {
		listView = (ListView)findViewById(R.id.activity_draft_box_listview);
		emptyView = (TextView)findViewById(R.id.activity_draft_box_empty);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();

	}

	/**
	 * Each menu is compared only with the latest bucket, so the result depends on query order. For
	 * example, menus created at 09:00 and 18:00 on one day and 08:00 the next day give two buckets
	 * holding 2 and 1 menus, but dates ordered day1, day2, day1 give three buckets.
	 */
	private void loadDrafts() {
		HCDatabaseHelper db = HCDatabaseHelper.getInstance(this);
		List<MenuDao> list = null;
		List<MonthGroup> monthGroupList = null;
		try {
			Dao<MenuDao, Integer> menuDao = db.getDao(MenuDao.class);
			monthGroupList = new ArrayList<MonthGroup>();
			list = menuDao.queryForAll();
			int size = list.size();
			for(int index=0; index<size; index++) {
				MenuDao menu = list.get(index);
				if(index == 0) {
					// 第一次添加时
					addDraftGroup(monthGroupList, menu);
				} else {
					MonthGroup lastGroup = monthGroupList.get(monthGroupList.size()-1);
					// 比较这个menu和上一组是否在同一天
					boolean isSame = AppUtils.isSameDay(new Date(lastGroup.getTimestamp()), new Date(menu.getCreated_at()));
					if(isSame) {
						lastGroup.getMenus().add(menu);
					} else {
						addDraftGroup(monthGroupList, menu);
					}
				}
			}

			// With no rows the adapter is still set, over an empty list, behind the hint.
			if(monthGroupList.size() < 1) {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText(getString(R.string.empty_draft_hint));
			} else {
				emptyView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}

			MonthMenuAdapter adapter = new MonthMenuAdapter(this, R.layout.month_list_item,
					monthGroupList);
			listView.setAdapter(adapter);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bucket's timestamp is its first menu's creation time, which Date reads as epoch
	 * milliseconds, and later menus are compared against it.
	 */
	private void addDraftGroup(List<MonthGroup> monthGroupList, MenuDao menu) {
		MonthGroup monthGroup = new MonthGroup();
		monthGroup.setTimestamp(menu.getCreated_at());
		if(null == monthGroup.getMenus())
			monthGroup.setMenus(new ArrayList<MenuDao>());
		monthGroup.getMenus().add(menu);
		monthGroupList.add(monthGroup);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			loadDrafts();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		loadDrafts();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DraftBoxActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DraftBoxActivity");
		MobclickAgent.onPause(this);
	}
}
