/*
 * Background thread that animates a StickyLayout header from a start height toward a target in a
 * fixed number of steps, posting each height to the layout and pausing 10 ms between steps.
 */
package com.android.haocai.view;

class HeaderAnimThread extends Thread {
    int steps;
    int startHeight;
    int targetHeight;
    float stepSize;
    StickyLayout layout;
    boolean updateOriginalHeader;
    HeaderAnimThread(final StickyLayout stickyLayout, String threadName, final int numOfSteps, final int targetHeight,
					 final int startHeight, final float stepSize, final boolean updateOriginalHeader) {
        super(threadName);
        this.layout = stickyLayout;
        this.steps = numOfSteps;
        this.targetHeight = targetHeight;
        this.startHeight = startHeight;
        this.stepSize = stepSize;
        this.updateOriginalHeader = updateOriginalHeader;
    }

    public void run() {
        for (int i = 0; i < steps; i++) {
            // The last step uses targetHeight exactly, so truncation cannot leave the header
            // short; for example, steps 4, start 100, stepSize 30 and target 200 give 100, 130,
            // 160, 200.
            int newHeight = (i == steps - 1 ? targetHeight : (int) (startHeight + stepSize * i));
            layout.post(new HeaderHeightUpdater(this, newHeight));
            try {
                sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (updateOriginalHeader) {
            layout.setOriginalHeaderHeight(targetHeight);
        }
    }
}
