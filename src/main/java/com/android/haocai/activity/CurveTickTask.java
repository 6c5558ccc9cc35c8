/*
 * Runs on the activity's handler and reposts itself first, once a second, so a pause never breaks
 * the loop. Every field it reads and changes is shared state on MakeCurveActivity. time is the
 * second being recorded and labelCount is the number of labels shown.
 */
package com.android.haocai.activity;

import com.android.haocai.model.CurveModel;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.DensityUtils;

/**
 * One-second tick of curve recording. While recording, it adds the shown temperature as the point
 * of the current second, shows the elapsed time, keeps the time labels ahead of the curve and
 * scrolls the chart along; while paused, time stands still.
 */
class CurveTickTask implements Runnable {

    final MakeCurveActivity curveActivity;

    CurveTickTask(MakeCurveActivity curveActivity) {
        this.curveActivity = curveActivity;
    }

    @Override
    public void run() {
        // Reposting comes before the recording check, so the task keeps ticking while paused and
        // picks up again as soon as recording is true.
        curveActivity.handler.postDelayed(this, 1000L);
        if (!curveActivity.recording) {
            return;
        }
        // The current second is shown before time is incremented, so the first point lands at t =
        // 0.
        curveActivity.layoutTime.setTime(curveActivity.time);
        curveActivity.progressBar.setProgress(curveActivity.time);
        // valueText must hold a plain integer here, or Integer.valueOf throws.
        curveActivity.currentValue = Integer.valueOf(curveActivity.valueText.getText().toString());
        CurveModel point = new CurveModel();
        point.setC(curveActivity.currentValue);
        point.setT(curveActivity.time);
        curveActivity.curveModels.add(point);
        curveActivity.lineView.addRedDot(point);
        curveActivity.pointCount++;
        // Labels are 5 s apart; two spare labels stay ahead of the curve.
        if (curveActivity.time >= (curveActivity.labelCount - 2) * 5) {
            // Example: with labelCount 6, second 20 reaches (6 - 2) * 5 = 20. This adds the label
            // for 30 s (6 * 5), and the next label comes at second 25.
            curveActivity.bottomTextList.add(AppUtils.formatDuration(curveActivity.labelCount * 5));
            curveActivity.labelCount++;
            curveActivity.lineView.setBottomTextList(curveActivity.bottomTextList);
            curveActivity.lineView.setDataList(curveActivity.dataList);
        }
        // From second 20 on, the chart scrolls one column (45 dp) every five seconds.
        if (curveActivity.time >= 20) {
            // Each tick moves one fifth of a 45 dp column. At a density of 2 that is 90 px / 5 =
            // 18 px a second, one column every five seconds.
            curveActivity.scrollView.smoothScrollTo(curveActivity.scrollView.getScrollX() + DensityUtils.dpToPx(curveActivity, 45F) / 5, 0);
        }
        // Incremented last, so the point, the progress and both checks above all use the current
        // second.
        curveActivity.time++;
    }
}
