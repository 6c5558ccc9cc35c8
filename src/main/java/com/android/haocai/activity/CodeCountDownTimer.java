/*
 * Drives the owning activity's get-code button during a countdown. Each tick relabels the button
 * with the whole seconds left, and finishing restores the plain label, the dark green text color
 * and the enabled state.
 */
package com.android.haocai.activity;

import android.os.CountDownTimer;

import com.android.haocai.R;

class CodeCountDownTimer extends CountDownTimer
{

    /** Both times are in milliseconds, as CountDownTimer expects. */
    CodeCountDownTimer(ZhucePhoneMessage phoneActivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.phoneActivity = phoneActivity;
    }

    final ZhucePhoneMessage phoneActivity;

    @Override
    public void onFinish()
    {
        phoneActivity.getCodeButton.setText(phoneActivity.getString(R.string.ger_code));
        phoneActivity.getCodeButton.setTextColor(phoneActivity.getResources().getColor(R.color.theme_color_green_dark));
        phoneActivity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates the remaining time, so 59,400 ms left shows as 59 followed by
        // the label text.
        phoneActivity.getCodeButton.setText((new StringBuilder())
                .append(millisUntilFinished / 1000L)
                .append("s后")
                .append(phoneActivity.getString(R.string.ger_code))
                .toString());
    }
}
