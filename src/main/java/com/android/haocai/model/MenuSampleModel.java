/*
 * Holds a menu's list of sample entries, each entry wrapping one SampleModel.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * Result of menuSampleUrl.
 */
public class MenuSampleModel {

	private List<MenuSampleInfoModel> sampleList;

	public List<MenuSampleInfoModel> getSampleList() {
		return sampleList;
	}
}
