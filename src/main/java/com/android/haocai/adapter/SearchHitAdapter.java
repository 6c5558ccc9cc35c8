/*
 * Lists search suggestions from SearchHitModel items, one TextView per row. A SearchHitHolder in
 * the row tag avoids repeated view lookups.
 */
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
	public Object getItem(int position) {
		return hits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHitHolder holder=null;
		// A row is inflated from list_item_hit_layout only when no recycled view is offered;
		// otherwise its holder comes from the tag set here.
		if(convertView==null){
			holder =new SearchHitHolder(this);
			LayoutInflater inflater=(LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.list_item_hit_layout, null);
			holder.suggestion=(TextView) convertView.findViewById(R.id.hit_keWord);
			convertView.setTag(holder);
		}else{
			holder = (SearchHitHolder) convertView.getTag();
		}
		
		// The suggestion is rebound on each call, since recycled rows still display the previous
		// text.
		holder.suggestion.setText(hits.get(position).getSuggestion());
		return convertView;
	}

}
