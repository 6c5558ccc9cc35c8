/*
 * Fills a title-less dialog with the message for the bonus type and the formatted point count, and
 * makes the whole ll_bonus area a tap target that dismisses it.
 */
package com.android.haocai.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.haocai.R;

/**
 * Shows the points the user was just given and what for. A tap closes it; the close callback,
 * if one is set, runs when it is dismissed.
 */
public class BonusDialog extends Dialog implements View.OnClickListener {

	/** What the points were given for. */
	public enum BonusHUDType {
		/**
		 * Each constant keeps a string resource id, which setText(int) resolves.
		 */
		SHAREMENU(R.string.bonus_for_share_menu), COOK(R.string.bonus_for_cook);

		final int message;

		BonusHUDType(int message) {
			this.message = message;
		}
	}

	public BonusDialog(Context context, BonusHUDType type, int points) {
		super(context);
		// The no-title feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_bonus);
		((TextView) findViewById(R.id.bonus_hud_top_message)).setText(type.message);
		((TextView) findViewById(R.id.bonus_hud_point)).setText(context.getString(R.string.bonus_points, points));
		findViewById(R.id.ll_bonus).setOnClickListener(this);
	}

	public void setCloseCallback(OnDismissListener callback) {
		// The callback is a dismiss listener, so it also runs when the dialog is cancelled,
		// because cancelling dismisses.
		setOnDismissListener(callback);
	}

	@Override
	public void onClick(View v) {
		dismiss();
	}
}
