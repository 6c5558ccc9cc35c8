/*
 * Wraps one sample of a menu's sample list, as the server sends it.
 */
package com.android.haocai.model;

/**
 * One entry of MenuSampleModel.
 */
public class MenuSampleInfoModel {

	private SampleModel sample;

	public SampleModel getSample() {
		return sample;
	}
}
