package com.android.haocai.activity;

import com.android.haocai.model.CurveModel;

/**
 * Every ten seconds, compares the shown temperature with the target curve and logs one event per
 * matching entry.
 */
class CookingMenuScoreRunnable implements Runnable
{

    CookingMenuScoreRunnable(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void run()
    {
        int recordCount;
        // Reposted first, so it keeps running after cooking stops.
        cookingActivity.handler.postDelayed(this, 10000L);
        if(cookingActivity.showingTemp)
        {
            int tempValue = Integer.valueOf(cookingActivity.tempText.getText().toString());
            recordCount = cookingActivity.recordedCurve.size() - 1;
            // Needs at least two recorded points; with fewer, nothing is logged.
            if(recordCount > 0)
            {
                // Compare the current temperature with the target curve and say how far off it is
                for (CurveModel model : cookingActivity.curveData)
                {
                    // The target comes from curveData at the recorded index. Over +15, under -15,
                    // within ±5, or otherwise each plays a different prompt, e.g. 200 against 180
                    // plays "13" and 183 plays "15".
                    if(model.getT() == cookingActivity.recordedCurve.get(recordCount).getT() && !cookingActivity.ingredientSeconds.contains(cookingActivity.curveSecond))
                        if(tempValue - cookingActivity.curveData.get(recordCount).getC() > 15)
                            cookingActivity.clipPlayer.play("13", 3);
                        else
                        if(tempValue - cookingActivity.curveData.get(recordCount).getC() < -15)
                            cookingActivity.clipPlayer.play("12", 3);
                        else
                        if(tempValue - cookingActivity.curveData.get(recordCount).getC() < 5 && tempValue - cookingActivity.curveData.get(recordCount).getC() > -5)
                            cookingActivity.clipPlayer.play("15", 3);
                        else
                            cookingActivity.clipPlayer.play("14", 3);
                }
            }
        }
    }
}
