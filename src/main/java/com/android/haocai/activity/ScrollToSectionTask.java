/*
 * Runnable that scrolls the menu detail screen's scroll view to one of four stored section
 * offsets, then moves the avatar into the floating title bar.
 */
package com.android.haocai.activity;

/**
 * Scrolls the detail page to the part of a tab (0 steps, 1 ingredients, 2 samples, 3 comments),
 * every part lying below the photo, so the avatar moves to the title bar.
 */
class ScrollToSectionTask implements Runnable {
	final MenuDetailActivity activity;
	final int section;

	ScrollToSectionTask(MenuDetailActivity activity, int section) {
		this.activity = activity;
		this.section = section;
	}

	@Override
	public void run() {
		// The array order matches the section index, so section 2 reads sampleScrollStart. A
		// section outside 0 to 3 throws ArrayIndexOutOfBoundsException. Example: with
		// sampleScrollStart at 800, the view scrolls to y 801.
		int[] starts = {activity.titleScrollStart, activity.stepScrollStart,
				activity.sampleScrollStart, activity.commentScrollStart};
		// One pixel inside the part: a position right on a boundary selects no tab.
		activity.scrollView.scrollTo(0, starts[section] + 1);
		activity.moveAvatarToFloat();
	}
}
