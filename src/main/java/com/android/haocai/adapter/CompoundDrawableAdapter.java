package com.android.haocai.adapter;

import android.widget.TextView;

import com.android.haocai.R;

public class CompoundDrawableAdapter extends ItemListAdapter<ActionEntry> {
	/**
	 * Protected, so only subclasses create it; it passes no context, layout or list to the base.
	 */
	protected CompoundDrawableAdapter() {
		super(null, 0, null);
	}

	@Override
	public void bindView(ViewHolder holder, ActionEntry entry) {
		TextView actionText = (TextView) holder.findView(R.id.a_tv15);
		actionText.setText(entry.getTitle());
		// The icon goes in the top slot and is drawn above the title.
		actionText.setCompoundDrawablesWithIntrinsicBounds(0, entry.getIconId(), 0, 0);
	}
}
