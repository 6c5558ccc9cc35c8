/*
 * Shows the result screen after a cooking run: the dish picture, score, percentage, a chef title
 * derived from the score, the user's nickname and a certificate line. onCreate parses the menu and
 * the cooking result from JSON intent extras. It shows a BonusDialog when the result carries a
 * non-zero bonus, then calls bindData, which fills the views and sets chefLevelName for later use
 * by share. Sharing renders the share ImageView to a JPEG in the app's files directory and passes
 * its path, a title and the record's share URL to the one-key share UI.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.haocai.R;
import com.android.haocai.config.ApiUrls;
import com.android.haocai.model.CookingEndModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.CookingIdStore;
import com.android.haocai.view.BonusDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 烹饪结束
 * 
 */
public class CookingEndActivity extends BaseActivity implements OnClickListener {

	private ImageView dishImage;
	private TextView scoreText, percentText, levelText, nickText,
			certificateTextView, shareButton, continueButton, homeButton;
	private ImageView shareImageView;
	/**
	 * Values set in bindData and its helpers. dishTitle and chefLevelName are read again by
	 * showCertificate and share, so bindData must run before either.
	 */
	private int grade;
	private int downPercent;
	private String chefLevelName;
	private String dishTitle;
	private String userNick;
	private String certificateText;
	private MenuModel menu;
	private CookingEndModel cookingResult;
	private Gson gson;
	/**
	 * Absolute path of the last saved share image, or null if saving threw.
	 */
	private String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			// Both extras are JSON strings that CookingMenuActivityV4 writes with Gson, so they
			// are parsed back with Gson into their model classes.
			gson = new Gson();
			menu = gson.fromJson(getIntent().getStringExtra("extra_menu"),
					MenuModel.class);
			cookingResult = gson.fromJson(getIntent()
					.getStringExtra("extra_cooking_result"),
					CookingEndModel.class);
			// 是否有奖励
			if (cookingResult.getBonus() != 0) {
				// Any non-zero bonus, including a negative one, shows the dialog with the COOK
				// type and that amount.
				BonusDialog dialog = new BonusDialog(this,
						BonusDialog.BonusHUDType.COOK, cookingResult.getBonus());
				dialog.show();
			}
			// bindData writes into the views found in initViews, so those fields must already be
			// set when onCreate reaches this call.
			bindData();
		}
	}

	@Override
	protected void initData() {
		showTip(getString(R.string.cook_end));
		hideBackButton();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_cooking_end);
	}

	@Override
	protected void initViews() {
		dishImage = (ImageView) findViewById(R.id.dish_image);
		shareImageView = (ImageView) findViewById(R.id.share_image);
		scoreText = (TextView) findViewById(R.id.score_text);
		percentText = (TextView) findViewById(R.id.percent);
		levelText = (TextView) findViewById(R.id.level_text);
		nickText = (TextView) findViewById(R.id.nick);
		certificateTextView = (TextView) findViewById(R.id.certificate);
		shareButton = (TextView) findViewById(R.id.share);
		continueButton = (TextView) findViewById(R.id.continue_btn);
		homeButton = (TextView) findViewById(R.id.back_home);
	}

	@Override
	protected void bindListeners() {
		shareButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			share();
			break;
		case R.id.continue_btn:
			// CookingMenuActivityV4 removes its own menu id after a successful upload, so these
			// are the menus still stored. The first one is opened next, and a null list sends the
			// user home instead.
			List<Integer> ids = CookingIdStore.getIds(this);
			if (ids != null) {
				Intent intent = new Intent(this, CookingMenuActivityV4.class);
				// Sent as a string because CookingMenuActivityV4 reads menuid with getStringExtra.
				intent.putExtra("menuid", ids.get(0) + "");
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, HomeActivity.class);
				// CLEAR_TOP closes any activities above an existing HomeActivity in the task. The
				// COOKEND extra is passed for HomeActivity to read.
				intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("COOKEND", "COOKEND");
				startActivity(intent);
			}
			// This screen closes after either branch.
			finish();
			break;
		case R.id.back_home:
			// Uses the same home intent as the continue branch's fallback, but this branch does
			// not call finish().
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("COOKEND", "COOKEND");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void saveShareImage() {
		FileOutputStream fileOutputStream;
		try {
			// A millisecond timestamp names the file, so each share writes a new image. The exists
			// check skips the write only if that name is already taken.
			imagePath = getApplication().getFilesDir().getAbsolutePath()
					+ "/" + System.currentTimeMillis() + ".jpg";
			File file = new File(imagePath);
			if (!file.exists()) {
				file.createNewFile();
				// Copies the ImageView's rendered drawing cache into a bitmap, then switches the
				// cache off again.
				shareImageView.setDrawingCacheEnabled(true);
				Bitmap bitmap = Bitmap.createBitmap(shareImageView
						.getDrawingCache());
				shareImageView.setDrawingCacheEnabled(false);
				fileOutputStream = new FileOutputStream(file);
				// Writes the bitmap as JPEG at quality 50 into the new file.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50,
						fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure, including createNewFile or compress throwing, leaves imagePath null,
			// and share then passes that null to setImagePath.
			imagePath = null;
		}
	}

	/** 分享 */
	private void share() {
		// The share SDK is initialised on every share. The image is saved next so that imagePath
		// is set before OnekeyShare receives it.
		ShareSDK.initSDK(this);
		saveShareImage();
		// chefLevelName comes from showChefLevel during bindData, so the title names the level
		// that matches the score on screen.
		String title = "我用好菜锅做了一道“" + menu.getTitle() + "”获得了"
				+ chefLevelName + "称号";
		// The title URL, page URL and site URL all append the cooking result's record id to
		// ApiUrls.shareMenuUrl, so each one points at this record.
		OnekeyShare oks = new OnekeyShare();
		oks.setSite(title);
		// 指定分享的标题
		oks.setTitle("哇，这真是一个烹饪神器");
		// 指定分享的TitleUrl
		oks.setTitleUrl(ApiUrls.shareMenuUrl + cookingResult.getRecord_id());
		// 指定分享的文本内容
		oks.setText(title);
		// 指定本地图片路径
		oks.setImagePath(imagePath);
		// 指定分享的Url
		oks.setUrl(ApiUrls.shareMenuUrl + cookingResult.getRecord_id());
		oks.setSite(title);
		// 指定分享的SiteUrl
		oks.setSiteUrl(ApiUrls.shareMenuUrl + cookingResult.getRecord_id());

		// 启动分享GUI
		oks.show(this);
	}

	private void bindData() {
		// The same medium-size dish picture goes into the visible image and into shareImageView,
		// the view later rendered to the share file.
		AppUtils.loadMediumImage(this, dishImage, menu.getPic());
		AppUtils.loadMediumImage(this, shareImageView, menu.getPic());
		dishTitle = menu.getTitle();
		grade = cookingResult.getGrade();
		// The percent label is this value followed by a percent sign; for example, 85 becomes
		// "85%".
		downPercent = cookingResult.getBitDownPercent();
		scoreText.setText(grade + "");
		percentText.setText(downPercent + "%");
		// Order matters here: showCertificate reads dishTitle, set above, and chefLevelName, set
		// by showChefLevel.
		showChefLevel(grade);
		showUserNick();
		showCertificate();
	}

	public void showUserNick() {
		UserInfoModel user = UserInfoCache.getUserInfo(this);
		if (user != null) {
			userNick = user.getNick();
		} else {
			// A fixed placeholder nickname is used when no user info is cached.
			userNick = "某某";
		}
		nickText.setText(userNick);
		// setFlags replaces all paint flags with the underline flag alone, which is why
		// anti-aliasing is switched back on in the next line.
		nickText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		nickText.getPaint().setAntiAlias(true);// 抗锯齿
	}

	public void showChefLevel(int grade) {
		// A grade of 59 or less gives the first title, 60 to 89 the second, and 90 or more the
		// third; for example, 75 gives the second.
		if (grade < 60) {
			chefLevelName = "初级厨师";
		} else if (grade < 90) {
			chefLevelName = "中级厨师";
		} else {
			chefLevelName = "高级厨师";
		}
		levelText.setText(chefLevelName + "在此");
	}

	public void showCertificate() {
		// The certificate text starts with a two-character prefix, so the dish title occupies
		// indexes 2 up to 2 plus its length.
		certificateText = "制作" + dishTitle + "给予" + chefLevelName + "称号";
		SpannableStringBuilder style = new SpannableStringBuilder(
				certificateText);

		// Colours only the dish title. For a two-character title the span covers [2, 4), and
		// exclusive ends mean text inserted at either edge is not coloured.
		style.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.green_937)), 2, dishTitle.length() + 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		certificateTextView.setText(style);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CookingEndActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CookingEndActivity");
		MobclickAgent.onPause(this);
	}

}
