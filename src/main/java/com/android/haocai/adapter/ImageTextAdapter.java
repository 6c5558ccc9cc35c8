/*
 * Binds editable entries with a cover image, a description and a count. Taps on the cover or the
 * description go to an ItemActionListener as an action code plus the item's position.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageTextAdapter extends ItemListAdapter<EditItem> implements View.OnClickListener {
	
    /**
     * Must be set before the first tap, because onClick calls it directly.
     */
    private ItemActionListener listener;

	public void setListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public ImageTextAdapter(Context context, int layoutId, List<EditItem> items) {
		super(context, layoutId, items);
	}

	@Override
	public void bindView(ViewHolder holder, EditItem item) {
		String text = context.getResources().getString(R.string.total_steps);
		
		holder.setText(R.id.edit_num, String.format(text, item.getCount()));
	
		ImageView coverView=(ImageView) holder.findView(R.id.photoImg);
		// Images load through Picasso from a local file. With no path, the bitmap is cleared so a
		// reused row shows no stale picture.
		if (!TextUtils.isEmpty(item.getImagePath())) {
			Picasso.with(context).load(new File(item.getImagePath()))
					.into(coverView);
		} else {
			coverView.setImageBitmap(null);
		}
		coverView.setOnClickListener(this);
		// onClick reads this position tag back, so it must stay an Integer.
		coverView.setTag(getPosition(item));
		
		TextView descText =(TextView) holder.findView(R.id.description);
		// An empty title shows a fixed prompt with the edit icon on the left. A set title removes
		// that icon, which a reused row might still carry.
		if (!TextUtils.isEmpty(item.getTitle())) {
			descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			descText.setText(item.getTitle());
		} else {
			descText.setText("添加描述");
			descText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.edit, 0, 0, 0);
		}
		descText.setOnClickListener(this);
        descText.setTag(getPosition(item));
		
		holder.findView(R.id.middleView).setVisibility(
				item.checked ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Action 0 means the cover was tapped and 1 the description; any other view id is ignored.
		int position = (Integer)v.getTag();
		switch (v.getId()) {
		case R.id.photoImg:
			listener.onAction(0, position);
			break;
		case R.id.description:
			listener.onAction(1, position);
			break;
		}
	}
	
}
