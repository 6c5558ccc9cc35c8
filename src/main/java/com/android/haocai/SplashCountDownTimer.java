/*
 * Timer behind IndexActivity's splash. When it finishes, it saves the current date, formatted with
 * the activity's dateFormat, under the same key the skip button uses, then opens HomeActivity and
 * finishes the activity.
 */
package com.android.haocai;

import android.content.Intent;
import android.os.CountDownTimer;

import com.android.haocai.activity.HomeActivity;
import com.android.haocai.config.PrefKeys;
import com.android.haocai.utils.PreferenceUtils;

import java.util.Date;

class SplashCountDownTimer extends CountDownTimer {

	final IndexActivity activity;
	
	SplashCountDownTimer(IndexActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}


	@Override
	public void onTick(long arg0) {

	}

	@Override
	public void onFinish() {
	    // Needs activity.dateFormat to be set, which IndexActivity does before calling start().
	    PreferenceUtils.put( activity, PrefKeys.timeKey, activity.dateFormat.format(new Date()));
		Intent intent = new Intent(activity.getApplicationContext(),
				HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
