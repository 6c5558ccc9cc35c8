/*
 * Keeps the suggestion view of one SearchHitAdapter row for reuse.
 */
package com.android.haocai.adapter;

import android.widget.TextView;

public class SearchHitHolder {
	final SearchHitAdapter adapter;
	TextView suggestion;
	
	public SearchHitHolder(SearchHitAdapter adapter){
		this.adapter=adapter;
	}

}
