/*
 * Declares only the two-argument constructor that the layout inflater uses; all list behaviour is
 * ExpandableListView's.
 */
package com.android.haocai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** The expandable list of menus and their ingredients inside a StickyLayout. */
public class MenuListView extends ExpandableListView {

	public MenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
