/*
 * Keeps one HeaderHeightListener, replaced by each setOnScrollListener call, and passes it only
 * the new top offset t after ScrollView has handled the change; a null listener gets no calls.
 */
package com.android.haocai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells one listener its vertical scroll position after each change. */
public class MyScrollView extends ScrollView {
	private HeaderHeightListener listener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(HeaderHeightListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener != null) {
			listener.onScrollChanged(t);
		}
	}
}
