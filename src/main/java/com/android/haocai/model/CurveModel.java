/*
 * A mutable curve point that can be built or edited in code. No range is enforced on c or t, and
 * step defaults to false.
 */
package com.android.haocai.model;

/**
 * One point of a cooking curve: the value c at second t.
 */
public class CurveModel {

	private int c;

	private int t;

	/** Whether a cooking step starts at this point */
	private boolean step;

	public int getC() {
		return c;
	}

	public void setC(int c) {
		this.c = c;
	}

	public int getT() {
		return t;
	}

	public void setT(int t) {
		this.t = t;
	}

	public boolean isStep() {
		return step;
	}

	public void setStep(boolean step) {
		this.step = step;
	}
}
