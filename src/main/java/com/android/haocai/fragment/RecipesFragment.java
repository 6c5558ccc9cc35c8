/*
 * Fills the recipes tab from five signed GET requests. They all use this fragment as the callback
 * and are told apart by request code. initData registers a receiver for the
 * "com.haocai.firstlevel" broadcast and sends codes 0 to 3; that receiver calls loadCategory,
 * which sends code 4. onSuccess routes each reply: code 0 becomes pager pages, code 4 fills the
 * category list and shows its more link, and codes 1 to 3 fill blockLists[code - 1]. The receiver
 * registered in initData is unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.android.haocai.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.activity.CommonMenuListActivity;
import com.android.haocai.activity.FirstLevelActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.adapter.CategoryMenusAdapter;
import com.android.haocai.adapter.CategoryMenusAdapter2;
import com.android.haocai.adapter.ViewPagerAdapter;
import com.android.haocai.model.CategoryMenusModel;
import com.android.haocai.model.FirstLevelCategoriesModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.CategoryMenusRequest;
import com.android.haocai.request.CommonMenusRequest;
import com.android.haocai.request.GetAllLoveRequest;
import com.android.haocai.request.GetMostCookingRequest;
import com.android.haocai.request.GetNewComingRequest;
import com.android.haocai.request.GlobalRecommendRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.SignUtils;
import com.google.gson.Gson;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recipes tab: the recommended menus as pages, the newest, the most liked and the most cooked
 * menus, and the menus of the category picked in FirstLevelActivity. A tap opens the menu; "more"
 * opens CommonMenuListActivity. Request codes: 0 recommend, 1 new, 2 liked, 3 cooked, 4 category.
 */
public class RecipesFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseCallback {

	private ViewPager recommendPager;
	private CirclePageIndicator recommendIndicator;
	private TextView categoryName, categoryMore;
	private ListView categoryList;
	/** The lists of request codes 1, 2 and 3. */
	private ListView[] blockLists;

	/**
	 * Replaced by showRecommends; onClick reads the menu for the current pager page from this
	 * list, so its order must match the page order.
	 */
	private List<CategoryMenusModel> recommends = new ArrayList<CategoryMenusModel>();
	/**
	 * Null until loadCategory runs; after that it is sent as pid to the list screen opened by
	 * category_more.
	 */
	private String categoryId;
	/**
	 * Holds this fragment; it is registered in initData and unregistered in onDestroyView.
	 */
	private CategoryPickReceiver categoryReceiver = new CategoryPickReceiver(this);

	@Override
	protected void initLayout() {
		setLayout(R.layout.fragment_recipes);
	}

	@Override
	protected void initViews() {
		recommendPager = (ViewPager) findView(R.id.ad_image);
		recommendIndicator = (CirclePageIndicator) findView(R.id.ad_indicator);
		categoryName = (TextView) findView(R.id.category_name);
		categoryMore = (TextView) findView(R.id.category_more);
		categoryList = (ListView) findView(R.id.category_menus);
		// The order matters: index i answers request code i + 1 (new, liked, cooked) in onSuccess.
		blockLists = new ListView[] {(ListView) findView(R.id.new_coming), (ListView) findView(R.id.all_love),
				(ListView) findView(R.id.most_cook)};
	}

	@Override
	protected void initListeners() {
		findView(R.id.category_entry).setOnClickListener(this);
		findView(R.id.new_coming_more).setOnClickListener(this);
		findView(R.id.all_love_more).setOnClickListener(this);
		categoryMore.setOnClickListener(this);
		// All four lists share one item listener, which works because onItemClick reads the item
		// from whichever list was tapped.
		categoryList.setOnItemClickListener(this);
		for (ListView list : blockLists) {
			list.setOnItemClickListener(this);
		}
	}

	@Override
	protected void initData() {
		// The receiver is registered before the first request is sent, and each later category
		// pick arrives through it.
		getActivity().registerReceiver(categoryReceiver, new IntentFilter("com.haocai.firstlevel"));
		// A null pid means the request carries no pid param.
		load(new GlobalRecommendRequest(), null, 0);
		load(new GetNewComingRequest(), null, 1);
		load(new GetAllLoveRequest(), null, 2);
		load(new GetMostCookingRequest(), null, 3);
	}

	/** Loads the menus of the category with this id; 9999 is FirstLevelActivity's "published by users". */
	void loadCategory(String id) {
		// The id is stored before the request, so category_more can use it before the reply
		// arrives.
		categoryId = id;
		categoryName.setText(categoryName(id));
		load(new CategoryMenusRequest(), id, 4);
	}

