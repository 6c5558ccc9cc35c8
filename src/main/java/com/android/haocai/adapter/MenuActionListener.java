/*
 * Callback receiving a menu action id and the row position.
 */
package com.android.haocai.adapter;

public interface MenuActionListener {
	
	void onAction(int actionId, int position);
}
