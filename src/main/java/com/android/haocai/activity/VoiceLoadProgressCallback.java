/*
 * Counts finished voice clip loads. While the menu has ingredients, it shows loaded/total
 * progress. When the count reaches voiceCount it marks loading complete, shows the next step and
 * dismisses the loading dialog.
 */
package com.android.haocai.activity;

import com.android.haocai.R;
import com.android.haocai.utils.CompletionCallback;

class VoiceLoadProgressCallback
        implements CompletionCallback
{

    VoiceLoadProgressCallback(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onComplete()
    {
        // The count goes up even when hasIngredients is false, but in that case no progress or
        // completion is shown.
        cookingActivity.loadedVoiceCount++;
        if(cookingActivity.hasIngredients)
        {
            cookingActivity.currentStepText.setText("\u6B63\u5728\u52A0\u8F7D\u8BED\u97F3(" + cookingActivity.loadedVoiceCount + "/" + cookingActivity.voiceCount + ")");
            // The equality check passes only once, for example on the 12th completion of 12; any
            // later completion overshoots and never reaches this branch again.
            if(cookingActivity.loadedVoiceCount == cookingActivity.voiceCount)
            {
                cookingActivity.currentStepText.setText("语音加载完成");
                cookingActivity.stepCounterText.setTextColor(cookingActivity.getResources().getColor(R.color.color_black1));
                cookingActivity.currentStepText.setText("菜谱加载完成");
                cookingActivity.showNextStep();
                cookingActivity.loadingDialog.dismiss();
            }
        }
    }
}
