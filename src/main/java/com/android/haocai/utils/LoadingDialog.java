/*
 * Full-height dialog that shows a loading message from layout_loading_dialog, ignores every cancel
 * request and swallows touches.
 */
package com.android.haocai.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.haocai.R;

public class LoadingDialog extends Dialog {	
	private  TextView messageView;
	 
	public LoadingDialog(Context context) {
	    super(context,R.style.FullHeightDialog);	    
	    setCanceledOnTouchOutside(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			    
		// The view must be looked up before setLoadingText runs, because messageView is null until
		// then.
		initView(); 
		setLoadingText();
	} 
	
	private void setLoadingText(){
		messageView.setText("正在加载...");
	}
	
	private void initView(){
		this.setContentView(R.layout.layout_loading_dialog);		 
		messageView=(TextView)findViewById(R.id.message); 
	}

	// the loading dialog is never cancelable, whatever is requested
	@Override
	public void setCancelable(boolean flag) {
		super.setCancelable(false);
	}
	 
	 /**
	  * Returning true without calling the base class consumes the touch, so Dialog's own touch
	  * handling never runs.
	  */
	 @Override
	public boolean onTouchEvent(MotionEvent event) { 
	    	return true;
	}
}
