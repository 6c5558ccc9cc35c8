/*
 * Lists the samples the signed-in user published, through UserPagedListFragment: a SampleAdapter
 * using the item_my_sample layout, a GetUserSampleRequest, and a reply whose result is itself the
 * list of rows. No click listener is set, so tapping a row opens nothing.
 */
package com.android.haocai.fragment;

import com.android.haocai.R;
import com.android.haocai.adapter.ItemListAdapter;
import com.android.haocai.adapter.SampleAdapter;
import com.android.haocai.model.SampleModel;
import com.android.haocai.request.BaseRequest;
import com.android.haocai.request.GetUserSampleRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The samples the signed-in user published, 20 a page.
 */
public class MyCookingSampleFragment extends UserPagedListFragment<SampleModel> {

    @Override
    ItemListAdapter<SampleModel> createAdapter() {
        return new SampleAdapter(getActivity(), R.layout.item_my_sample, new ArrayList<SampleModel>());
    }

    @Override
    BaseRequest createRequest() {
        return new GetUserSampleRequest();
    }

    @SuppressWarnings("unchecked")
    @Override
    List<SampleModel> rowsOf(Object result) {
        // Unchecked cast: the elements are not checked here, so a wrong element type fails only
        // later, when a row is read as a SampleModel.
        return (List<SampleModel>) result;
    }
}
