/*
 * Holds the points the server granted after a share.
 */
package com.android.haocai.model;

/**
 * Result of shareSnsUrl.
 */
public class ShareBonusModel {

	/** Points earned, 0 for none */
	private int bonus;

	public int getBonus() {
		return bonus;
	}
}
