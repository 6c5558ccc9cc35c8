/*
 * Callback receiving a ScrollView's new and old horizontal and vertical scroll offsets.
 */
package com.android.haocai.ParallaxViewPager;

import android.widget.ScrollView;

public interface OnScrollChangedListener {
    void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
}
