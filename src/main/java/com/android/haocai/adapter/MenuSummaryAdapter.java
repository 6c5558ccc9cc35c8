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

/**
 * List adapter showing only the title of each menu summary.
 */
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
	public Object getItem(int arg0) {
		return menus.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		MenuSummaryHolder holder=null;
		// Only a freshly inflated row gets a new holder; a recycled row reuses the holder stored
		// in its tag.
		if(arg1==null){
			holder =new MenuSummaryHolder(this);
			LayoutInflater inflater=(LayoutInflater) arg2.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arg1=inflater.inflate(R.layout.section_list_item, null);
			holder.title=(TextView) arg1.findViewById(R.id.menu_title);
			arg1.setTag(holder);
		}else{
			holder = (MenuSummaryHolder) arg1.getTag();
		}
		
		// The title is rebound on every call because a recycled row still shows its previous
		// item's text.
		holder.title.setText(menus.get(arg0).getTitle());
		return arg1;
	}

}
