/*
 * Turns a click on the dialog's positive button into a DialogInterface click on the builder's
 * positive listener, passing the ThemedDialog and BUTTON_POSITIVE.
 */
package com.android.haocai.utils;

import android.app.AlertDialog;
import android.view.View;

class PositiveButtonListener implements android.view.View.OnClickListener {
    final ThemedDialog dialog;  
    final CustomDialogBuilder dialogBuilder;  

    PositiveButtonListener(CustomDialogBuilder dialogBuilder, ThemedDialog dialog) {  
    	this.dialogBuilder = dialogBuilder; 
        this.dialog = dialog;  
    }  

	@Override
	public void onClick(View v) {
		 // Reads the builder's field when the click happens rather than when the wrapper is
		 // created, so the listener must still be non-null at that moment.
		 dialogBuilder.positiveListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE);
	}  
}
