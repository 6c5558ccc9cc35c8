/*
 * Returns true for every long press, which consumes the press without doing anything further.
 */
package com.android.haocai.adapter;

import android.view.View;

class MenuLongClickListener implements View.OnLongClickListener {
	final MenuActionAdapter adapter;
	
	MenuLongClickListener(MenuActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
