/*
 * Callback receiving an action code and the list position it concerns.
 */
package com.android.haocai.adapter;

public interface ItemActionListener {
	
	void onAction(int action, int position);
	
}
