/*
 * Runs once after the connector's delay. It reports onConnectFailed and stops scanning only if no
 * matching device was found and no data was received by then.
 */
package com.android.haocai.utils;

/**
 * 蓝牙连接超时检测任务
 * 关联关系：BleConnector创建并执行本类 -> 检测连接是否成功
 */
class ConnectTimeoutTask implements Runnable {
    final BleConnector connector;

    ConnectTimeoutTask(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public void run() {
        if (!connector.connected) {
            connector.listener.onConnectFailed();
            if (connector.bleClient != null) {
                connector.bleClient.stopScan();
            }
        }
    }
}
