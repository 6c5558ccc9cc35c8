/*
 * One callback returns the header view; the other receives that view with the current scroll
 * offset.
 */
package com.android.haocai.view;

import android.view.View;

/** Supplies the header pinned over an expandable list and follows its scrolling. */
public interface HeaderUpdateListener {

	View getHeaderView();

	void onHeaderScroll(View header, int offset);
}
