/*
 * Same self-reposting zero-delay loop, but requests the redraw through postInvalidate instead of
 * invalidate.
 */
package com.android.haocai.weight;

class LineViewRefreshRunnable implements Runnable {
    final LineView view;
    LineViewRefreshRunnable(LineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.postDelayed(this, 0);
        view.postInvalidate();
    }
}
