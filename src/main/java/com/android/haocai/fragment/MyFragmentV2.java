/*
 * Builds the personal tab from profile fields filled by UserInfoCache, a grid of shortcut entries,
 * an edit button and a log-out button. initViews looks up the views, initListeners wires them, and
 * initData builds the grid and then shows the cached user, so initViews has to run before the
 * other two. After editing, onActivityResult redraws the profile only on RESULT_OK. Log-out clears
 * the cache, sends the LOAD_PLAN broadcast and switches HomeActivity to tab 0.
 */
package com.android.haocai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.activity.HomeActivity;
import com.android.haocai.activity.ModifyUserInfoActivity;
import com.android.haocai.adapter.ActionEntry;
import com.android.haocai.adapter.CompoundDrawableAdapter;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal tab: the cached user's profile (edit opens ModifyUserInfoActivity), one row per
 * entry of my_menu_name / my_menu_img opening the screen named in my_menu_action, and log out.
 */
public class MyFragmentV2 extends BaseFragment implements AdapterView.OnItemClickListener {

	private ImageView avatar;
	private TextView nick, gender, introduction, following, fans;
	private GridView menuGrid;
	/**
	 * Class names to start, by grid position: entry i here goes with entry i of the adapter, so
	 * my_menu_action needs at least as many entries as my_menu_name.
	 */
	private String[] actions;

	@Override
	protected void initLayout() {
		setLayout(R.layout.fragment_my);
	}

	@Override
	protected void initViews() {
		avatar = (ImageView) findView(R.id.avatar);
		nick = (TextView) findView(R.id.nick);
		gender = (TextView) findView(R.id.tv_sex);
		introduction = (TextView) findView(R.id.introduction);
		following = (TextView) findView(R.id.tv_attention);
		fans = (TextView) findView(R.id.tv_fans);
		menuGrid = (GridView) findView(R.id.my_menu_grid);
	}

	@Override
	protected void initListeners() {
		findView(R.id.iv_edit).setOnClickListener(this);
		findView(R.id.tv_login_out).setOnClickListener(this);
		menuGrid.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		String[] names = getResources().getStringArray(R.array.my_menu_name);
		TypedArray icons = getResources().obtainTypedArray(R.array.my_menu_img);
		List<ActionEntry> entries = new ArrayList<ActionEntry>();
		for (int i = 0; i < names.length; i++) {
			// Resource id 0 is the fallback when my_menu_img has no resource at index i.
			entries.add(new ActionEntry(names[i], icons.getResourceId(i, 0)));
		}
		// The TypedArray is recycled only after every id has been read, because it must not be
		// used once recycled.
		icons.recycle();
		actions = getResources().getStringArray(R.array.my_menu_action);
		menuGrid.setAdapter(new CompoundDrawableAdapter(getActivity(), R.layout.item_my_menu, entries));
		// The grid is built first, then the profile is filled from the cache.
		refreshUserInfo();
	}

	/** Shows the cached user; with none cached the fields stay as they are. */
	public void refreshUserInfo() {
		UserInfoModel user = UserInfoCache.getUserInfo(getActivity());
		// With no cached user, the method returns and every field keeps the text it already had.
		if (user == null) {
			return;
		}
		nick.setText(user.getNick());
		// Gender rule: null shows nothing, "M" shows male, and any other non-null value shows
		// female.
		gender.setText(user.getGender() == null ? ""
				: getString("M".equals(user.getGender()) ? R.string.male : R.string.female));
		introduction.setText(user.getIntroduction());
		// The counts are the format arguments of the following_count and fans_count strings.
		following.setText(getString(R.string.following_count, user.getFollowingCount()));
		fans.setText(getString(R.string.fans_count, user.getFansCount()));
		// A null avatar skips the load, so the image already shown stays.
		if (user.getAvatar() != null) {
			AppUtils.loadSmallImage(getActivity(), avatar, user.getAvatar());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_edit:
			// Request code 1 is sent, but onActivityResult never checks it.
			startActivityForResult(new Intent(getActivity(), ModifyUserInfoActivity.class), 1);
			break;
		case R.id.tv_login_out:
			// The cache is cleared before the broadcast and the tab switch, so anything they
			// reload finds no cached user.
			UserInfoCache.logout(getActivity());
			// back to the logged-out home: the plan tab empties and the recipes tab shows
			getActivity().sendBroadcast(new Intent("haocai.intent.action.LOAD_PLAN"));
			((HomeActivity) getActivity()).setSelectedTab(0);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK redraws, whatever the request code.
		if (resultCode == Activity.RESULT_OK) {
			refreshUserInfo();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The activity is chosen by the class-name string; a name with no matching activity makes
		// startActivity throw ActivityNotFoundException.
		startActivity(new Intent().setClassName(getActivity(), actions[position]));
	}
}
