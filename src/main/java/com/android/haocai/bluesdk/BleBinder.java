/*
 * Wraps the service so a client bound in the same process can call getService and reach its
 * controller.
 */
package com.android.haocai.bluesdk;

import android.os.Binder;

/**
 * The binder BleService hands to the components bound to it, in the same process.
 */
public class BleBinder extends Binder {

	private final BleService service;

	BleBinder(BleService service) {
		this.service = service;
	}

	public BleService getService() {
		return service;
	}
}
