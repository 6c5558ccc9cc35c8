/*
 * Holds a framework characteristic in a package-visible field. BleController.enableNotification
 * can read it, but callers outside the package cannot.
 */
package com.android.haocai.bluesdk;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A characteristic of the connected device, kept to enable its notifications.
 */
public class BleCharacteristic {

	final BluetoothGattCharacteristic characteristic;

	BleCharacteristic(BluetoothGattCharacteristic characteristic) {
		this.characteristic = characteristic;
	}
}
