package com.android.haocai.view;

import android.view.MotionEvent;

/**
 * Implementations return true to mark an event as filtered out.
 */
public interface TouchInterceptor {
	/**
	 * Filtrate motion event
	 * @param event
	 * @return true if need to filtrate this event
	 */
	boolean onTouch(MotionEvent event);
}
