package com.android.haocai.view;

/**
 * Callback that receives a header height value.
 */
public interface HeaderHeightListener {
	void onHeightChanged(int height);
}
