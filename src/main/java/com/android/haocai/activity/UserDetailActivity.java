/*
 * Shows another user's profile. On creation it reads the user id from the extra_uid intent extra,
 * sends a signed friend-info request and binds the returned nickname, avatar, counts and
 * introduction into a header. Below the header, initAdapter sets up a two-page ViewPager tied to a
 * tab strip once the header sizes are read. scrollHeaderTo moves the header up with the scroll
 * until only an action-bar height is left and shifts the background by a third of that amount.
 */
package com.android.haocai.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.ParallaxViewPager.ParallaxViewPagerBaseActivity;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.model.FriendInfoModel;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetFriendInfoRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UserDetailActivity extends
		ParallaxViewPagerBaseActivity
		implements ResponseCallback {

	private PagerSlidingTabStrip tabStrip;
	private CircleImageView avatarView;
	private TextView nickText;
	private TextView followingText;
	private TextView fansText;
	private ImageView badgeView;
	private TextView introText;
	private View headerBackground;

	/**
	 * Static, so it holds the id from the most recently created instance and is shared with any
	 * code in the package that reads it.
	 */
	static String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without an intent, no request is sent and the header keeps its layout defaults.
		if (getIntent() != null) {
			uid = getIntent().getStringExtra("extra_uid");
			requestUserInfo();
		}
	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_cooking_main);
	}

	@Override
	protected void initViews() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
		headerView = findViewById(R.id.header);
		avatarView = (CircleImageView) findViewById(R.id.avatar);
		nickText = (TextView) findViewById(R.id.nick);
		followingText = (TextView) findViewById(R.id.following);
		fansText = (TextView) findViewById(R.id.fans);
		badgeView = (ImageView) findViewById(R.id.badge);
		// The badge starts hidden, and nothing here shows it.
		badgeView.setVisibility(View.GONE);
		introText = (TextView) findViewById(R.id.introduction);
		headerBackground = findViewById(R.id.background);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initAdapter() {
		// The header sizes and pageCount must be set before the pager, because the pager is built
		// with pageCount pages.
		super.initAdapter();
		setupHeaderDimensions();
		setupViewPager();
	}

	private void requestUserInfo() {
		GetFriendInfoRequest request = new GetFriendInfoRequest();
		Map<String, String> map = new HashMap<String, String>();
		// Signed over fid and token before sig is put in the map.
		map.put("fid", uid);
		map.put("token", UserInfoCache.getToken(this));
		map.put("sig", com.android.haocai.utils.SignUtils.sign(
				AppUtils.buildQueryString(map), "YOUR_SIG_SECRET"));
		request.add(map);
		// Id 0 is the only request this screen sends, so onSuccess does not check the id.
		RequestSender.getInstance(this).sendPost(request, this, 0);
	}

	private void bindUserInfo(UserInfoModel info) {
		// A null info leaves the header unchanged; a null avatar skips only the image load.
		if (info != null) {
			if (info.getAvatar() != null) {
				AppUtils.loadSmallImage(this, avatarView, info.getAvatar());
			}
			nickText.setText(info.getNick());
			followingText.setText(String.format(
					getString(R.string.following_count),
					info.getFollowingCount()));
			fansText.setText(String.format(getString(R.string.fans_count),
					info.getFansCount()));
			introText.setText(info.getIntroduction());
		}
	}

	@Override
	public void onRequestStart(int requestId) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestId) {
		FriendInfoModel friendInfo = (FriendInfoModel) response.getResult();
		bindUserInfo(friendInfo.getUserInfo());
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestId) {

	}

	protected void setupHeaderDimensions() {
		final int actionBarHeight = getResources().getDimensionPixelSize(
				R.dimen.actionbar_height);
		headerHeight = getResources().getDimensionPixelSize(
				R.dimen.header_height);
		tabBarOffset = getResources().getDimensionPixelSize(
				R.dimen.tabbar_height);
		// Negative when the header is taller than the action bar; for example, a 56px bar and a
		// 256px header give -200, the furthest the header may move up.
		minHeaderHeight = actionBarHeight - headerHeight;
		pageCount = 2;
	}

	@Override
	protected void scrollHeaderTo(int offset) {
		// The header moves up by the scroll offset, capped at minHeaderHeight. With the -200
		// limit, offset 80 gives -80 and offset 300 gives -200. The background gets minus a third
		// of that value, about 26.7 for -80.
		float headerOffset = Math.max(-offset, minHeaderHeight);
		headerView.setTranslationY(headerOffset);
		headerBackground.setTranslationY(-headerOffset / 3);
	}

	// We must call this after setContentView(), because ViewPager must be
	// inflated.
	protected void setupViewPager() {
		// An existing adapter is kept, so the pages are not rebuilt on a second call.
		if (pagerAdapter == null) {
			pagerAdapter = new FriendCookingPagerAdapter(
					getSupportFragmentManager(), pageCount);
		}
		viewPager.setAdapter(pagerAdapter);
		// The offscreen limit equals pageCount, so both pages stay alive while the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(pageCount);
		// The listener goes to the tab strip, which sets its own listener on the pager in
		// setViewPager and passes page changes on.
		tabStrip.setOnPageChangeListener(createPageChangeListener());
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Session tracking only, with no page name reported.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
