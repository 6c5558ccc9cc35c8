/*
 * Shows the list of first-level categories for the user to pick from, with a built-in entry always
 * placed on top. Loading is cache-first: loadCategories fires a network request, then immediately
 * shows the JSON cached in preferences if it looks non-trivial. onSuccess stores and redraws only
 * when the fresh list differs from that cache. Picking an entry broadcasts its id and closes the
 * screen. cachedJson is set in loadCategories and read in onSuccess, so loading has to start from
 * bindListeners before any response is handled.
 */
package com.android.haocai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.adapter.CategoryAdapter;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.model.FirstLevelCategoriesModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.FirstLevelRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型一级
 */
public class FirstLevelActivity extends BaseActivity implements
																 View.OnClickListener,
																 AdapterView.OnItemClickListener,
																 ResponseCallback {

	private ListView categoryList;
	/**
	 * JSON text of the category list as cached at load time; a length above 10 characters is taken
	 * to mean a real cached list.
	 */
	private String cachedJson;

	@Override
	protected void initData() {
		showTip(getString(R.string.hint_body));
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_first_level);
	}

	@Override
	protected void initViews() {
		categoryList = (ListView)findViewById(R.id.lv_first_level_category);
	}

	@Override
	protected void bindListeners() {
		categoryList.setOnItemClickListener(this);
		loadCategories();
	}

	private void loadCategories() {
		final FirstLevelRequest request = new FirstLevelRequest();
		RequestSender.getInstance(getApplicationContext()).sendGet(request, this, 0);
		cachedJson = UserInfoCache.getFirstLevelJson(getApplicationContext());
		if(cachedJson.length() > 10) {
			// The type from FirstLevelTypeToken tells Gson which list type to rebuild from the
			// cached text.
			showCategories(new Gson().fromJson(cachedJson, (new FirstLevelTypeToken(this)).getType()));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FirstLevelCategoriesModel category = (FirstLevelCategoriesModel)parent.getItemAtPosition(position);
		Intent broad = new Intent("com.haocai.firstlevel");
		// The id is sent as a string, so the built-in entry sends "9999".
		broad.putExtra("firstlevel", category.getId() + "");
		sendBroadcast(broad);
		finish();
	}

	@Override
	public void onRequestStart(int flag) {

	}

	@Override
	public void onSuccess(BaseResponse<?> response, int flag) {
		List<FirstLevelCategoriesModel> categories = (List<FirstLevelCategoriesModel>) response.getResult();
		String json = new Gson().toJson(categories);
		// Comparing the serialized text stops an unchanged response from rebuilding the adapter.
		// With no usable cache, the response is stored and shown unconditionally.
		if(cachedJson.length() > 10) {
			if(!json.equals(cachedJson)) {
				PreferenceUtils.putString(this, PrefKeys.firstLevelKey, json);
				showCategories(categories);
			}
		} else {
			PreferenceUtils.putString(this, PrefKeys.firstLevelKey, json);
			showCategories(categories);
		}
	}

	private void showCategories(List<FirstLevelCategoriesModel> categories) {
		categories = prependBuiltInCategory(categories);
		CategoryAdapter adapter = new CategoryAdapter(categories, getApplicationContext());
		categoryList.setAdapter(adapter);
	}

	@Override
	public void onFailure(BaseResponse<?> response, int flag) {
		ErrorMessages.showError(getApplicationContext(), response.getStatus());
	}


	/**
	 * Returns a new list with the built-in entry first. Three server categories become four rows,
	 * and every server item moves down one position. The list passed in is not modified.
	 */
	private List<FirstLevelCategoriesModel> prependBuiltInCategory(List<FirstLevelCategoriesModel> categories) {
		List<FirstLevelCategoriesModel> oList = new ArrayList<FirstLevelCategoriesModel>();

		FirstLevelCategoriesModel categoryModel = new FirstLevelCategoriesModel();
		categoryModel.setName(getApplicationContext().getString(R.string.release_by_people));
		categoryModel.setId(9999);
		categoryModel.setDescription(getApplicationContext().getString(R.string.first_level_hint2));
		categoryModel.setLevel(9999);
		oList.add(categoryModel);

		oList.addAll(categories);

		return oList;

	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FirstLevelActivity"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FirstLevelActivity");
		MobclickAgent.onPause(this);
	}
}
