/*
 * Shows each ActionEntry as a single TextView with the entry's title placed below its icon.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.haocai.R;

import java.util.List;

public class CompoundDrawableAdapter extends ItemListAdapter<ActionEntry> {
	public CompoundDrawableAdapter(Context context, int layout, List<ActionEntry> entries) {
		super(context, layout, entries);
	}

	@Override
	public void bindView(ViewHolder holder, ActionEntry entry) {
		TextView actionText = (TextView) holder.findView(R.id.a_tv15);
		actionText.setText(entry.getTitle());
		// The icon id becomes the top drawable at its intrinsic size, and the zeros leave the
		// other three sides empty.
		actionText.setCompoundDrawablesWithIntrinsicBounds(0, entry.getIconId(), 0, 0);
	}
}
