/*
 * Wraps one framework GATT service returned by BleController.getService. It hands out that
 * service's characteristics as BleCharacteristic, ready for enableNotification.
 */
package com.android.haocai.bluesdk;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A GATT service of the connected device, as BleController.getService returns it.
 */
public class BleGattService {

	private final BluetoothGattService service;

	BleGattService(BluetoothGattService service) {
		this.service = service;
	}

	/** Null when the service has no such characteristic. */
	public BleCharacteristic getCharacteristic(UUID uuid) {
		// Each call builds a new wrapper around the same framework characteristic.
		BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
		return characteristic == null ? null : new BleCharacteristic(characteristic);
	}
}
