package com.android.haocai.activity;

import android.os.CountDownTimer;

import com.android.haocai.R;

class CodeCountDownTimer extends CountDownTimer
{

    /**
     * l is the total countdown and l1 the tick interval, both in milliseconds, as CountDownTimer
     * expects.
     */
    CodeCountDownTimer(ZhucePhoneMessage zhucephonemessage, long l, long l1)
    {
        super(l, l1);
        phoneActivity = zhucephonemessage;
    }

    final ZhucePhoneMessage phoneActivity;

    @Override
    public void onFinish()
    {
        // Restores the label, colour and enabled state so a code can be requested again.
        phoneActivity.getCodeButton.setText(phoneActivity.getString(R.string.ger_code));
        phoneActivity.getCodeButton.setTextColor(phoneActivity.getResources().getColor(R.color.theme_color_green_dark));
        phoneActivity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long l)
    {
        // Remaining milliseconds are shown as whole seconds, e.g. 59500 shows as 59.
        phoneActivity.getCodeButton.setText((new StringBuilder())
                .append(l / 1000L)
                .append("s后")
                .append(phoneActivity.getString(R.string.ger_code))
                .toString());
    }
}
