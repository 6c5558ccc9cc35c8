/*
 * Rows are TextViews added to a vertical white LinearLayout in call order, and addSheetItem
 * returns the dialog so calls chain before show. A tap dismisses the dialog, looks up the row's
 * SheetItem by its tag and calls that item's listener.
 */
package com.android.haocai.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices at the bottom of the screen; tapping a row closes it and tells that row's
 * listener.
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    /** The text colour of a row. */
    public enum SheetItemColor {
        /**
         * Color.parseColor reads the hex string when a row is built.
         */
        Blue("#037BFF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }
    }

    private final LinearLayout content;
    private final List<SheetItem> items = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        setContentView(content);
        // The window sits at the bottom and spans the full width, and it is as high as its rows.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        SheetItem item = new SheetItem(this, text, color, listener);
        TextView row = new TextView(getContext());
        row.setText(item.text);
        row.setTextColor(Color.parseColor(item.color.name));
        row.setTextSize(18);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, 30, 0, 30);
        // The tag is the row's index in items, which grows in step with the content rows.
        row.setTag(items.size());
        row.setOnClickListener(this);
        items.add(item);
        content.addView(row);
        return this;
    }

    @Override
    public void onClick(View row) {
        dismiss();
        int index = (Integer) row.getTag();
        // Listeners get a 1-based index, so the first row added reports 1.
        items.get(index).listener.onItemClick(index + 1);
    }
}
