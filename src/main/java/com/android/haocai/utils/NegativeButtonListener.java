/*
 * Turns a click on the dialog's negative button into a DialogInterface click on the builder's
 * negative listener, passing the ThemedDialog and BUTTON_NEGATIVE.
 */
package com.android.haocai.utils;

import android.app.AlertDialog;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {
    final ThemedDialog dialog;  
    final CustomDialogBuilder dialogBuilder;  

    NegativeButtonListener(CustomDialogBuilder dialogBuilder, ThemedDialog dialog) {  
    	this.dialogBuilder = dialogBuilder; 
        this.dialog = dialog;  
    }   
	@Override
	public void onClick(View v) {
		// Reads the builder's field when the click happens rather than when the wrapper is
		// created, so the listener must still be non-null at that moment.
		dialogBuilder.negativeListener.onClick(dialog, AlertDialog.BUTTON_NEGATIVE);
	}  

}
