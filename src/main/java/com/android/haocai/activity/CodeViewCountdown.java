/*
 * Shared countdown for the three code screens. CountDownTimer calls onTick once per interval and
 * onFinish at the end. Each subclass only says which TextView to use, through codeView.
 */
package com.android.haocai.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.haocai.R;

/**
 * The "get code" countdown of the code screens, as CodeCountDownTimer does it: the view counts
 * the seconds down, then reads "get code" again and is enabled. The view is looked up at each
 * tick, because the screens create their timer before their views exist.
 */
abstract class CodeViewCountdown extends CountDownTimer {

    CodeViewCountdown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Called on every tick and again at the finish, so the returned view must not be null by the
     * first tick.
     */
    abstract TextView codeView();

    @Override
    public void onFinish() {
        TextView view = codeView();
        view.setText(view.getContext().getString(R.string.ger_code));
        view.setTextColor(view.getResources().getColor(R.color.theme_color_green_dark));
        view.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView view = codeView();
        // Integer division drops the fraction. For example, 59 500 ms left shows 59, then s后, then
        // the get-code text.
        view.setText(millisUntilFinished / 1000L + "s后" + view.getContext().getString(R.string.ger_code));
    }
}
