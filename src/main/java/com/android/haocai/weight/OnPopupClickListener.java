/*
 * A one-method callback, so a lambda can serve as the listener.
 */
package com.android.haocai.weight;

/**
 * Receives the index of the step popup tapped on a LineView.
 */
public interface OnPopupClickListener {
    void onPopupClick(int index);
}
