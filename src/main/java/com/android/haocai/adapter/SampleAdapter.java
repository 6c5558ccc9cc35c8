/*
 * Binds a sample row with its picture, publish date, menu title and description.
 */
package com.android.haocai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.SampleModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class SampleAdapter extends ItemListAdapter<SampleModel> {
	
	/**
	 * Formats a four-digit year, month and day, each followed by a CJK unit character. One
	 * formatter instance is shared by every row of this adapter.
	 */
	private DateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日");
	
	public SampleAdapter(Context context, int itemLayout, List<SampleModel> samples) {
		super(context, itemLayout, samples);
	}

	@Override
	public void bindView(ViewHolder holder, SampleModel sample) {
		holder.setImageUrl(R.id.sample_image, sample.getPic());
		
		// getPublishTime() is treated as epoch milliseconds.
		holder.setText(R.id.sample_time, dateFormat.format(new Date(sample.getPublishTime())));
		
		holder.setText(R.id.user_name, sample.getMenuTitle());
		
		holder.setText(R.id.sample_desc, sample.getDescription());
		
	}
	
	
}
