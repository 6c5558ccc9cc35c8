/*
 * Turns the BLE SDK's broadcast actions into BleCallback calls and into state on the owning
 * BleConnector. The scan ends at the first found device whose name contains HC or GoodPot; its
 * address is stored and the client connects to it. After service discovery the receiver looks up
 * the characteristic and enables notifications. Each read or change broadcast is then decoded into
 * a temperature plus a command-done flag. Most branches call owner.listener, so setListener must
 * come before registration.
 */
package com.android.haocai.utils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.haocai.bluesdk.BleService;

import java.util.UUID;

import org.apache.commons.codec.binary.Hex;

/**
 * 蓝牙事件广播接收器，处理设备的蓝牙连接事件、数据接收等
 * 关联关系：BleConnector创建本类 -> BleEventReceiver处理BLE设备事件
 */
class BleEventReceiver extends BroadcastReceiver {
    /** 所属的BleConnector实例 */
    final BleConnector owner;

    BleEventReceiver(BleConnector connector) {
        this.owner = connector;
    }

    /**
     * 蓝牙事件处理：扫描设备、连接、服务发现、数据接收等
     * @param context 广播上下文
     * @param intent 触发的蓝牙事件广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        final String action = intent.getAction();
        // The not-supported and no-adapter actions are handled the same way: a toast, then
        // onUnsupported.
        if (BleService.BLE_NOT_SUPPORTED.equals(action)) {
            ToastUtils.showError(owner.context, "该设备蓝牙不支持");
            owner.listener.onUnsupported();
        } else {
            if (BleService.BLE_NO_BT_ADAPTER.equals(action)) {
                ToastUtils.showError(owner.context, "没有蓝牙适配器");
                owner.listener.onUnsupported();
            } else {
                if (BleService.BLE_DEVICE_FOUND.equals(action)) {
                    BluetoothDevice device = extras.getParcelable(BleService.EXTRA_DEVICE);
                    // Devices that advertise no name are skipped, because matching is done on the
                    // name alone.
                    if (device != null && device.getName() != null) {
                        // This is a case-sensitive substring test, so names such as HC-01 or
                        // MyGoodPot both qualify.
                        if (device.getName().contains("HC") || device.getName().contains("GoodPot")) {
                            owner.deviceAddress = device.getAddress();
                            if (owner.bleClient != null) {
                                owner.bleClient.stopScan();
                            }
                            owner.bleClient.connect(owner.deviceAddress);
                            // Setting connected here already disarms the 8-second timeout, before
                            // GATT connects or any data arrives.
                            owner.connected = true;
                        }
                    }
                } else {
                    if (BleService.BLE_GATT_CONNECTED.equals(action)) {
                        // 已连接，等待服务发现广播
                    } else {
                        if (BleService.BLE_REQUEST_FAILED.equals(action)) {
                            // A failed SDK request is reported to the listener as a connection
                            // failure.
                            owner.listener.onConnectFailed();
                        } else {
                            if (BleService.BLE_GATT_DISCONNECTED.equals(action)) {
                                ToastUtils.showMessage(owner.context, "蓝牙已断开连接");
                                owner.listener.onDisconnected();
                            } else {
                                if (BleService.BLE_SERVICE_DISCOVERED.equals(action)) {
                                    // The characteristic is looked up under a fixed service UUID
                                    // and kept so notifications can be enabled on it. A device
                                    // that only shares the name and lacks the service is no pot.
                                    com.android.haocai.bluesdk.BleGattService service = owner.bleClient.getService(owner.deviceAddress, UUID.fromString("bb70aa50-ce2a-eb94-cfef-9b9f4a3919fd"));
                                    if (service == null) {
                                        owner.listener.onConnectFailed();
                                        return;
                                    }
                                    owner.characteristic = service.getCharacteristic(UUID.fromString("BB70AA56-CE2A-EB94-CFEF-9B9F4A3919FD"));
                                    // Once notifications are on, the device's updates arrive as
                                    // CHARACTERISTIC_CHANGED broadcasts and are decoded in the
                                    // last branch.
                                    owner.bleClient.enableNotification(owner.deviceAddress, owner.characteristic);
                                    owner.listener.onServicesDiscovered();
                                } else {
                                    if (BleService.BLE_CHARACTERISTIC_READ.equals(action) || BleService.BLE_CHARACTERISTIC_CHANGED.equals(action)) {
                                        // Incoming data also counts as connected, which keeps a
                                        // pending timeout from reporting failure.
                                        owner.connected = true;
                                        final byte[] data = extras.getByteArray(BleService.EXTRA_VALUE);
                                        // Hex encoding gives two lowercase characters per byte, so
                                        // the first 4 characters are the first 2 bytes. Example:
                                        // bytes 0x01 0x2A give 012a, which is temperature 298. The
                                        // payload must be at least 2 bytes.
                                        String receivedData = new String(Hex.encodeHex(data));
                                        int temperature = Integer.parseInt(receivedData.substring(0, 4), 16);
                                        // The temperature is delivered before the command-done
                                        // check, so the listener sees the reading first.
                                        owner.listener.onDataReceived(temperature);
                                        // The status is the last hex digit, the low nibble of the
                                        // final byte. Final bytes 0x01 and 0x11 both end in 1 and
                                        // both trigger onCommandDone.
                                        String status = String.valueOf(receivedData.charAt(receivedData.length() - 1));
                                        if (status.equals("1")) {
                                            owner.listener.onCommandDone();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
