/*
 * Turns gesture detector callbacks into HorizontalListView actions, working directly on the list's
 * fields. Down and fling go to the list's own handlers. Scroll sets the touch-scroll state and
 * moves the offset and the children by the same rounded distance, then requests a layout. Single
 * tap and long press find the child under the touch point and turn its index into an adapter
 * position by adding firstPosition.
 */
package com.android.haocai.weight;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    HorizontalListViewGestureListener(HorizontalListView hlv) {
        this.listView = hlv;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        return listView.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // Parent intercepts are disallowed before the content moves, for the rest of this drag.
        listView.setParentInterceptDisallowed(true);
        listView.setCurrentScrollState(HorizontalListView.OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.resetState();
        // distanceX is the movement since the last callback and is positive when the finger moves
        // left. Both the offset and the children move by the rounded distance, e.g. 13 for 12.6.
        listView.scrollOffset += Math.round(distanceX);
        listView.shiftChildren(Math.round(distanceX));
        listView.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listView.resetState();
        AdapterView.OnItemClickListener listener = listView.getOnItemClickListener();
        int index = listView.getChildIndexAt((int)e.getX(), (int)e.getY());
        // A negative index means no child is under the point. Position example: firstPosition 5
        // and index 2 give adapter position 7. blockTouch suppresses both item and empty clicks.
        if (index >= 0 && !listView.blockTouch) {
            View child = listView.getChildAt(index);
            int position = listView.firstPosition + index;
            if (listener != null) {
                listener.onItemClick(listView, child, position, listView.adapter.getItemId(position));
                return true;
            }
        }
        // This is also reached when a child was hit but no item click listener is set; the tap
        // then counts as an empty click and reports false.
        if (listView.emptyClickListener != null && !listView.blockTouch) {
            listView.emptyClickListener.onClick(listView);
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        listView.resetState();
        int index = listView.getChildIndexAt((int)e.getX(), (int)e.getY());
        if (index >= 0 && !listView.blockTouch) {
            View child = listView.getChildAt(index);
            AdapterView.OnItemLongClickListener listener = listView.getOnItemLongClickListener();
            if (listener != null) {
                int position = listView.firstPosition + index;
                boolean handled = listener.onItemLongClick(listView, child, position, listView.adapter.getItemId(position));
                // Haptic feedback only happens when the listener reports the long press as
                // handled.
                if (handled) {
                    listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }
}
