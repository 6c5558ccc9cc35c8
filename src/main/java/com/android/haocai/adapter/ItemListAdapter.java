/*
 * Base for the list adapters that bind one model type per row; subclasses implement only bindView.
 * getView obtains a ViewHolder from ViewHolder.get using the layout id given at construction,
 * hands it the item at that position, and returns the holder's view. Items are stored in the very
 * list passed to the constructor, so addItems and replaceItems also change the caller's list and
 * need it to be mutable.
 */
package com.android.haocai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends ArrayAdapter<T> {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected final int resourceId;

	public ItemListAdapter(Context context, int resource, List<T> objects) {
		super(context, resource, objects);

		this.context = context;
		inflater = LayoutInflater.from(context);
		items = objects;
		resourceId = resource;
	}

	@Override
	public Context getContext() {
		return context;
	}

	// Rows come from items, which setItems may swap for another list.
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = obtainHolder(position, convertView, parent);
		bindView(holder, getItem(position));
		return holder.getView();
	}

	private ViewHolder obtainHolder(int position, View convertView,
			ViewGroup parent) {
		return ViewHolder.get(context, convertView, parent, resourceId,
				position);
	}

	/**
	 * Called once per getView, with that row's holder and item.
	 */
	public abstract void bindView(ViewHolder holder, T item);

	/**
	 * 添加数据到底部
	 */
	public void addItems(List<T> items) {
		// A null or empty list is ignored, and no change is signalled.
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * 替换所有数据
	 * 
	 * @param items
	 */
	public void replaceItems(List<T> items) {
		// The current items are cleared first, so a null or empty argument leaves the adapter
		// empty and still notifies.
		this.items.clear();
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置items
	 * 
	 * @param items
	 */
	public void setItems(List<T> items) {
		// Nothing is notified here; call notifyDataSetChanged afterwards so the list redraws.
		this.items = items;
	}

	public List<T> getItems() {
		return items;
	}
	
	
}
