package com.android.haocai.view;

/**
 * Callback that receives the scroll position (MyScrollView) that the header follows.
 */
public interface HeaderHeightListener {
	void onScrollChanged(int scrollY);
}
