/*
 * Each run reposts itself with zero delay and redraws the LineView, so once posted it keeps
 * running.
 */
package com.android.haocai.weight;

class LineViewInvalidateRunnable implements Runnable {
    final LineView view;
    LineViewInvalidateRunnable(LineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.postDelayed(this, 0);
        view.invalidate();
    }
}
