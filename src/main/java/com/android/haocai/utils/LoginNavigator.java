/*
 * Opens UserLoginActivity from the given activity with an explicit intent that carries no extras
 * or flags.
 */
package com.android.haocai.utils;

import android.app.Activity;
import android.content.Intent;

import com.android.haocai.activity.UserLoginActivity;

public class LoginNavigator {

	public static void startLoginActivity(Activity activity) {
		activity.startActivity(new Intent(activity, UserLoginActivity.class));	
		
	}

}
