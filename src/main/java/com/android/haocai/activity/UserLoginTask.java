/*
 * Runnable that starts the login activity's third-party login when run, so the call can be posted
 * or scheduled.
 */
package com.android.haocai.activity;

class UserLoginTask implements Runnable
{
    final UserLoginActivity loginActivity;

    UserLoginTask(UserLoginActivity loginActivity)
    {
        this.loginActivity = loginActivity;
    }

    @Override
    public void run()
    {
        loginActivity.loginWithThirdParty();
    }
}
