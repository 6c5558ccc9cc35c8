/*
 * A write-only point: with setters and no getters, its values are read back only by reflection,
 * for example when it is written out as JSON.
 */
package com.android.haocai.model;

/**
 * A curve point as saved in a menu's curve JSON: CurveModel without the step flag.
 */
public class CurveModels {

	private int c;

	private int t;

	public void setC(int c) {
		this.c = c;
	}

	public void setT(int t) {
		this.t = t;
	}
}
