/*
 * ScrollView that passes each scroll-offset change, new and old values, to at most one listener
 * after the superclass has handled it.
 */
package com.android.haocai.ParallaxViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NotifyingScrollView extends ScrollView {

    private OnScrollChangedListener listener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int horizontal, int vertical, int oldHorizontal, int oldVertical) {
        // The superclass handles the change before the listener hears of it.
        super.onScrollChanged(horizontal, vertical, oldHorizontal, oldVertical);

        if (listener != null) {
            listener.onScrollChanged(this, horizontal, vertical, oldHorizontal, oldVertical);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops further notifications.
     */
    public void setOnScrollChangedListener(final OnScrollChangedListener newListener) {
        this.listener = newListener;
    }
}