	private String categoryName(String id) {
		// The "9999" check comes first, so this id never needs the cached category JSON.
		if ("9999".equals(id)) {
			return getString(R.string.release_by_people);
		}
		// FirstLevelActivity keeps the categories it showed under this cache.
		FirstLevelCategoriesModel[] categories = new Gson().fromJson(
				UserInfoCache.getFirstLevelJson(getActivity()), FirstLevelCategoriesModel[].class);
		for (FirstLevelCategoriesModel category : categories) {
			// Ids are compared as strings: int id 12 becomes "12". When no category matches, the
			// loop ends and an empty name is returned.
			if (id.equals(category.getId() + "")) {
				return category.getName();
			}
		}
		return "";
	}

	private void load(BaseRequest request, String pid, int code) {
		Map<String, String> params = new HashMap<String, String>();
		// Every block asks for page 0 with 4 menus.
		params.put("pageSize", "4");
		params.put("pageNumber", "0");
		if (pid != null) {
			params.put("pid", pid);
		}
		// The signature covers every param added above, including pid, so sig must stay the last
		// param put.
		params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIGN_KEY"));
		request.add(params);
		// The code goes out with the request and comes back in onSuccess or onFailure, where it
		// picks which view the reply fills.
		RequestSender.getInstance(getActivity()).sendGet(request, this, code);
	}

	@Override
	public void onRequestStart(int code) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(BaseResponse<?> response, int code) {
		// All five replies are cast unchecked to a list of CategoryMenusModel.
		List<CategoryMenusModel> menus = (List<CategoryMenusModel>) response.getResult();
		if (code == 0) {
			showRecommends(menus);
		} else if (code == 4) {
			// The more link appears only once a category reply has arrived.
			categoryMore.setVisibility(View.VISIBLE);
			categoryList.setAdapter(new CategoryMenusAdapter(getActivity(), R.layout.item_category_menu, menus));
		} else {
			// Codes 1, 2 and 3 map to indexes 0, 1 and 2; for example, code 2 (liked) fills
			// blockLists[1], the all_love list.
			blockLists[code - 1].setAdapter(new CategoryMenusAdapter2(getActivity(), R.layout.item_recommend_menu, menus));
		}
	}

	/** One page per recommended menu, drawn by CategoryMenusAdapter2; a tap on a page opens it. */
	private void showRecommends(List<CategoryMenusModel> menus) {
		recommends = menus;
		CategoryMenusAdapter2 adapter = new CategoryMenusAdapter2(getActivity(), R.layout.item_recommend_menu, menus);
		List<View> pages = new ArrayList<View>();
		for (int i = 0; i < menus.size(); i++) {
			// Each page is a row view built by the adapter with no view to reuse, so every page is
			// a new View.
			View page = adapter.getView(i, null, recommendPager);
			// Page clicks reach onClick's default branch, which depends on the page's id matching
			// none of the named cases.
			page.setOnClickListener(this);
			pages.add(page);
		}
		recommendPager.setAdapter(new ViewPagerAdapter(pages));
		// The indicator is bound after the pager has its adapter, so it sees the pages.
		recommendIndicator.setViewPager(recommendPager);
	}

	@Override
	public void onFailure(BaseResponse<?> response, int code) {
		ErrorMessages.showError(getActivity(), response.getStatus());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_entry:
			startActivity(new Intent(getActivity(), FirstLevelActivity.class));
			break;
		case R.id.new_coming_more:
			openList(CommonMenusRequest.NEW_COMING, null, getString(R.string.recommend_new_coming));
			break;
		case R.id.all_love_more:
			openList(CommonMenusRequest.ALL_PEOPLE_LIKE, null, getString(R.string.recommend_all_love));
			break;
		case R.id.category_more:
			openList(CommonMenusRequest.PERFECT_CATEGORY, categoryId, categoryName.getText().toString());
			break;
		// The menu is found from the pager's current item, not from which view was clicked.
		default:
			// a page of the recommend pager
			openMenu(recommends.get(recommendPager.getCurrentItem()).getId());
			break;
		}
	}

	private void openList(int foodsType, String pid, String typeName) {
		Intent intent = new Intent(getActivity(), CommonMenuListActivity.class);
		intent.putExtra("foods_type", foodsType);
		// For new and liked, pid is null; only category_more passes an id.
		intent.putExtra("pid", pid);
		intent.putExtra("type_name", typeName);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the list that was tapped, so one handler serves the category list
		// and all three blocks.
		openMenu(((CategoryMenusModel) parent.getItemAtPosition(position)).getId());
	}

	private void openMenu(int menuId) {
		Intent intent = new Intent(getActivity(), MenuDetailActivity.class);
		intent.putExtra("extra_id", menuId);
		startActivity(intent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registerReceiver call in initData.
		getActivity().unregisterReceiver(categoryReceiver);
	}
}
