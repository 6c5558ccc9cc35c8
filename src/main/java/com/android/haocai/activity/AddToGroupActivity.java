/*
 * Lets the user choose which groups the menu passed in the "extra_mid" extra belongs to. Every
 * request passes this activity as its callback plus an integer type, and onSuccess branches on
 * that type: 0 loads the group list, 1 adds a group, 2 saves the choice and 3 reads the menu's
 * current groups. Loading runs as a chain: initAdapter sends type 0, and its success fills the
 * adapter and then sends type 3, which ticks the groups the menu is already in. Row taps toggle
 * each GroupModel's checked flag, and confirm reads those flags back out of the adapter to build
 * the save request.
 */
package com.android.haocai.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.GroupAdapter;
import com.android.haocai.model.GroupModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.AddGroupRequest;
import com.android.haocai.request.GetGroupsRequest;
import com.android.haocai.request.GetMenuBelongRequest;
import com.android.haocai.request.UpdateMenusGroupRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.SignUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddToGroupActivity extends BaseActivity implements OnItemClickListener, ResponseCallback {
	private TextView addGroupView;
	private ListView groupList;
	private GroupAdapter adapter;
	/**
	 * Replaced with a new EditText each time the add-group dialog opens, so it only ever holds the
	 * field of the latest dialog.
	 */
	EditText groupNameInput;
	/**
	 * Null when the extra is missing; sent as "mid" in the save and membership requests.
	 */
	private String menuId;
	private Button confirmButton;
	private View backView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, because BaseActivity.onCreate sets the content view,
		// and Android rejects window feature requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if(getIntent() != null){
			// This is assigned only after super.onCreate has run every init hook, so none of those
			// hooks may read menuId.
			menuId = getIntent().getStringExtra("extra_mid");
		}
	}

	@Override
	protected void initData() {
		// Nothing is loaded here, so the base loading overlay is hidden at once and the list fills
		// in when the group response arrives.
		hideLoading();
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_add_to_group);
	}

	@Override
	protected void initViews() {
		addGroupView = (TextView) findViewById(R.id.tv_add_group);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		groupList = (ListView) findViewById(R.id.lv_group);
		backView2 = findViewById(R.id.btn_back2);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		// The type-0 response is written into adapter, so adapter must exist by the time that
		// response is delivered.
		loadGroups();
		List<GroupModel> groups = new ArrayList<GroupModel>();
		adapter = new GroupAdapter(AddToGroupActivity.this, R.layout.item_group, groups);
		groupList.setAdapter(adapter);
	}

	@Override
	protected void bindListeners() {
		super.bindListeners();
		groupList.setOnItemClickListener(this);
		addGroupView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backView2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base handler still processes the shared back button (btn_back), and this switch
		// handles this screen's own btn_back2.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_back2:
				finish();
				break;
			case R.id.tv_add_group:
				showAddGroupDialog();
				break;
			case R.id.btn_confirm :
				// 以逗号拼接选中的分组 id，未选中任何分组时传 "-1"
				StringBuilder sb = new StringBuilder();
				// For example, if the rows with ids 3 and 7 are checked, sb becomes "3,7," and the
				// trailing comma is then removed to give "3,7".
				for(int i = 0; i < adapter.getCount(); i++){
					GroupModel m = adapter.getItem(i);
					if(m.isChecked()){
						sb.append(m.getId()).append(",");
					}
				}
				if(sb.length() == 0){
					updateMenusGroup("-1");
				}else{
					sb.deleteCharAt(sb.length() - 1);
					updateMenusGroup(sb.toString());
				}
				break;
			default:
				break;
		}
	}

	private void loadGroups(){
		GetGroupsRequest getGroupRequest = new GetGroupsRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("token", UserInfoCache.getToken(AddToGroupActivity.this));
		// The signature covers only the entries already in the map, so "sig" must be put last; any
		// parameter added after it would be unsigned.
		param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param), "SIG_KEY_PLACEHOLDER"));
		getGroupRequest.add(param);
		RequestSender.getInstance(AddToGroupActivity.this).sendGet(getGroupRequest, this, 0);
	}

	private void updateMenusGroup(String s) {
		UpdateMenusGroupRequest request = new UpdateMenusGroupRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("mid", menuId);
		param.put("gids", s);
		param.put("token", UserInfoCache.getToken(AddToGroupActivity.this));
		param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param), "SIG_KEY_PLACEHOLDER"));
		request.add(param);
		// Sent as POST with type 2. On success the screen closes with RESULT_OK, and on failure it
		// stays open with no feedback.
		RequestSender.getInstance(AddToGroupActivity.this).sendPost(request, this, 2);
	}

	/**
	 * The name is sent without an empty check. A success (type 1) reloads the whole group list,
	 * which then re-runs the membership lookup.
	 */
	final void addGroup(String name){
		AddGroupRequest addGroupRequest = new AddGroupRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("name", name);
		param.put("token", UserInfoCache.getToken(AddToGroupActivity.this));
		param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param), "SIG_KEY_PLACEHOLDER"));
		addGroupRequest.add(param);
		RequestSender.getInstance(AddToGroupActivity.this).sendGet(addGroupRequest, this, 1);
	}

	private void loadMenuBelong() {
		GetMenuBelongRequest getMenuBelongRequest = new GetMenuBelongRequest();
		Map<String, String> param = new HashMap<String, String>();
		param.put("mid", menuId);
		param.put("token", UserInfoCache.getToken(AddToGroupActivity.this));
		param.put("sig", SignUtils.sign(AppUtils.buildQueryString(param), "SIG_KEY_PLACEHOLDER"));
		getMenuBelongRequest.add(param);
		RequestSender.getInstance(AddToGroupActivity.this).sendGet(getMenuBelongRequest, this, 3);
	}

	private void showAddGroupDialog(){
		groupNameInput = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.prompt_input_groupname)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(groupNameInput).setNegativeButton(android.R.string.cancel, null);
		builder.setPositiveButton(android.R.string.ok, new AddToGroupConfirmListener(this));
		builder.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The checked state lives on the model rather than in the row view, so it survives
		// scrolling, and the confirm handler can read it back from the adapter.
		GroupModel m = (GroupModel) parent.getItemAtPosition(position);
		m.setChecked(!m.isChecked());
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onRequestStart(int requestType) {
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestType) {
		switch (requestType){
			case 0:
				BaseResponse<List<GroupModel>> res = ( BaseResponse<List<GroupModel>>)response;
				List<GroupModel> results = res.getResult();
				// The adapter's items are swapped for the server list, and only then is the
				// membership request sent, so the ticks are applied to these new models.
				adapter.replaceItems(results);
				loadMenuBelong();
				break;
			case 1:
				loadGroups();
				break;
			case 2:
				setResult(RESULT_OK);
				finish();
				break;
			case 3:
				if(response.getResult() != null){
					// This cast assumes the type-3 result is a list of group id strings.
					List<String> checkedGroups = (List<String>) response.getResult();
					for(int i = 0; i < adapter.getCount(); i++){
						GroupModel m = adapter.getItem(i);
						// Ids are compared as strings, and groups are only ever set to checked
						// here. For example, a result of ["2","5"] against rows 1, 2 and 5 checks
						// rows 2 and 5 and leaves row 1 as it was.
						if(checkedGroups != null && checkedGroups.contains(m.getId())){
							m.setChecked(true);
						}
					}
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestType) {
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("AddToGroupActivity"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AddToGroupActivity");// 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
	}
}
