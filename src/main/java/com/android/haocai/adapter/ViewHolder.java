/*
 * Row holder shared by the list adapters. get either inflates a new row and tags it with a fresh
 * holder, or takes the holder back from a recycled row and updates its position. findView caches
 * lookups by id, and the setters fill text or start an image load through AppUtils.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.haocai.utils.AppUtils;

public class ViewHolder {
	
	private Context context; //上下文
	private View convertView; //根view
	private final SparseArray<View> views; //holder管理的views
	
	private int position;

	
	private ViewHolder(Context context, ViewGroup parent, 
			int layout, int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		this.context = context;
		// Inflating against the parent without attaching gives the row root the parent's layout
		// params. The tag links the row to this holder for get.
		convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		convertView.setTag(this);
	}
	
	public static ViewHolder get(Context context, View convertView, 
			ViewGroup parent, int layout, int position) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder(context, parent, layout, position);
		} else {
			// A recycled view must have been built by this class, because its tag is cast to
			// ViewHolder.
			holder = (ViewHolder)convertView.getTag();
			holder.position = position;
		}
		return holder;
	}
	
	public View getView() {
		return convertView;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T)view;
	}
	
	public ViewHolder setText(int viewId, String value) {
		TextView view = (TextView) findView(viewId);
		view.setText(value);
		return this;
	}
	
	public ViewHolder setImageUrl(int viewId, String url) {
		ImageView imgView = (ImageView) findView(viewId);
		// setImageUrl uses the small loader, while setRoundImageUrl uses the large one.
		AppUtils.loadSmallImage(context, imgView, url);
		return this;
	}
	public ViewHolder setRoundImageUrl(int viewId,String url) {
		ImageView imgView = (ImageView) findView(viewId);
		AppUtils.loadLargeImage(context, imgView, url);
		return this;
		
	}
}
