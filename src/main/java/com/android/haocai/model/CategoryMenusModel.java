/*
 * A read-only summary of one menu. Its id is what RecipesFragment passes to MenuDetailActivity;
 * the other fields are the title, picture, owner avatar and counts. There are no setters, so every
 * field comes from parsing and defaults to 0 or null.
 */
package com.android.haocai.model;

/**
 * A menu as the category and recommendation lists show it.
 */
public class CategoryMenusModel {

	private int id;

	private String title;

	private String pic;

	private String ownerAvatar;

	private int stepNum;

	private int cookNum;

	private int likeNum;

	private int collectNum;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public String getOwnerAvatar() {
		return ownerAvatar;
	}

	public int getStepNum() {
		return stepNum;
	}

	public int getCookNum() {
		return cookNum;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public int getCollectNum() {
		return collectNum;
	}
}
