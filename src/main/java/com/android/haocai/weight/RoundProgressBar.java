/*
 * Draws a gray full circle as the track and a green arc over it whose sweep is progress over max
 * of 360 degrees; each setter call triggers a redraw.
 */
package com.android.haocai.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.haocai.R;
import com.android.haocai.utils.DensityUtils;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dp2px(context, 6));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /** Progress beyond max shows a full ring. */
    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting the oval by half its width keeps the
        // whole ring inside the view.
        float inset = paint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(getResources().getColor(R.color.gray));
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.theme_color_green));
        // The sweep starts at -90 degrees, the top. For example, progress 25 of max 100 sweeps 90
        // degrees, ending at the three o'clock point.
        canvas.drawArc(ring, -90, 360f * progress / max, false, paint);
    }
}
