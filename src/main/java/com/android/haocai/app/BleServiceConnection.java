/*
 * Receives the bind result for the Bluetooth service and stores the service and its controller in
 * HaoCaiApp's package-private fields.
 */
package com.android.haocai.app;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.haocai.bluesdk.BleBinder;

class BleServiceConnection implements ServiceConnection {
	final HaoCaiApp app;
	
	BleServiceConnection(HaoCaiApp app) {
		this.app = app;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The binder is cast to BleBinder, which works for a service bound in the same process.
		app.bleService=((BleBinder) service).getService();
		app.bleSdk=app.bleService.getController();
		if (app.bleSdk!=null&&!app.bleSdk.isConnected()) {
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Only bleService is cleared on disconnect; bleSdk keeps the last controller.
		app.bleService=null;
	}
}
