/*
 * Callback interface with one no-argument method, onFinished.
 */
package com.android.haocai.weight;

public interface OnFinishedListener {
    void onFinished();
}
