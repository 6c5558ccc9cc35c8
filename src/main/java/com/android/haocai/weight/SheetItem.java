/*
 * Holds one action sheet row: its label text, color and click listener, plus the ActionSheetDialog
 * it belongs to. Only the dialog reference is final.
 */
package com.android.haocai.weight;

public class SheetItem {
    String text;
    ActionSheetDialog.SheetItemColor color;
    final ActionSheetDialog dialog;
    OnSheetItemClickListener listener;

    public SheetItem(ActionSheetDialog dia, String text, ActionSheetDialog.SheetItemColor color, OnSheetItemClickListener listener) {
        dialog = dia;
        this.text = text;
        this.color = color;
        this.listener = listener;
    }
}
