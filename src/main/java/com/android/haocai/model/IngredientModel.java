/*
 * A mutable ingredient with a name, a quantity and a local bought flag. The no-argument
 * constructor leaves name and quantity null and delete false; the three-argument one sets all
 * three at once, for example new IngredientModel(name, quantity, false) for an item not yet
 * bought.
 */
package com.android.haocai.model;

/**
 * An ingredient of a menu: name and quantity, e.g. "鸡蛋" and "2个".
 */
public class IngredientModel {

	private String name;

	private String quantity;

	/** Local: marked as bought in the basket */
	private boolean delete;

	public IngredientModel() {
	}

	/**
	 * Stores the given values as they are, with no checks.
	 */
	public IngredientModel(String name, String quantity, boolean delete) {
		this.name = name;
		this.quantity = quantity;
		this.delete = delete;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public boolean isDelete() {
		return delete;
	}

	public void setDelete(boolean delete) {
		this.delete = delete;
	}
}
