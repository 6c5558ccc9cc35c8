/*
 * CookActionDialog calls this with the edit box text when confirm is pressed.
 */
package com.android.haocai.weight;

public interface OnTextSelectedListener {
    void onTextSelected(String text);
}
