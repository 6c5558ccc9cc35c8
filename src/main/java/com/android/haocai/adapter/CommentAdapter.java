/*
 * Binds one comment row: avatar, nickname, an optional @-target, the comment text, a relative time
 * from TimeFormatter, and the like count with an icon showing whether the comment is liked.
 */
package com.android.haocai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.android.haocai.R;
import com.android.haocai.model.CommentModel;
import com.android.haocai.utils.TimeFormatter;

import java.util.List;

@SuppressLint("SimpleDateFormat")
public class CommentAdapter extends ItemListAdapter<CommentModel> {
	
	
	public CommentAdapter(Context context, int layoutId, List<CommentModel> contents) {
		super(context, layoutId, contents);
	}

	@Override
	public void bindView(ViewHolder holder, CommentModel comment) {
		// With no avatar URL, the local report_user drawable is set directly, so a recycled row
		// never shows another user's picture.
		int headImageView=R.id.cmenu_avatar;
		ImageView userImage=(ImageView) holder.findView(headImageView);
		if(comment.getAvatar()!=null){
			holder.setImageUrl(headImageView, comment.getAvatar());		
		}else{
			userImage.setImageDrawable(context.getResources().getDrawable(R.drawable.report_user));
		}	
		
		
		holder.setText(R.id.user_name, comment.getNick());
		
		// An empty string is written when there is no target nick, which clears any "@name" left
		// from the row's previous use.
		if(comment.getToNick()!=null){
			holder.setText(R.id.at_person, "@"+comment.getToNick());
		}else{
			holder.setText(R.id.at_person, "");
		}
		
		holder.setText(R.id.reply_text, comment.getContent());
		
		holder.setText(R.id.time, TimeFormatter.formatDuration(comment.getTime()));

		// The like count is concatenated with "" because ViewHolder.setText only accepts a String.
		holder.setText(R.id.zan_text, comment.getLikeCount()+"");
		
		ImageView zanImageView=(ImageView) holder.findView(R.id.zan_image);
		// love_pressed is used when isLikeIds() is true and loved otherwise; both branches set the
		// icon because rows are reused.
		if(comment.isLikeIds()){
			zanImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.love_pressed));
		}else{
			zanImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.loved));
		}
		
	}
	
}
