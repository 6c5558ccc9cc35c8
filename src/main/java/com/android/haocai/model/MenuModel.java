/*
 * Holds a full menu: the scalar fields, the curve as raw JSON text, and three lists for
 * ingredients, preparation steps and curve steps. Only number has a setter. The four-argument
 * constructor fills id, title, ingredients and number and leaves every other field null or 0. The
 * curve text has to be parsed separately into CurveModel points.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * A whole menu (recipe) as menuInfoUrl sends it; the basket screen also builds one per menu.
 */
public class MenuModel {

	private int id;

	private String title;

	private String pic;

	private String description;

	private int stepNum;

	private int cookNum;

	private int collectNum;

	/** JSON text of a list of CurveModel, e.g. [{"c":120,"t":0}] */
	private String curve;

	private List<IngredientModel> ingredientList;

	private List<ReadyWorkModel> stepList;

	private List<CurveStepModel> curveStepList;

	/** Local: how many of the ingredients are marked in the basket */
	private int number;

	public MenuModel() {
	}

	/**
	 * Keeps the list itself, not a copy, so later changes to that list show up here.
	 */
	public MenuModel(int id, String title, List<IngredientModel> ingredientList, int number) {
		this.id = id;
		this.title = title;
		this.ingredientList = ingredientList;
		this.number = number;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public String getDescription() {
		return description;
	}

	public int getStepNum() {
		return stepNum;
	}

	public int getCookNum() {
		return cookNum;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public String getCurve() {
		return curve;
	}

	public List<IngredientModel> getIngredientList() {
		return ingredientList;
	}

	public List<ReadyWorkModel> getStepList() {
		return stepList;
	}

	public List<CurveStepModel> getCurveStepList() {
		return curveStepList;
	}

	public int getNumber() {
		return number;
	}

	/**
	 * The value is not checked against the size of ingredientList.
	 */
	public void setNumber(int number) {
		this.number = number;
	}
}
