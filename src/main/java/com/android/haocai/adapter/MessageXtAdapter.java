/*
 * Binds a system message row: its content becomes the title, and its epoch-millisecond time is
 * shown as a slash-separated two-digit-year date with a 24-hour clock in the device time zone.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.MessageXtModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MessageXtAdapter extends ItemListAdapter<MessageXtModel> {
	public MessageXtAdapter(Context context, int itemLayout, List<MessageXtModel> msgList) {
		super(context, itemLayout, msgList);
	}

	@Override
	public void bindView(ViewHolder holder, MessageXtModel message) {
		holder.setText(R.id.messagext_title, message.getContent());
		
		// A new formatter is built on every bind.
		DateFormat formatter=new SimpleDateFormat("yy/MM/dd  HH:mm:ss");
		long time=message.getTime();
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(time);
		holder.setText(R.id.messagext_time,formatter.format(calendar.getTime()));
	}
}
