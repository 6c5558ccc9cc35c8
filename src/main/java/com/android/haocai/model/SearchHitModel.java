/*
 * Holds the text of one search suggestion from the server.
 */
package com.android.haocai.model;

/**
 * A search suggestion.
 */
public class SearchHitModel {

	private String suggestion;

	public String getSuggestion() {
		return suggestion;
	}
}
