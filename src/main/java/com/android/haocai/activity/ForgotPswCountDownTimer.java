/*
 * CodeViewCountdown for ForgotPswActivity: every tick and the finish update that activity's
 * getCodeView field, read at each call.
 */
package com.android.haocai.activity;

import android.widget.TextView;

class ForgotPswCountDownTimer extends CodeViewCountdown {

    final ForgotPswActivity activity;

    ForgotPswCountDownTimer(ForgotPswActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    TextView codeView() {
        return activity.getCodeView;
    }
}
