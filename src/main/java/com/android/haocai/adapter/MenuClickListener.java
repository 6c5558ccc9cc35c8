/*
 * Turns clicks into menu actions: either delete view id gives action 0, the arrow background gives
 * 1, and other ids do nothing. The position tag is cast before the switch, so every clicked view
 * must carry an Integer tag.
 */
package com.android.haocai.adapter;

import android.view.View;

import com.android.haocai.R;

class MenuClickListener implements View.OnClickListener {
	final MenuActionAdapter adapter;
	
	MenuClickListener(MenuActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position=(Integer) v.getTag();
		switch (v.getId()) {
		case R.id.delete_layout:
		case R.id.delete_Imageview:
			adapter.actionListener.onAction(0, position);
			break;
		case R.id.arrow_background:
			adapter.actionListener.onAction(1, position);
			break;
		default:
			break;
		}
	}
}
