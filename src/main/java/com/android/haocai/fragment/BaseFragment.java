/*
 * Template for fragments. onCreateView calls initLayout, inflates the chosen layout into rootView
 * without attaching it, then calls initViews, initListeners and initData, and returns the root.
 * Subclasses must call setLayout or setContentLayout inside initLayout, because layoutId is read
 * right after it.
 */
package com.android.haocai.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

/**
 * Base of the app's fragments: initLayout names the layout (setLayout or setContentLayout), which
 * is inflated before initViews, initListeners and initData run in that order.
 */
public abstract class BaseFragment extends Fragment implements OnClickListener {
	private int layoutId;
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		initLayout();
		// If initLayout sets nothing, layoutId stays 0, and inflating resource 0 throws.
		rootView = inflater.inflate(layoutId, container, false);
		initViews();
		initListeners();
		initData();
		return rootView;
	}

	protected abstract void initLayout();

	protected abstract void initViews();

	protected abstract void initListeners();

	protected abstract void initData();

	protected void setLayout(int layoutId) {
		this.layoutId = layoutId;
	}

	/** The same as setLayout, under the name older fragments use. */
	protected void setContentLayout(int layoutId) {
		setLayout(layoutId);
	}

	/**
	 * Searches only this fragment's root view. Before onCreateView has inflated it, rootView is
	 * null.
	 */
	protected View findView(int id) {
		return rootView.findViewById(id);
	}

	/**
	 * An empty default, so subclasses override it only when they register the fragment as a click
	 * listener.
	 */
	@Override
	public void onClick(View v) {
	}
}
