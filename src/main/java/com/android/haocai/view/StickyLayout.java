/*
 * The header is taken from the first layout with at least two children, and until then every touch
 * is ignored. onInterceptTouchEvent decides when a vertical drag belongs to the header.
 * onTouchEvent then resizes the header through setHeaderHeight, and on release it starts a
 * HeaderAnimThread toward 0 or the full height.
 */
package com.android.haocai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child, the header, shrinks while the content is dragged up and
 * grows back while the content is dragged down from its top. On release the header settles fully
 * open or closed, stepped by a HeaderAnimThread.
 */
public class StickyLayout extends LinearLayout {
	private final int touchSlop;
	private View header;
	private int originalHeaderHeight = -1;
	private int headerHeight;
	private float lastY;

	public StickyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (header == null && getChildCount() > 1) {
			header = getChildAt(0);
			// This overwrites any earlier setOriginalHeaderHeight call, so that setter only sticks
			// after the first layout.
			originalHeaderHeight = headerHeight = header.getMeasuredHeight();
		}
	}

	public void setOriginalHeaderHeight(int height) {
		originalHeaderHeight = height;
	}

	public void setHeaderHeight(int height) {
		if (header == null) {
			return;
		}
		// With a full height of 300, a request of 320 gives 300 and a request of -5 gives 0.
		headerHeight = Math.max(0, Math.min(height, originalHeaderHeight));
		header.getLayoutParams().height = headerHeight;
		header.requestLayout();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (header == null) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - lastY;
			// The drag is taken only past the touch slop, and only in two cases: upward while some
			// header shows, or downward while the header is short and no content can scroll toward
			// its top.
			if (Math.abs(dy) > touchSlop && ((dy < 0 && headerHeight > 0)
					|| (dy > 0 && headerHeight < originalHeaderHeight && !contentCanScrollUp()))) {
				// Resetting lastY here makes the first resize start from the interception point
				// instead of jumping by the slop.
				lastY = ev.getY();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (header == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderHeight(headerHeight + (int) (ev.getY() - lastY));
			lastY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half opens, otherwise closes: with a full height of 300, a height of 160 goes
			// to 300 in 10 steps of 14 pixels.
			int target = headerHeight > originalHeaderHeight / 2 ? originalHeaderHeight : 0;
			int steps = 10;
			new HeaderAnimThread(this, "StickyLayout", steps, target, headerHeight,
					(target - headerHeight) / (float) steps, false).start();
			return true;
		default:
			// Other actions, such as a DOWN that no child took, just record the position.
			lastY = ev.getY();
			return true;
		}
	}

	private boolean contentCanScrollUp() {
		for (int i = 1; i < getChildCount(); i++) {
			if (canScrollUp(getChildAt(i))) {
				return true;
			}
		}
		return false;
	}

	private static boolean canScrollUp(View view) {
		if (view.getVisibility() != VISIBLE) {
			return false;
		}
		// An argument of -1 asks whether the view can scroll toward its top; one descendant that
		// can is enough, and views that are not VISIBLE never count.
		if (view.canScrollVertically(-1)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (canScrollUp(group.getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
