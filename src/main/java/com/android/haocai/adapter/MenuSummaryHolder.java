/*
 * Holds the title view of one MenuSummaryAdapter row for reuse.
 */
package com.android.haocai.adapter;

import android.widget.TextView;

public class MenuSummaryHolder {
	
	final MenuSummaryAdapter adapter;
	TextView title;
	
	public MenuSummaryHolder(MenuSummaryAdapter adapter){
		this.adapter=adapter;
	}
	

}
