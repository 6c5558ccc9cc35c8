/*
 * Binds a message row with the sender's avatar and nick, a fixed label chosen from the message
 * type, the optional content, and the time as a formatted date.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.MessageModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MessageAdapter extends ItemListAdapter<MessageModel> {
	public MessageAdapter(Context context, int layoutId, List<MessageModel> contents) {
		super(context, layoutId, contents);
	}

	@Override
	public void bindView(ViewHolder holder, MessageModel message) {
		holder.setImageUrl(R.id.message_avatar, message.getFromUserAvatar());
		
		String nick=message.getFromUserNick();
		holder.setText(R.id.message_nick, nick);
		
	    String type=message.getType();
		// Each known type string maps to its own label, and any other type yields a single space.
		String desc=type.equals("FOLLOW") ? "关注了您" 
	      : type.equals("REPLY") ? "回复了您的消息"
          : type.equals("SAMPLE_LIKE") ? "赞了您的作品"
          : type.equals("SAMPLE_COMMENT") ? "评论了您的作品"
          : type.equals("MENU_COMMENT") ? "评论了您的菜谱"
          : type.equals("SYSTEM") ? "系统通知"
          : " ";
		
		holder.setText(R.id.message_title, desc);
		
		TextView commentView=(TextView) holder.findView(R.id.reply_text);
		// When there is no content, the content view is hidden rather than left empty.
		if(message.getContent()!=null){
			commentView.setVisibility(View.VISIBLE);
			commentView.setText(message.getContent());
		} else {
			commentView.setVisibility(View.GONE);
		}
		
		// The pattern gives a two-digit year, month and day separated by slashes, then two spaces
		// and a 24-hour time. The time is read as epoch milliseconds and shown in the device time
		// zone.
		DateFormat formatter=new SimpleDateFormat("yy/MM/dd  HH:mm:ss");
		long time=message.getTime();
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(time);
		holder.setText(R.id.message_time,formatter.format(calendar.getTime()));
	}
}
