/*
 * Shows the signed-in user's cooking plan as a drag-sortable list whose order is kept on the
 * device, and connects over Bluetooth before a chosen recipe is opened for cooking. Plans are
 * fetched with request code 0 and deleted with code 1. Both answers land in onSuccess, and a
 * delete simply reloads the list. showMenus reorders each fetched list by the ids stored through
 * CookingIdStore, and drop and openCookingMenu write the current order back to it. Connecting goes
 * through startBluetoothConnect. It either starts the BleConnector and shows a loading dialog, or
 * asks the system to turn Bluetooth on and retries on request code 222.
 */
package com.android.haocai.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.haocai.R;
import com.android.haocai.activity.CookingMenuActivityV4;
import com.android.haocai.activity.IngredientsActivity;
import com.android.haocai.activity.MakeMenuNamedActivity;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.activity.SystemRecommendSActivityV2;
import com.android.haocai.adapter.MenuActionAdapter;
import com.android.haocai.adapter.MenuActionListener;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.DelPlanRequest;
import com.android.haocai.request.UserPlanRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.BleConnector;
import com.android.haocai.utils.CookingIdStore;
import com.android.haocai.utils.CustomDialogBuilder;
import com.android.haocai.utils.LoginNavigator;
import com.android.haocai.utils.SignUtils;
import com.android.haocai.weight.LoadingDialog;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortListView.RemoveListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CookingFragmentV3 extends BaseFragment implements AdapterView.OnItemClickListener, 
															   MenuActionListener,
															   ResponseCallback, 
															   DragSortListView.DropListener, 
															   RemoveListener 
{
	
    /**
     * Created in initListeners with a CookingFragmentCallback that holds this fragment, and
     * stopped on every onPause.
     */
    private BleConnector bluetoothManager;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    
    private ImageButton ingredientsButton;
    private ImageButton makeMenuButton;
    private DragSortListView dragListView;
    private LinearLayout planLayout, contentLayout;
    private RelativeLayout recommendLayout;
    private ImageView recommendButton, addButton;

    private List<MenuSummaryModel> menuList;
    MenuActionAdapter adapter;
    
    /**
     * Records whether bluetoothManager.start has run since the last pause, so repeated connect
     * attempts start the connector only once.
     */
    private boolean bluetoothStarted = false;
    boolean needRefresh = false;

    LoadingDialog loadingDialog;
    /**
     * Id of the recipe last tapped or picked for cooking, kept as a string; openCookingMenu passes
     * it on to the cooking screen.
     */
    private String selectedMenuId = null;
    
	@Override
	protected void initLayout() {
		setLayout(R.layout.fragment_cooking2);
	}

	@Override
	protected void initViews() {
        ingredientsButton = (ImageButton)findView(R.id.ingredients_button);
        makeMenuButton = (ImageButton)findView(R.id.make_menu_button);
        planLayout = (LinearLayout)findView(R.id.plan_layout);
        recommendButton = (ImageView)findView(R.id.recommend_button);
        addButton = (ImageView)findView(R.id.add_button);
        contentLayout = (LinearLayout)findView(R.id.content_layout);
        recommendLayout = (RelativeLayout)findView(R.id.recommend_layout);
        dragListView = (DragSortListView)findView(R.id.cooking_list);
	}

	@Override
	protected void initListeners() {
        ingredientsButton.setOnClickListener(this);
        makeMenuButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        dragListView.setOnItemClickListener(this);
        dragListView.setDropListener(this);
        dragListView.setRemoveListener(this);
        
        // A drag starts on long press and a fling removes a row. The fling lands in remove below,
        // which asks before anything is deleted.
        DragSortController dslvController = new DragSortController(dragListView);
        dslvController.setRemoveEnabled(true);
        dslvController.setSortEnabled(true);
        dslvController.setDragInitMode(DragSortController.ON_LONG_PRESS);
        dslvController.setRemoveMode(DragSortController.FLING_REMOVE);
        // The controller is set as both the float-view manager and the touch listener, because it
        // has to see touches to start drags and flings.
        dragListView.setFloatViewManager(dslvController);
        dragListView.setOnTouchListener(dslvController);
        dragListView.setDragEnabled(true);
        
        bluetoothManager = new BleConnector(getActivity(), getActivity().getApplicationContext());
        bluetoothManager.setListener(new CookingFragmentCallback(this));
	}


	
	@Override
	protected void initData(){
        loadMenus();
	}
	
	/**
	 * When nobody is signed in, no request is sent: contentLayout is hidden and planLayout is
	 * shown instead. Only page 0 is ever requested from here.
	 */
	public void loadMenus(){
		if(UserInfoCache.isLoggedIn(getActivity())){
	        menuList = new ArrayList<MenuSummaryModel>();
	        loadPlans(0);
		}else{
			contentLayout.setVisibility(View.GONE);
			planLayout.setVisibility(View.VISIBLE);
		}
	}
	
    @Override
    public void onClick(View v) {
    	// super.onClick runs first and the ids below are handled afterwards. The two make-menu
    	// views share one branch, and the two recommend views share another.
    	super.onClick(v);
        switch(v.getId()) {
        case R.id.ingredients_button:
            startActivity(new Intent(getActivity(), IngredientsActivity.class));
            break;
        case R.id.make_menu_button:
        case R.id.add_button:
        	// A user who is not signed in is sent to login instead of the target screen.
        	if(UserInfoCache.isLoggedIn(getActivity())){
            	startActivity(new Intent(getActivity(), MakeMenuNamedActivity.class));
        	}else{
        		LoginNavigator.startLoginActivity(getActivity());
        	}
            break;
        case R.id.recommend_button:
        case R.id.recommend_layout:
        	if(UserInfoCache.isLoggedIn(getActivity())){
            	startActivity(new Intent(getActivity(), SystemRecommendSActivityV2.class));
        	}else{
        		LoginNavigator.startLoginActivity(getActivity());
        	}
            break;
        }
    }
    
    /**
     * Signs pageSize, pageNumber and token before sig is added, so sig covers only those three.
     * Request code 0 sends the answer to the list branch of onSuccess.
     */
    private void loadPlans( int page ){
       	UserPlanRequest request = new UserPlanRequest();
       	Map<String, String> params = new HashMap<String, String>();
       	params.put("pageSize", "20");
       	params.put("pageNumber", String.valueOf(page));
       	params.put("token", UserInfoCache.getToken(getActivity()));
       	String text = AppUtils.buildQueryString(params);
       	String secret = "YOUR_SIG_SECRET";
       	params.put("sig", SignUtils.sign(text, secret));
       	request.add(params);

       	RequestSender.getInstance(getActivity()).sendGet(request, this, 0);
    }
    
    /**
     * Sends with request code 1, so a successful delete reloads the whole plan list through
     * loadMenus.
     */
    void deletePlan(String mid){
    	DelPlanRequest request = new DelPlanRequest();
    	Map<String, String> params = new HashMap<String, String>();
        params.put("mid", mid);
        params.put("token", UserInfoCache.getToken(getActivity()));
        String text = AppUtils.buildQueryString(params);
        String secret = "YOUR_SIG_SECRET";
        params.put("sig", SignUtils.sign(text, secret));
        request.add(params);

        RequestSender.getInstance(getActivity()).sendGet(request, this, 1);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // Code 1 reloads the plan. Code 222 is the Bluetooth enable request from
            // startBluetoothConnect, so a RESULT_OK there retries the connection.
            if(requestCode == 1) {
                loadMenus();
            }else if(requestCode == 222){
            	startBluetoothConnect();
            }
        }
    }
    
    /**
     * Creates the dialog on the first call and reuses it after that; it cannot be dismissed by a
     * touch outside it.
     */
    private void showLoadingDialog(){
    	if(loadingDialog == null){
    		loadingDialog = new LoadingDialog(getActivity(), R.style.loading_dialog);
    	}
    	loadingDialog.setCanceledOnTouchOutside(false);
    	loadingDialog.show();
    }
    
    /**
     * Saves the adapter's current order before opening the cooking screen, so the stored ids match
     * what the user sees. It needs adapter, which only showMenus sets.
     */
    final void openCookingMenu(){
    	List<MenuSummaryModel> list = adapter.getItems();
    	List<Integer> ids = new ArrayList<Integer>();
    	for(MenuSummaryModel item : list){
    		ids.add(item.getId());
    	}
    	CookingIdStore.saveIds(getActivity(), ids);
		Intent i = new Intent(getActivity(), CookingMenuActivityV4.class);
		i.putExtra("menuid", selectedMenuId);
		getActivity().startActivity(i);
    }

	@Override
	public void onRequestStart(int reqCode) {
		
	}

	@Override
	public void onSuccess(BaseResponse<?> response, int requestCode) {
		switch(requestCode){
		case 0:
			List<MenuSummaryModel> dataList = (List<MenuSummaryModel>)response.getResult();
			// A null or empty result hides the list and shows planLayout.
			if(dataList != null && dataList.size() > 0){
				contentLayout.setVisibility(View.VISIBLE);
				planLayout.setVisibility(View.GONE);
			}else{
				contentLayout.setVisibility(View.GONE);
				planLayout.setVisibility(View.VISIBLE);
			}
			// A null result lists no plans.
			showMenus(dataList != null ? dataList : new ArrayList<MenuSummaryModel>());
			break;
		case 1:
			loadMenus();
			break;
		}
	}

	@Override
	public void onFailure(BaseResponse<?> response, int requestCode) {
		if(response.getStatus().equals("S06")){
			// S06 时不做处理
		}
	}
	
	/**
	 * Orders the fetched list by the stored ids. For each stored id, the matching models are
	 * appended in stored order and then removed from tempList. Whatever remains, such as plans not
	 * yet saved in the order, goes at the end. Example: stored [7, 3] and fetched [3, 5, 7] give
	 * [7, 3, 5]. Stored ids that were not fetched are skipped. Each call builds a new adapter.
	 */
	private void showMenus(List<MenuSummaryModel> tempList){
		List<MenuSummaryModel> menuList = new ArrayList<MenuSummaryModel>();
		List<Integer> ids = CookingIdStore.loadIds(getActivity());
		if(ids != null){
			for(Integer id : ids){
				for(MenuSummaryModel model : tempList){
					if(model.getId() == id){
						menuList.add(model);
					}
				}
			}
			tempList.removeAll(menuList);
		}
		menuList.addAll(tempList);
		adapter = new MenuActionAdapter(getActivity(), R.layout.item_cooking_summary2, menuList);
		adapter.setActionListener(this);
		dragListView.setAdapter(adapter);
		dragListView.setDragEnabled(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Moves the row inside the adapter, then saves the whole new id order so the next showMenus
	 * keeps it. Example: [7, 3, 5] with drop(0, 2) becomes [3, 5, 7] and is stored.
	 */
	@Override
	public void drop(int from, int to) {
		MenuSummaryModel item = adapter.getItem(from);
		adapter.remove(item);
		adapter.insert(item, to);
		List<MenuSummaryModel> list = adapter.getItems();
		List<Integer> ids = new ArrayList<Integer>();
		for(MenuSummaryModel model : list){
			ids.add(model.getId());
		}
		CookingIdStore.saveIds(getActivity(), ids);
	}

	/**
	 * Runs when a row is flung away. Nothing is removed here; the dialog's two listeners, each
	 * given this fragment, handle the answer.
	 */
	@Override
	public void remove(final int position) {
        CustomDialogBuilder dialog = new CustomDialogBuilder(getActivity());
        dialog.setTitle("提醒")
			  .setMessageResource(R.string.txt_del_cooking_menu)
	          .setNegativeButton("是", new DeleteItemDialogListener(this, position))
	          .setPositiveButton("否",  new NotifyAdapterDialogListener(this));

	    dialog.create().show();
		
	}
	
	/**
	 * If Bluetooth is ready, the connector is started at most once between pauses, and every
	 * attempt starts a timeout check and shows the loading dialog. Otherwise the system enable
	 * screen opens, and a RESULT_OK for code 222 calls this again.
	 */
	private void startBluetoothConnect(){
	    if(bluetoothManager.isBleReady()){
            if(!bluetoothStarted){
                bluetoothManager.start();
                bluetoothStarted = true;
            }
            bluetoothManager.startTimeoutCheck();
            showLoadingDialog();
        }else{
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 222);
        }
	}


	@Override
	public void onAction(int action, int position) {
		// Action 0 opens the recipe details. Action 1 records the recipe id and starts connecting.
		// Other values do nothing, and position indexes adapter.getItems().
		switch (action) {
		case 0:
			Intent i = new Intent(getActivity(), MenuDetailActivity.class);
			i.putExtra("extra_id", adapter.getItems().get(position).getId());
			startActivity(i);
			break;
		case 1:
			selectedMenuId = "" + adapter.getItems().get(position).getId();
			startBluetoothConnect();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		parent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		// selectedMenuId is set on a plain tap too, so it always holds the last recipe touched.
		selectedMenuId = "" + ((MenuSummaryModel)parent.getItemAtPosition(position)).getId();
		Intent i = new Intent(getActivity(), MenuDetailActivity.class);
		i.putExtra("extra_id", Integer.parseInt(selectedMenuId));
		startActivity(i);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The plan is reloaded on every resume, so changes made on other screens appear.
		loadMenus();
		// needRefresh only clears bluetoothStarted, so the next connect attempt starts the
		// connector again.
		if(needRefresh) {
            needRefresh = false;
            bluetoothStarted = false;
        }
        MobclickAgent.onPageStart("CookingFragment"); //统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("CookingFragment");
        // The connector is stopped on every pause, so the next attempt starts it again.
        bluetoothManager.stop();
        bluetoothStarted = false;
	}
	
}
