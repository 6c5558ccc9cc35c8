/*
 * Shows each string as the text of the user_name view in its row.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;

import java.util.List;

public class StringAdapter extends ItemListAdapter<String> {
	public StringAdapter(Context context, int layoutId, List<String> contents) {
		super(context, layoutId, contents);
	}

	@Override
	public void bindView(ViewHolder holder, String str) {
		holder.setText(R.id.user_name, str);
	}

}
