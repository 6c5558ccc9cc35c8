/*
 * TabClickListener calls this with the tapped tab's index after updating the bar display.
 */
package com.android.haocai.weight;

public interface OnTabSelectedListener {
    void onIndexChanged(int index);
}
