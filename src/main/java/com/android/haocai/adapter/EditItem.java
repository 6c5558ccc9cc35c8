/*
 * Plain mutable holder for one editable entry: a title, a local image file path, a count and two
 * flags. ImageTextAdapter reads the package-private checked field directly to show or hide a
 * middle view.
 */
package com.android.haocai.adapter;

public class EditItem {
	private String title;
	private String imagePath;
	private int count;
	private boolean selected;
	boolean checked;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
}
