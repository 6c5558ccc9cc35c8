/*
 * Lists menu groups, each row showing the group's date above a nested grid of its menus' photos.
 * Binding a row builds a fresh MenuPhotoAdapter over that group's menus and sets this adapter as
 * the grid's click listener. A tapped photo opens MakeMenuPublishActivity for that menu.
 */
package com.android.haocai.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.haocai.R;
import com.android.haocai.activity.MakeMenuPublishActivity;
import com.android.haocai.database.MenuDao;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MonthMenuAdapter extends ItemListAdapter<MonthGroup> implements
		AdapterView.OnItemClickListener {

	private DateFormat dateFormat;

	public MonthMenuAdapter(Context context, int resource,
			List<MonthGroup> objects) {
		super(context, resource, objects);
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	}

	@Override
	public void bindView(ViewHolder holder, MonthGroup item) {
		holder.setText(R.id.time, dateFormat.format(new Date(item.getTimestamp())));
		MenuPhotoAdapter adapter = new MenuPhotoAdapter(context,
				R.layout.photo_item, item.getMenus());
		GridView photoGridView = (GridView) holder.findView(R.id.photo_grid_view);
		photoGridView.setAdapter(adapter);
		photoGridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid's own adapter supplies the item, so the cast matches MenuPhotoAdapter's element
		// type, MenuDao.
		MenuDao menuDao = (MenuDao) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, MakeMenuPublishActivity.class);
		// The menu id travels under the key extra_id; context must be an Activity for the cast
		// below, and the result comes back to it with request code 1.
		intent.putExtra("extra_id", menuDao.getId());
		((Activity) context).startActivityForResult(intent, 1);
	}

}
