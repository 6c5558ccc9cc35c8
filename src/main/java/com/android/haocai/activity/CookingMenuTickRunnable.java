/*
 * Keeps the live cooking view in step with time. Each run plots the current temperature, records
 * it at curve times, updates the step text and ingredient clips, and scrolls the chart. At the
 * last curve point it uploads the result and stops itself and the score task. It shares
 * showingTemp, curveSecond, stepIndex and recordedCurve with the activity and the score runnable.
 */
package com.android.haocai.activity;

import com.android.haocai.R;
import com.android.haocai.model.CurveModel;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.DensityUtils;

/**
 * One-second tick of a cooking session. curveSecond counts elapsed seconds and is matched against
 * curve and step times.
 */
class CookingMenuTickRunnable implements Runnable
{

    CookingMenuTickRunnable(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void run()
    {
        // Rescheduling happens before the showingTemp check, so the task keeps polling every
        // second while the display is off and starts working as soon as showingTemp turns true.
        cookingActivity.handler.postDelayed(this, 1000L);
        if(cookingActivity.showingTemp)
        {
            cookingActivity.elapsedTimeText.setText(AppUtils.formatDuration(cookingActivity.elapsedTime));
            cookingActivity.curveView.setBottomTextList(cookingActivity.bottomLabels);
            cookingActivity.curveView.setDataList(cookingActivity.yAxisValues);
            cookingActivity.curveView.setDrawPopup(false);
            CurveModel savePoint = new CurveModel();
            savePoint.setC(Integer.valueOf(cookingActivity.tempText.getText().toString()));
            savePoint.setT(cookingActivity.curveSecond);
            cookingActivity.curveView.addRedDot(savePoint);
            for (CurveModel model : cookingActivity.curveData)
            {
                // Adds the same point once per curveData entry with this time, so duplicate times
                // duplicate it; the score runnable reads recordedCurve by index.
                if(model.getT() == cookingActivity.curveSecond)
                {
                    cookingActivity.recordedCurve.add(savePoint);
                }
            }
            // Advance the step text one second before the next step starts
            if(cookingActivity.stepTimes.contains(cookingActivity.curveSecond + 1))
            {
                cookingActivity.currentStepText.setText(cookingActivity.stepDescriptions.get(cookingActivity.stepIndex));
                if(cookingActivity.stepIndex + 1 < cookingActivity.stepDescriptions.size())
                    cookingActivity.nextStepText.setText(cookingActivity.stepDescriptions.get(cookingActivity.stepIndex + 1));
                cookingActivity.stepCounterText.setText(String.format(cookingActivity.getString(R.string.cooking_step_counter),
                        cookingActivity.stepIndex + 1, cookingActivity.stepDescriptions.size()));
                cookingActivity.stepIndex++;
            }
            if(cookingActivity.ingredientSeconds.contains(cookingActivity.curveSecond))
                cookingActivity.clipPlayer.play(cookingActivity.menuId + cookingActivity.curveSecond, 1);
            // Scrolling starts at second 20 and then moves 45 dp, converted to pixels, divided by
            // 5 each second; at a density of 2 that is 90 / 5 = 18 px.
            if(cookingActivity.curveSecond >= 20)
                cookingActivity.scrollView.smoothScrollTo(cookingActivity.scrollView.getScrollX() + DensityUtils.dpToPx(cookingActivity, 45F) / 5, 0);
            // The end is taken from the last curveData entry, so that list must be non-empty with
            // its final time last; an empty list throws here.
            if(cookingActivity.curveSecond == cookingActivity.curveData.get(cookingActivity.curveData.size() - 1).getT())
            {
                cookingActivity.uploadCookingResult();
                cookingActivity.showingTemp = false;
                // Both callbacks are removed, but curveSecond and elapsedTime still advance once more
                // below.
                cookingActivity.handler.removeCallbacks(cookingActivity.scoreTask);
                cookingActivity.handler.removeCallbacks(this);
            }
            cookingActivity.curveSecond++;
            cookingActivity.elapsedTime++;
        }
    }
}
