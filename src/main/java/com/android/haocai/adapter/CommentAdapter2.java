/*
 * Shows a list of comments, each row with an avatar, a nickname, an optional @reply target, the
 * text, a formatted time and a like count. For a new row, getView inflates comment_item and caches
 * its views in a CommentViewHolder on the tag, reusing that holder when a recycled row comes back.
 * The reply label and the content are laid out together: when a target exists, the content is
 * padded so that its text starts after the label.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.CommentModel;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.TimeFormatter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentAdapter2 extends BaseAdapter{

	private Context context;
	private List<CommentModel> comments;
	public CommentAdapter2(List<CommentModel> comments,Context context){
		this.comments = comments;
		this.context  =context ;
	}
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an id follows the slot in the list rather than a particular
		// comment.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if(convertView == null){
			holder = new CommentViewHolder(this);
			convertView = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.comment_item, null); 
			holder.avatar=(ImageView) convertView.findViewById(R.id.avatar);
			holder.nick = (TextView) convertView.findViewById(R.id.nick);
			holder.toNick = (TextView) convertView.findViewById(R.id.toNick);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.likeCount = (TextView) convertView.findViewById(R.id.like_count);
			convertView.setTag(holder);
		}
		else{
			holder = (CommentViewHolder) convertView.getTag();
		}
		if(comments.get(position).getAvatar()!=null)
			AppUtils.loadSmallImage(context,holder.avatar, comments.get(position).getAvatar());
		else // a recycled row drops the previous commenter's avatar and any load still under way
			Picasso.with(context).load((String) null).into(holder.avatar);
		holder.nick.setText(comments.get(position).getNick());
		
		
		
		// toCount ends up as the label's character count, or zero when there is no reply target,
		// and it decides how much padding the content gets.
		String toNickLabel = "";
		int toCount = 0;
		if(comments.get(position).getToNick()!=null){
			toNickLabel  = toNickLabel+"@"+comments.get(position).getToNick();
			holder.toNick.setText(toNickLabel);
			toCount = toCount + toNickLabel.length();
		}else{
			// The empty label is still set so that a recycled row clears the previous comment's
			// @target.
			holder.toNick.setText(toNickLabel);
			toCount = toCount + 0;
		}
		if(toCount!=0){
			// indent the content with full-width spaces so it starts after the @nick label
			String indent = "";
			for(int i=0;i<toCount;i++){
				indent = indent+ "\u3000";
			}
			// Example: a target nick of "Tom" gives the label "@Tom", so toCount is 4 and the
			// content is prefixed with four full-width spaces.
			String content = indent+comments.get(position).getContent();
			holder.content.setText(content);
		}else{
			holder.content.setText(comments.get(position).getContent());
		}
		
		// TimeFormatter turns the raw comment time into display text, and the like count is shown
		// as a plain number.
		holder.time.setText(TimeFormatter.formatTime(comments.get(position).getTime()));
		holder.likeCount.setText(comments.get(position).getLikeCount()+"");
		return convertView;
	}

}
