/*
 * Draws the vertical axis line and one right-aligned label per value of the data list. setDataList
 * replaces the list and redraws, and setStepWidth sizes the view to match the chart's step width.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.haocai.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The value axis beside a LineView: each value of the data list as a label, on the chart's scale
 * (0 at the bottom of the plot, the largest value near its top), and a line along the right edge.
 */
public class VerticalLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap above the plot area; half of it also separates the labels from the axis line.
     */
    private final int marginTop = DensityUtils.dp2px(getContext(), 12);
    /** Room LineView keeps under its plot for the time labels. */
    private final int marginBottom = DensityUtils.sp2px(getContext(), 22);
    private List<Integer> dataList = new ArrayList<>();

    public VerticalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#9B9A9B"));
        paint.setTextSize(DensityUtils.sp2px(context, 12));
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setDataList(List<Integer> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    /** The axis takes the width of one step of the chart beside it. */
    public void setStepWidth(int stepWidth) {
        // Needs layout params already set, so the view must be in a layout first.
        getLayoutParams().width = stepWidth;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int right = getWidth() - 1;
        int bottom = getHeight() - marginBottom;
        canvas.drawLine(right, marginTop, right, bottom, paint);
        // With no data only the axis line is drawn, and Collections.max below is never reached on
        // an empty list.
        if (dataList.isEmpty()) {
            return;
        }
        // Values map onto max + 1 equal rows. With data 0 to 3, rows is 4: value 3 sits a quarter
        // of the plot height below the top, and 0 sits on the bottom edge.
        int rows = Collections.max(dataList) + 1;
        for (Integer value : dataList) {
            float y = marginTop + (bottom - marginTop) * (float) (rows - value) / rows;
            // y is the text baseline; with right alignment the label ends just left of the line.
            canvas.drawText(String.valueOf(value), right - marginTop / 2, y, paint);
        }
    }
}
