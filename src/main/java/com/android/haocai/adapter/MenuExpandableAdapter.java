/*
 * Backs an expandable list where each MenuModel is a group and its ingredient list supplies the
 * children. Group rows show the title and a count; child rows show an ingredient's name and
 * quantity, plus a delete icon when that ingredient is flagged. Both kinds of row cache their
 * views in holder objects stored as the row's tag, so a row is inflated once and rebound on each
 * reuse.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.MenuModel;

import java.util.List;

public class MenuExpandableAdapter extends BaseExpandableListAdapter {

	private List<MenuModel> groups;
	private Context context;
	private LayoutInflater inflater;
	
	public MenuExpandableAdapter(Context context,List<MenuModel> groups){
		this.context=context;
		this.groups=groups;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	/**
	 * getIngredientList() must not return null for any group, or counting children fails.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getIngredientList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getIngredientList().get(childPosition);
	}

	/**
	 * Group and child ids are plain positions, so an item's id changes if the lists are reordered.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		MenuGroupHolder holder=null;
		if(convertView==null){
			holder=new MenuGroupHolder(this);
			convertView=inflater.inflate(R.layout.group_menu_ingredient_layout, null);
			holder.title=(TextView) convertView.findViewById(R.id.menuIngredientTitle);
			holder.count=(TextView) convertView.findViewById(R.id.menuIngredientCount);
			holder.arrow=(ImageView) convertView.findViewById(R.id.menuIngredientArrow);
			convertView.setTag(holder);
		}else{
			holder=(MenuGroupHolder) convertView.getTag();
		}
		
		holder.title.setText(groups.get(groupPosition).getTitle());
		// With getNumber() of 2 and five ingredients in the list, the count reads "(2/5)".
		holder.count.setText("("+groups.get(groupPosition).getNumber()+"/"+groups.get(groupPosition).getIngredientList().size()+")");
		// The arrow is also stored under a keyed tag, leaving the plain tag for the holder, so
		// code that holds only the group view can reach the arrow.
		convertView.setTag(R.id.menuIngredientArrow, holder.arrow);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		IngredientChildHolder holder=null;
		if(convertView==null){
			holder=new IngredientChildHolder(this);
			convertView = inflater.inflate(R.layout.list_item_menu_ingredient_layout, null);
			holder.name=(TextView) convertView.findViewById(R.id.itemMenuIngredientName);
			holder.quantity=(TextView) convertView.findViewById(R.id.itemMenuIngredientQuantity);
			holder.deleteIcon=(ImageView) convertView.findViewById(R.id.itemMenuIngredientDeleteIcon);
			convertView.setTag(holder);
		}else{
			holder=(IngredientChildHolder) convertView.getTag();
		}
		// Each child element is cast to IngredientModel, so the ingredient list must hold that
		// type. The icon is shown or hidden on every bind because rows are reused.
		if(((IngredientModel) groups.get(groupPosition).getIngredientList().get(childPosition)).isDelete()){
			holder.deleteIcon.setVisibility(View.VISIBLE);
		}else{
			holder.deleteIcon.setVisibility(View.GONE);
		}
		holder.name.setText(((IngredientModel) groups.get(groupPosition).getIngredientList().get(childPosition)).getName());
		holder.quantity.setText(((IngredientModel) groups.get(groupPosition).getIngredientList().get(childPosition)).getQuantity());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
