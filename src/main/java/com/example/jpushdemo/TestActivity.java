/*
 * Activity opened by a JPush notification. It shows a full-screen TextView with default text. When
 * the launching intent has extras, that text is replaced by the notification title and alert
 * content, and a missing key appears as "null".
 */
package com.example.jpushdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

public class TestActivity extends Activity
{
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    TextView textView = new TextView(this);
    textView.setText("用户自定义打开的Activity");
    if (getIntent() != null && getIntent().getExtras() != null)
    {
      Bundle extras = getIntent().getExtras();
      String title = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
      String content = extras.getString(JPushInterface.EXTRA_ALERT);
      textView.setText("Title : " + title + "  Content : " + content);
    }
    // addContentView adds the text view to the window without a prior setContentView call.
    addContentView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }
}
