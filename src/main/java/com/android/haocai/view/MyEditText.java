/*
 * Declares only the inflater's two-argument constructor; editing behaviour is EditText's,
 * unchanged.
 */
package com.android.haocai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The comment input; a plain EditText. */
public class MyEditText extends EditText {

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
