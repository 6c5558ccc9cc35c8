/*
 * Holds the points the server granted for publishing a sample.
 */
package com.android.haocai.model;

/**
 * Result of publishSampleUrl.
 */
public class SamplePublishModel {

	/** Points earned, 0 for none */
	private int bonus;

	public int getBonus() {
		return bonus;
	}
}
