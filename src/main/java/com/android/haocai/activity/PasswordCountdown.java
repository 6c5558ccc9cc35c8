/*
 * CodeViewCountdown for ModifyPasswordActivity: every tick and the finish update that activity's
 * sendCodeView field, read at each call.
 */
package com.android.haocai.activity;

import android.widget.TextView;

class PasswordCountdown extends CodeViewCountdown {

    final ModifyPasswordActivity activity;

    PasswordCountdown(ModifyPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    TextView codeView() {
        return activity.sendCodeView;
    }
}
