/*
 * Compound view that inflates layout_time into itself and, on each setTime call, shows a minute
 * count in its text_progress label as formatted by AppUtils.formatDuration.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.utils.AppUtils;

public class LayoutTime extends LinearLayout {

	private TextView timeView;

	public LayoutTime(Context context, AttributeSet attr) {
		super(context, attr);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_time,
				this);
		timeView = (TextView) view.findViewById(R.id.text_progress);
	}

	public void setTime(int minutes) {
		timeView.setText(AppUtils.formatDuration(minutes));
	}

}
