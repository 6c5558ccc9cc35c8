/*
 * A read-only set of points per action. With no setters, its ints are filled only by reflection,
 * such as a JSON parser, and stay 0 otherwise; renaming a field breaks its match with the action
 * code.
 */
package com.android.haocai.model;

/**
 * Points earned per action. The field names are the server's action codes.
 */
public class BonusDetailModel {

	private int UPLOAD_AVATAR;

	private int COOK;

	private int UPLOAD_MENU;

	private int UPLOAD_SAMPLE;

	private int MENU_SHARE;

	private int BE_COOK;

	public int getUPLOAD_AVATAR() {
		return UPLOAD_AVATAR;
	}

	public int getCOOK() {
		return COOK;
	}

	public int getUPLOAD_MENU() {
		return UPLOAD_MENU;
	}

	public int getUPLOAD_SAMPLE() {
		return UPLOAD_SAMPLE;
	}

	public int getMENU_SHARE() {
		return MENU_SHARE;
	}

	public int getBE_COOK() {
		return BE_COOK;
	}
}
