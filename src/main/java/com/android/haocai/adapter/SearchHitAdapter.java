package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.SearchHitModel;

import java.util.List;

/**
 * Lists search suggestions, one text line per hit.
 */
public class SearchHitAdapter extends BaseAdapter {
	
	private List<SearchHitModel> hits;
	private Context context;
	
	public SearchHitAdapter(List<SearchHitModel> hits,Context context){
		this.hits=hits;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return hits.size();
	}

	@Override
	public Object getItem(int arg0) {
		return hits.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		SearchHitHolder holder=null;
		// Only a freshly inflated row gets a new holder; a recycled row reuses the holder stored
		// in its tag.
		if(arg1==null){
			holder =new SearchHitHolder(this);
			LayoutInflater inflater=(LayoutInflater) arg2.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1=inflater.inflate(R.layout.list_item_hit_layout, null);
			holder.suggestion=(TextView) arg1.findViewById(R.id.hit_keWord);
			arg1.setTag(holder);
		}else{
			holder = (SearchHitHolder) arg1.getTag();
		}
		
		// Rebinds on every call because a recycled row still shows the previous suggestion.
		holder.suggestion.setText(hits.get(arg0).getSuggestion());
		return arg1;
	}

}
