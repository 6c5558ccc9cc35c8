/*
 * Collects a dialog's title, message, button texts and listeners through chained setters. create()
 * then inflates the alert layout into a ThemedDialog styled by R.style.dialog. Each button is
 * shown only when its text was set. Its click goes through PositiveButtonListener or
 * NegativeButtonListener, which call back into the listener stored here with the matching
 * AlertDialog button constant.
 */
package com.android.haocai.utils;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;

public class CustomDialogBuilder {
	private Context context;
	private String message;
	private String title;
	private String positiveText;
	private String negativeText;
	private View customView;
	/**
	 * Package-private so the button listener classes can read them. They are read at click time,
	 * so a setter call after create() changes which listener runs, provided a listener was already
	 * present when create() attached the wrapper.
	 */
	OnClickListener positiveListener;
	OnClickListener negativeListener;
	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public CustomDialogBuilder setMessageResource(int messageText) {
		this.message = (String) context
				.getText(messageText);
		return this;
	}

	public CustomDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

 

	public CustomDialogBuilder setPositiveButton(String positiveText,			
			OnClickListener listener)
	{
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(String negativeText, 
			OnClickListener listener)

	{
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}
	public ThemedDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ThemedDialog dialog = new ThemedDialog(context,
				R.style.dialog);
		View layout = inflater.inflate(R.layout.action_bar_alert_dialog, null);
		dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.action_bar_alert_dialog_title))
				.setText(title);
		// set the confirm button
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.action_bar_alert_positiveButton))
					.setText(positiveText);
			// With text but no listener, the button stays visible but no click handler is attached
			// to it here.
			if (positiveListener != null) {
				((Button) layout
						.findViewById(R.id.action_bar_alert_positiveButton))
						.setOnClickListener(new PositiveButtonListener(this, dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.action_bar_alert_positiveButton)
					.setVisibility(View.GONE);
		}
		// set the cancel button
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.action_bar_alert_negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout
						.findViewById(R.id.action_bar_alert_negativeButton))
						.setOnClickListener(new NegativeButtonListener(this, dialog));
			}
		}  else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.action_bar_alert_negativeButton)
					.setVisibility(View.GONE);
		}
		// set the content message
		if (message != null) {
			((TextView) layout.findViewById(R.id.action_bar_alert_dialog_message)).setText(message);
		} else if (customView != null) {
			// if no message set
			// add the contentView to the dialog body
			((LinearLayout) layout.findViewById(R.id.add_Custom_View)).removeAllViews();

			((LinearLayout) layout.findViewById(R.id.add_Custom_View)).addView(customView,
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		dialog.setContentView(layout);
		return dialog;		
	}
}
