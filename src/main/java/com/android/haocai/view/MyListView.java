/*
 * Keeps ListView's three constructors and overrides only measuring, so the list reports the full
 * height of all its rows instead of a scrollable window.
 */
package com.android.haocai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {
    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context) {
        super(context);
    }

    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size makes the list measure every item, so it can sit inside a
		// scrolling parent at full height. Shifting by 2 keeps the size out of the two bits that
		// hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// Only the height spec is replaced; the width spec from the parent passes through
		// unchanged.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
