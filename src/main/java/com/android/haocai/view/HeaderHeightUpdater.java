/*
 * Runnable that the animation thread posts to the layout; when run, it sets the layout's header
 * height to one step's value.
 */
package com.android.haocai.view;

class HeaderHeightUpdater implements Runnable {
    int height;
    HeaderAnimThread animator;
    HeaderHeightUpdater(HeaderAnimThread animator, int height) {
        this.animator = animator;
        this.height = height;
    }
    public void run() {
        animator.layout.setHeaderHeight(height);
    }
}
