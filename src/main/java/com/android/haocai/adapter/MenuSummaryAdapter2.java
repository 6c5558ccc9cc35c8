/*
 * Binds MenuSummaryModel rows to the same view ids that MenuAdapter uses: picture, title, step
 * count and collect count.
 */
package com.android.haocai.adapter;

import android.content.Context;

import com.android.haocai.R;
import com.android.haocai.model.MenuSummaryModel;

import java.util.List;

public class MenuSummaryAdapter2 extends ItemListAdapter<MenuSummaryModel> {
	public MenuSummaryAdapter2(Context context, int resource,
			List<MenuSummaryModel> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, MenuSummaryModel item) {
		holder.setImageUrl(R.id.menu_image, item.getPic());
		holder.setText(R.id.nick, item.getTitle());
		// String.format over the resource pattern gives the same text as getString called with
		// format arguments.
		holder.setText(R.id.step_num,
				String.format(context.getString(R.string.step_num),
						item.getStepNum()));
		holder.setText(R.id.follow_num,
				String.format(context.getString(R.string.follow_num),
						item.getCollectNum()));
	}
}
