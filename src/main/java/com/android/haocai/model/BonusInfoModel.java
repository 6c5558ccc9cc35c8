/*
 * A read-only holder pairing the point total with a BonusDetailModel breakdown; detail stays null
 * until it is filled.
 */
package com.android.haocai.model;

/**
 * Result of pointDetailUrl: the point total and the points per action.
 */
public class BonusInfoModel {

	private int totalPoints;

	private BonusDetailModel detail;

	public int getTotalPoints() {
		return totalPoints;
	}

	public BonusDetailModel getDetail() {
		return detail;
	}
}
