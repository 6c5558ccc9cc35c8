/*
 * Shows menu photos in a grid, reading pic as a local file path and loading the image straight
 * from that file.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.haocai.R;
import com.android.haocai.database.MenuDao;

import java.io.File;
import java.util.List;

public class MenuPhotoAdapter extends ItemListAdapter<MenuDao> {

	public MenuPhotoAdapter(Context context, int resource,
			List<MenuDao> objects) {
		super(context, resource, objects);
	}

	@Override
	public void bindView(ViewHolder holder, MenuDao item) {
		// With a path present, the image is set and the layout view is hidden; with a null or
		// empty path, that view is shown instead.
		if (!TextUtils.isEmpty(item.getPic())) {
			ImageView imageView = (ImageView) holder
					.findView(R.id.image);
			imageView.setImageURI(Uri.fromFile(new File(item.getPic())));

			holder.findView(R.id.layout).setVisibility(View.GONE);
		} else {
			holder.findView(R.id.layout).setVisibility(View.VISIBLE);
		}
	}

}
