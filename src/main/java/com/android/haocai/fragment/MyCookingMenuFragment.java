/*
 * Lists the menus the signed-in user published by giving UserPagedListFragment three parts: a
 * MenuSummaryAdapter2 over an empty list, a GetUserUploadRequest, and a way to unwrap a
 * UserUploadResponseModel into its menu list. The base class sends the request and passes the rows
 * to this adapter. A tap reads the menu from the same adapter and opens MenuDetailActivity with
 * the menu's id.
 */
package com.android.haocai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.haocai.R;
import com.android.haocai.activity.MenuDetailActivity;
import com.android.haocai.adapter.ItemListAdapter;
import com.android.haocai.adapter.MenuSummaryAdapter2;
import com.android.haocai.model.MenuSummaryModel;
import com.android.haocai.model.UserUploadResponseModel;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.GetUserUploadRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The menus the signed-in user published, 20 a page; a tap opens the menu.
 */
public class MyCookingMenuFragment extends UserPagedListFragment<MenuSummaryModel> implements AdapterView.OnItemClickListener {

    @Override
    ItemListAdapter<MenuSummaryModel> createAdapter() {
        return new MenuSummaryAdapter2(getActivity(), R.layout.item_menu_summary3, new ArrayList<MenuSummaryModel>());
    }

    @Override
    BaseRequest createRequest() {
        return new GetUserUploadRequest();
    }

    @Override
    List<MenuSummaryModel> rowsOf(Object result) {
        // The result must be a UserUploadResponseModel; any other type makes this cast throw
        // ClassCastException.
        return ((UserUploadResponseModel) result).getMenuList();
    }

    @Override
    protected void initListeners() {
        // The base class's refresh listener and scroll loading are kept, and the item listener
        // goes on the inner ListView that getRefreshableView returns.
        super.initListeners();
        listView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as the adapter index without any offset.
        MenuSummaryModel model = adapter.getItem(position);
        Intent i = new Intent(getActivity(), MenuDetailActivity.class);
        i.putExtra("extra_id", model.getId());
        startActivity(i);
    }
}
