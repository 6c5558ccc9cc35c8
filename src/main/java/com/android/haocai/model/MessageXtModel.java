/*
 * Holds the text and the send time of one system notice, read-only.
 */
package com.android.haocai.model;

/**
 * A system notice.
 */
public class MessageXtModel {

	private String content;

	/** Epoch milliseconds */
	private long time;

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}
}
