/*
 * Shows a list of MenuSummaryModel items as single-line title rows. Views are reused through a
 * MenuSummaryHolder kept in each row's tag.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.MenuSummaryModel;

import java.util.List;

public class MenuSummaryAdapter extends BaseAdapter {

	private List<MenuSummaryModel> menus;
	private Context context;
	
	public MenuSummaryAdapter(List<MenuSummaryModel> menus,Context context){
		this.menus=menus;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuSummaryHolder holder=null;
		// The first use of a row inflates section_list_item and looks up the title view once;
		// later uses read the holder back from the tag.
		if(convertView==null){
			holder =new MenuSummaryHolder(this);
			LayoutInflater inflater=(LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.section_list_item, null);
			holder.title=(TextView) convertView.findViewById(R.id.menu_title);
			convertView.setTag(holder);
		}else{
			holder = (MenuSummaryHolder) convertView.getTag();
		}
		
		// The title is set on every call because a recycled row still shows the title of the
		// position it held before.
		holder.title.setText(menus.get(position).getTitle());
		return convertView;
	}

}
