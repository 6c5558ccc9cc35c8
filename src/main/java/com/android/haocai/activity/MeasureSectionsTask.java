/*
 * All five starts are read from getTop and getBottom, so the task needs a finished layout. Before
 * layout those values are 0, and every start would read 0.
 */
package com.android.haocai.activity;

/**
 * Reads where the detail page's parts begin, as scroll positions of its scroll view: the steps
 * (curve) part, the ingredients after it, the samples, and the comments after them.
 */
class MeasureSectionsTask implements Runnable {
	final MenuDetailActivity activity;

	MeasureSectionsTask(MenuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.titleScrollStart = activity.curveSection.getTop();
		activity.stepScrollStart = activity.curveSection.getBottom();
		activity.sampleScrollStart = activity.sampleSection.getTop();
		activity.planScrollStart = activity.sampleSection.getBottom();
		activity.commentScrollStart = activity.sampleSection.getBottom();
	}
}
