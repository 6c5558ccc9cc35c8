/*
 * Waits for the scroll view's first layout, when its width is known, then uses that width to size
 * and build the curve step views.
 */
package com.android.haocai.activity;

import android.view.ViewTreeObserver;

class CurveStepLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    CurveStepLayoutListener(AddCurveStepActivity curveActivity)
    {
        this.curveActivity = curveActivity;
    }

    final AddCurveStepActivity curveActivity;

    @Override
    public void onGlobalLayout()
    {
        // Unregistered first so the layouts triggered by adding views do not add the steps again.
        curveActivity.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        curveActivity.stepWidth = curveActivity.scrollView.getWidth();
        curveActivity.addStepViews(curveActivity.curveSteps);
    }
}
