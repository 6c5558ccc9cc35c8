/*
 * Compound row that inflates layout_ready_work into itself and keeps its picture and description
 * views, which bind then fills from a ReadyWorkModel. The constructor must run first so that both
 * child views exist.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.ReadyWorkModel;
import com.android.haocai.utils.AppUtils;

public class LayoutReadyWork extends LinearLayout {

	private ImageView pictureView;
	private TextView descriptionView;
	private Context context;

	public LayoutReadyWork(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_ready_work, this);
		pictureView = (ImageView) view.findViewById(R.id.iv_ready_work_pic);
		descriptionView = (TextView) view.findViewById(R.id.tv_description);
	}

	public void bind(ReadyWorkModel readyWorkModel) {
		AppUtils.loadMediumImage(context, pictureView, readyWorkModel.getPic());
		// The order number is a zero-based numeric string, so "0" shows as "1." before the
		// description. A non-numeric value makes parseInt throw NumberFormatException.
		descriptionView.setText((Integer.parseInt(readyWorkModel.getOrderNum()) + 1)
				+ "." + readyWorkModel.getDescription());
	}

}
