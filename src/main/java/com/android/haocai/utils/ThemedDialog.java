/*
 * Dialog subclass whose constructor only forwards a context and a theme resource id.
 */
package com.android.haocai.utils;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
