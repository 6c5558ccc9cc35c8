/*
 * A read-only score of one finished cooking: grade, bitDownPercent, bonus points and record_id.
 * Without setters, all of them come only from the reply.
 */
package com.android.haocai.model;

/**
 * Result of uploadCookUrl: the score of a finished cooking.
 */
public class CookingEndModel {

	private int grade;

	private int bitDownPercent;

	/** Points earned, 0 for none */
	private int bonus;

	private String record_id;

	public int getGrade() {
		return grade;
	}

	public int getBitDownPercent() {
		return bitDownPercent;
	}

	public int getBonus() {
		return bonus;
	}

	public String getRecord_id() {
		return record_id;
	}
}
