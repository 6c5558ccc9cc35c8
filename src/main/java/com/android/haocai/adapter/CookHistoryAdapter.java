/*
 * Lists cooking history entries, each row showing the menu picture, the menu title and the date of
 * the entry.
 */
package com.android.haocai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.CookHistoryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class CookHistoryAdapter extends ItemListAdapter<CookHistoryModel> {
	private DateFormat dateFormat;

	public CookHistoryAdapter(Context context, int resource,
			List<CookHistoryModel> objects) {
		super(context, resource, objects);
		// One formatter is built per adapter and reused for every row; it renders the year, month
		// and day with two-digit month and day.
		dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
	}

	@Override
	public void bindView(ViewHolder holder, CookHistoryModel item) {
		holder.setImageUrl(R.id.menu_pic, item.getMenuPic());
		holder.setText(R.id.menu_title, item.getMenuTitle());
		// getTime is read as epoch milliseconds, which is the unit java.util.Date takes.
		holder.setText(R.id.cook_time, dateFormat.format(new Date(item.getTime())));
	}

}
