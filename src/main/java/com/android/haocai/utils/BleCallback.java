package com.android.haocai.utils;

/**
 * 蓝牙连接结果回调接口
 * 关联关系：BleConnector -> BleCallback -> 调用方
 */
public interface BleCallback {
    /**
     * BLE不支持或没有蓝牙适配器时回调
     */
    void onUnsupported();

    /**
     * 收到BLE设备数据时回调
     * @param temperature 数据前两个字节解析出的数值（温度）
     */
    void onDataReceived(int temperature);

    /**
     * BLE服务发现完成时回调
     */
    void onServicesDiscovered();

    /**
     * BLE连接失败或超时时回调
     */
    void onConnectFailed();

    /**
     * BLE设备断开连接时回调
     */
    void onDisconnected();

    /**
     * 收到的数据最后一位为1时回调
     */
    void onCommandDone();
}
