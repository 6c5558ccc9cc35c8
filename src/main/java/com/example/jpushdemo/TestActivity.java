package com.example.jpushdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class TestActivity extends Activity
{
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    TextView localTextView = new TextView(this);
    localTextView.setText("用户自定义打开的Activity");
    // When opened with extras, the notification title and alert replace the default text.
    if (getIntent() != null && getIntent().getExtras() != null)
    {
      Bundle localBundle = getIntent().getExtras();
      String str1 = localBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
      String str2 = localBundle.getString(JPushInterface.EXTRA_ALERT);
      localTextView.setText("Title : " + str1 + "  Content : " + str2);
    }
    // -1 is match-parent in both directions.
    addContentView(localTextView, new ViewGroup.LayoutParams(-1, -1));
  }
}
