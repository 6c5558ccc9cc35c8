/*
 * On every global layout, estimates the keyboard height from the gap between the root view and the
 * input container. When that gap looks like a closed keyboard, it resets the hint and sets the
 * reply target back to "0".
 */
package com.android.haocai.activity;

import android.view.ViewTreeObserver;

import com.android.haocai.R;

class CommentKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    CommentKeyboardListener(CommentActivity commentActivity)
    {
        this.commentActivity = commentActivity;
    }

    final CommentActivity commentActivity;

    @Override
    public void onGlobalLayout()
    {
        // The gap is in pixels, so a 1920 root with a 1700 container gives 220, which is below the
        // 500 threshold.
        int rootInvisibleHeight = commentActivity.inputContainer.getRootView().getHeight() - commentActivity.inputContainer.getHeight();
        // Keyboard hidden: go back to a plain comment instead of a reply
        if (rootInvisibleHeight <= 500) {
            commentActivity.commentInput.setHint(commentActivity.getString(R.string.comment_hine));
            commentActivity.replyToUid = "0";
        }
    }
}
