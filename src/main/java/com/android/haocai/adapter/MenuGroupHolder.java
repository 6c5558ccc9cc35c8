/*
 * Caches the title, count and arrow views of one MenuExpandableAdapter group row.
 */
package com.android.haocai.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuGroupHolder {
	final MenuExpandableAdapter adapter;
	TextView title;
	TextView count;
	ImageView arrow;
	
	MenuGroupHolder(MenuExpandableAdapter adapter) {
		this.adapter = adapter;
	}

}
