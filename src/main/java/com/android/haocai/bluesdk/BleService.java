/*
 * Android service that creates one BleController in onCreate and exposes it through the BleBinder
 * returned from onBind. Clients bind, call getService().getController(), and register a receiver
 * with getIntentFilter to hear the controller's broadcasts. The action constants are the contract
 * between BleController and those receivers. Both sides must use these fields, so the strings
 * change in one place.
 */
package com.android.haocai.bluesdk;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Bound service that owns the app's one Bluetooth LE controller. The controller reports what
 * happens to the pot as broadcasts with these actions; a found device travels in EXTRA_DEVICE,
 * a characteristic's bytes in EXTRA_VALUE.
 */
public class BleService extends Service {

	/**
	 * Receivers compare intent actions against these constants. A new action reaches them only if
	 * getIntentFilter also adds it.
	 */
	public static final String BLE_NOT_SUPPORTED = "com.xtremeprog.sdk.ble.not_supported";
	public static final String BLE_NO_BT_ADAPTER = "com.xtremeprog.sdk.ble.no_bt_adapter";
	public static final String BLE_DEVICE_FOUND = "com.xtremeprog.sdk.ble.device_found";
	public static final String BLE_GATT_CONNECTED = "com.xtremeprog.sdk.ble.gatt_connected";
	public static final String BLE_GATT_DISCONNECTED = "com.xtremeprog.sdk.ble.gatt_disconnected";
	public static final String BLE_SERVICE_DISCOVERED = "com.xtremeprog.sdk.ble.service_discovered";
	public static final String BLE_CHARACTERISTIC_READ = "com.xtremeprog.sdk.ble.characteristic_read";
	public static final String BLE_CHARACTERISTIC_CHANGED = "com.xtremeprog.sdk.ble.characteristic_changed";
	public static final String BLE_REQUEST_FAILED = "com.xtremeprog.sdk.ble.request_failed";
	public static final String EXTRA_DEVICE = "DEVICE";
	public static final String EXTRA_VALUE = "VALUE";

	/**
	 * onCreate runs before onBind, so bound clients always get a non-null controller.
	 */
	private BleController controller;

	@Override
	public void onCreate() {
		super.onCreate();
		controller = new BleController(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder, but every binder points at this service and its one
		// controller.
		return new BleBinder(this);
	}

	public BleController getController() {
		return controller;
	}

	/**
	 * Builds a new filter on each call, holding every action above, BLE_CHARACTERISTIC_READ
	 * included. A receiver tells the events apart with getAction.
	 */
	public static IntentFilter getIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(BLE_NOT_SUPPORTED);
		filter.addAction(BLE_NO_BT_ADAPTER);
		filter.addAction(BLE_DEVICE_FOUND);
		filter.addAction(BLE_GATT_CONNECTED);
		filter.addAction(BLE_GATT_DISCONNECTED);
		filter.addAction(BLE_SERVICE_DISCOVERED);
		filter.addAction(BLE_CHARACTERISTIC_READ);
		filter.addAction(BLE_CHARACTERISTIC_CHANGED);
		filter.addAction(BLE_REQUEST_FAILED);
		return filter;
	}
}
