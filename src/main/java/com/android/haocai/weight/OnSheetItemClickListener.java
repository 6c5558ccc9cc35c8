/*
 * Single abstract method, so a lambda or method reference fits here.
 */
package com.android.haocai.weight;

/**
 * Told which row of an ActionSheetDialog was tapped (1 for the first).
 */
public interface OnSheetItemClickListener {
    void onItemClick(int index);
}
