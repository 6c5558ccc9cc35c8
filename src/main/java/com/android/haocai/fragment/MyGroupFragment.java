/*
 * Shows the user's groups of collected menus in a ListView backed by GroupAdapter2. initData
 * attaches an empty adapter, then reloadGroups sends a signed GET that carries the user's token,
 * with this fragment as the callback. onSuccess hands the returned groups to the adapter, and
 * onFailure shows the reply status as an error. A tap passes the group's id and name to
 * GroupMenusActivity.
 */
package com.android.haocai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.haocai.R;
import com.android.haocai.activity.GroupMenusActivity;
import com.android.haocai.adapter.GroupAdapter2;
import com.android.haocai.model.GroupModel;
import com.android.haocai.network.RequestSender;
import com.android.haocai.network.ResponseCallback;
import com.android.haocai.request.GetGroupsRequest;
import com.android.haocai.response.BaseResponse;
import com.android.haocai.userinfo.UserInfoCache;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.ErrorMessages;
import com.android.haocai.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's groups of collected menus, with their menu counts; a tap opens the group's menus.
 */
public class MyGroupFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseCallback {

    private ListView listView;
    private GroupAdapter2 adapter;

    @Override
    protected void initLayout() {
        setLayout(R.layout.fragment_my_group);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findView(R.id.lv_group);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        adapter = new GroupAdapter2(getActivity(), R.layout.item_my_group, new ArrayList<GroupModel>());
        listView.setAdapter(adapter);
        reloadGroups();
    }

    /** Loads the groups again, e.g. after a menu was added to one. */
    public void reloadGroups() {
        Map<String, String> params = new HashMap<String, String>();
        // The token comes from UserInfoCache, so the request is made for the signed-in user.
        params.put("token", UserInfoCache.getToken(getActivity()));
        // The signature covers the query string of the params collected so far, so sig must be
        // added last and any new param must be put before this line.
        params.put("sig", SignUtils.sign(AppUtils.buildQueryString(params), "YOUR_SIG_SECRET"));
        GetGroupsRequest request = new GetGroupsRequest();
        request.add(params);
        // Request code 0; the callbacks never read it.
        RequestSender.getInstance(getActivity()).sendGet(request, this, 0);
    }

    @Override
    public void onRequestStart(int reqCode) {}

    @Override
    public void onSuccess(BaseResponse<?> response, int reqCode) {
        // The result is cast unchecked to a list of GroupModel and passed to the adapter's
        // replaceItems.
        adapter.replaceItems((List<GroupModel>) response.getResult());
    }

    @Override
    public void onFailure(BaseResponse<?> response, int reqCode) {
        // Only the reply's status is used to pick the message.
        ErrorMessages.showError(getActivity(), response.getStatus());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as the adapter index, so the tapped row and the group always agree.
        GroupModel group = adapter.getItem(position);
        Intent i = new Intent(getActivity(), GroupMenusActivity.class);
        i.putExtra("extra_gid", group.getId());
        i.putExtra("extra_group_name", group.getName());
        startActivity(i);
    }
}
