/*
 * Callback interface with one no-argument method, onAction.
 */
package com.android.haocai.weight;

public interface OnActionListener {
    void onAction();
}
