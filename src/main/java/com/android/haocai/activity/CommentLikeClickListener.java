/*
 * Handles a tap on a comment's like control. If the comment is not yet liked and its label still
 * matches the model, it sends the like, swaps the icon and bumps the shown count. It then writes
 * the liked flag and the new count back into the adapter's list; otherwise it shows an
 * already-liked toast.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.CommentModel;
import com.android.haocai.utils.ToastUtils;

import java.util.List;

class CommentLikeClickListener implements android.view.View.OnClickListener
{

    CommentLikeClickListener(CommentActivity commentActivity, CommentModel commentModel, TextView likeText, ImageView likeIcon, int position)
    {
        this.commentActivity = commentActivity;
        this.commentModel = commentModel;
        this.likeText = likeText;
        this.likeIcon = likeIcon;
        this.position = position;
    }

    final CommentActivity commentActivity;
    final CommentModel commentModel;
    final TextView likeText;
    final ImageView likeIcon;
    final int position;

    @Override
    public void onClick(View view)
    {
        // There are two guards against repeat likes: the model flag, and the label still equal to
        // likeCount. For example, a count of 4 shows "4", and a tap turns the label into "5".
        if(!commentModel.isLikeIds() && likeText.getText().toString().equals(commentModel.getLikeCount()+""))
        {
            commentActivity.likeComment(commentModel.getId());
            likeIcon.setImageDrawable(commentActivity.getResources().getDrawable(R.drawable.praised_small));
            likeText.setText(commentModel.getLikeCount()+1+"");
            // The entry at position is updated and handed back through setItems, so the adapter's
            // data matches the label just set.
            List<CommentModel> commentModels = commentActivity.adapter.getItems();
            commentModels.get(position).setLikeIds(true);
            commentModels.get(position).setLikeCount(commentModel.getLikeCount()+1);
            commentActivity.adapter.setItems(commentModels);
        }
        else
        {
            ToastUtils.showToast(commentActivity.getApplicationContext(), "您已经赞过");
        }
    }
}
