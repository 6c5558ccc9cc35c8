/*
 * Drives the device's Bluetooth adapter for BleService. startScan reports each device it finds.
 * connect opens one GATT connection, which starts service discovery once connected. getService and
 * enableNotification then work through that connection. Every callback becomes a broadcast limited
 * to this app's package. Listeners that register with BleService.getIntentFilter therefore see the
 * order: device found, connected, services discovered, characteristic changed. The adapter is
 * fixed at construction, while gatt and connected change with each connection.
 */
package com.android.haocai.bluesdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Scans for, connects to and listens to one Bluetooth LE device at a time on android.bluetooth,
 * and reports each event as one of BleService's broadcasts. The address arguments name the
 * device that connect() connected to.
 */
public class BleController extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {

	/** The client characteristic configuration descriptor, which switches notifications on. */
	private static final UUID NOTIFICATION_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final Context context;
	private final BluetoothAdapter adapter;
	/**
	 * The current connection. connect closes the previous one before replacing it.
	 */
	private BluetoothGatt gatt;
	/**
	 * Set only in onConnectionStateChange, so it stays false until the first connection callback.
	 */
	private boolean connected;

	BleController(Context context) {
		this.context = context;
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		// A missing BluetoothManager leaves adapter null. isEnabled and startScan check for this,
		// and startScan reports it as BLE_NO_BT_ADAPTER.
		adapter = manager == null ? null : manager.getAdapter();
	}

	public boolean isEnabled() {
		return adapter != null && adapter.isEnabled();
	}

	public boolean isConnected() {
		return connected;
	}

	public void startScan() {
		if (adapter == null) {
			broadcast(new Intent(BleService.BLE_NO_BT_ADAPTER));
		} else if (!adapter.startLeScan(this)) {
			broadcast(new Intent(BleService.BLE_NOT_SUPPORTED));
		}
	}

	public void stopScan() {
		if (adapter != null) {
			adapter.stopLeScan(this);
		}
	}

	public void connect(String address) {
		if (gatt != null) {
			// connectGatt opens a new client each time, so the old one is closed first.
			gatt.close();
		}
		// autoConnect false asks for a direct attempt. The outcome arrives later in
		// onConnectionStateChange.
		gatt = adapter.getRemoteDevice(address).connectGatt(context, false, this);
	}

	/** Null when the connected device offers no such service. */
	public BleGattService getService(String address, UUID uuid) {
		// Services are known only after discovery. With no connection, or before
		// BLE_SERVICE_DISCOVERED, this returns null.
		BluetoothGattService service = gatt == null ? null : gatt.getService(uuid);
		return service == null ? null : new BleGattService(service);
	}

	/** Asks the device to notify changes of the characteristic. */
	public void enableNotification(String address, BleCharacteristic characteristic) {
		// Two steps are needed. This line only enables local delivery; writing the descriptor
		// tells the device to send. A characteristic without that descriptor gets only the local
		// half.
		gatt.setCharacteristicNotification(characteristic.characteristic, true);
		BluetoothGattDescriptor config = characteristic.characteristic.getDescriptor(NOTIFICATION_CONFIG);
		if (config != null) {
			config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			gatt.writeDescriptor(config);
		}
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		// Fires for every advertisement, so the same device can be broadcast many times. rssi and
		// the scan record are not passed on.
		broadcast(new Intent(BleService.BLE_DEVICE_FOUND).putExtra(BleService.EXTRA_DEVICE, device));
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		// Every state except connected counts as not connected, connecting included.
		connected = newState == BluetoothProfile.STATE_CONNECTED;
		if (connected) {
			broadcast(new Intent(BleService.BLE_GATT_CONNECTED));
			// Discovery starts at once, and its result comes back in onServicesDiscovered.
			gatt.discoverServices();
		} else {
			// The callback's client is closed on any disconnect, so talking to the device again
			// needs a new connect.
			gatt.close();
			broadcast(new Intent(BleService.BLE_GATT_DISCONNECTED));
		}
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		// Any status other than GATT_SUCCESS is reported as BLE_REQUEST_FAILED.
		broadcast(new Intent(status == BluetoothGatt.GATT_SUCCESS
				? BleService.BLE_SERVICE_DISCOVERED : BleService.BLE_REQUEST_FAILED));
	}

	@Override
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
		// Only the new bytes travel, in EXTRA_VALUE. The characteristic's UUID is not included, so
		// receivers cannot tell characteristics apart.
		broadcast(new Intent(BleService.BLE_CHARACTERISTIC_CHANGED)
				.putExtra(BleService.EXTRA_VALUE, characteristic.getValue()));
	}

	private void broadcast(Intent intent) {
		// setPackage limits delivery to this app's own receivers.
		context.sendBroadcast(intent.setPackage(context.getPackageName()));
	}
}
