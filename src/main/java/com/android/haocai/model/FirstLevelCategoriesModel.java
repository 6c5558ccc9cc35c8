/*
 * Holds one first-level category. RecipesFragment turns the int id into a string and compares it
 * with a picked id to find the name. level has a setter but no getter, and pic has a getter but no
 * setter.
 */
package com.android.haocai.model;

/**
 * A first-level menu category.
 */
public class FirstLevelCategoriesModel {

	private int id;

	private int level;

	private String name;

	private String description;

	private String pic;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPic() {
		return pic;
	}
}
