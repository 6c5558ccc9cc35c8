/*
 * Holds one cooking step of a curve. Its next* fields hold a copy of the following step, so the
 * two can be shown as one. The first eight fields describe the step itself; the seven next* fields
 * are set only through setters and stay 0 or null until then. nextcurve, nextvoiceUrl and
 * nextvoiceTime have setters but no getters, so this class never hands them back.
 */
package com.android.haocai.model;

/**
 * A cooking step of a menu's curve: at second time, add the ingredient and/or do the action.
 */
public class CurveStepModel {

	/**
	 * Seconds from the start of cooking at which this step begins.
	 */
	private int time;

	private int curve;

	private String ingredient;

	private String quantity;

	private String action;

	private String voiceUrl;

	private int voiceTime;

	private int step;

	/** Local, set when CurveStepTextBuilder merges the next step into this one */
	private int nexttime;

	/**
	 * Only written through setNextcurve; nothing in this class reads it.
	 */
	private int nextcurve;

	private String nextingredient;

	private String nextquantity;

	private String nextaction;

	private String nextvoiceUrl;

	/**
	 * Only written through setNextvoiceTime; nothing in this class reads it.
	 */
	private int nextvoiceTime;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getCurve() {
		return curve;
	}

	public void setCurve(int curve) {
		this.curve = curve;
	}

	public String getIngredient() {
		return ingredient;
	}

	public void setIngredient(String ingredient) {
		this.ingredient = ingredient;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

	public int getVoiceTime() {
		return voiceTime;
	}

	public void setVoiceTime(int voiceTime) {
		this.voiceTime = voiceTime;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public int getNexttime() {
		return nexttime;
	}

	public void setNexttime(int nexttime) {
		this.nexttime = nexttime;
	}

	/**
	 * No getter goes with this setter.
	 */
	public void setNextcurve(int nextcurve) {
		this.nextcurve = nextcurve;
	}

	public String getNextingredient() {
		return nextingredient;
	}

	public void setNextingredient(String nextingredient) {
		this.nextingredient = nextingredient;
	}

	public String getNextquantity() {
		return nextquantity;
	}

	public void setNextquantity(String nextquantity) {
		this.nextquantity = nextquantity;
	}

	public String getNextaction() {
		return nextaction;
	}

	public void setNextaction(String nextaction) {
		this.nextaction = nextaction;
	}

	/**
	 * No getter goes with this setter either.
	 */
	public void setNextvoiceUrl(String nextvoiceUrl) {
		this.nextvoiceUrl = nextvoiceUrl;
	}

	public void setNextvoiceTime(int nextvoiceTime) {
		this.nextvoiceTime = nextvoiceTime;
	}
}
