/*
 * Binds menu summary rows with picture, title, step count and description. It wires each row's
 * arrow area to shared click and long-click listeners, which report actions back through
 * actionListener.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.haocai.R;
import com.android.haocai.model.MenuSummaryModel;

import java.util.List;

public class MenuActionAdapter extends ItemListAdapter<MenuSummaryModel> {
	/**
	 * One listener instance serves every row and finds the row from the position tag set in
	 * bindView.
	 */
	private View.OnClickListener clickListener=new MenuClickListener(this);
	private View.OnLongClickListener longClickListener=new MenuLongClickListener(this);
	/**
	 * Package-private so that MenuClickListener can call it; it must be set before the arrow area
	 * is clicked.
	 */
	MenuActionListener actionListener;
	
	public void setActionListener(MenuActionListener actionListener) {
		this.actionListener = actionListener;
	}
	
	public MenuActionAdapter(Context context, int layoutId, List<MenuSummaryModel> contents) {
		super(context, layoutId, contents);
	}

	@Override
	public void bindView(ViewHolder holder, MenuSummaryModel menu) {
		holder.setImageUrl(R.id.menu_pic, menu.getPic());
		
		holder.setText(R.id.menu_title, menu.getTitle());
		
		holder.setText(R.id.step_num, String.format(context.getString(R.string.step_num), menu.getStepNum()));
		
		holder.setText(R.id.menu_desc, menu.getDescription());
		
		ImageView arrowsView=(ImageView) holder.findView(R.id.num_arrows);
		// The arrow drawable is set again on every bind.
		arrowsView.setImageDrawable(context.getResources().getDrawable(R.drawable.right_arrows));
		
		LinearLayout arrowBacklightLayout=(LinearLayout) holder.findView(R.id.arrow_background);
		arrowBacklightLayout.setOnClickListener(clickListener);
		arrowBacklightLayout.setOnLongClickListener(longClickListener);
		int position=getPosition(menu);
		// MenuClickListener casts this tag back to Integer to get the row position.
		arrowBacklightLayout.setTag(position);
		
	}
}
