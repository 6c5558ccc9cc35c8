/*
 * Runs one BLE session for an Activity. connect registers a BleEventReceiver for the SDK's
 * broadcast actions and, when the shared client is not already connected, starts a scan guarded by
 * an 8-second ConnectTimeoutTask. The receiver and the timeout task read and write this object's
 * package-private fields (listener, bleClient, deviceAddress, characteristic, connected), so a
 * listener must be set before any broadcast arrives. disconnect only unregisters the receiver.
 */
package com.android.haocai.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import com.android.haocai.app.HaoCaiApp;
import com.android.haocai.bluesdk.BleController;
import com.android.haocai.bluesdk.BleService;

/**
 * 蓝牙连接器，封装蓝牙设备的扫描、连接、服务发现流程，管理蓝牙广播接收和超时检测
 * 通过BleCallback向调用方回调连接事件（数据接收、断开等）
 */
public class BleConnector {
    /** 监听器回调（连接状态、数据接收等事件） */
    BleCallback listener;
    /** Android Context引用 */
    Context context;
    /** 用于接收通知的BLE特征引用 */
    com.android.haocai.bluesdk.BleCharacteristic characteristic;
    /** BLE客户端引用（SDK提供的BLE操作接口） */
    protected BleController bleClient;
    /** 是否已找到设备或收到数据 */
    boolean connected;
    /** 目标设备MAC地址 */
    String deviceAddress;

    /** 所属的Activity实例 */
    private Activity activity;
    /** 连接超时检测Handler（8秒超时） */
    private Handler timeoutHandler;

    /** 蓝牙事件广播接收器 */
    private final BroadcastReceiver receiver = new BleEventReceiver(this);

    public BleConnector(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
        this.bleClient = ((HaoCaiApp) activity.getApplication()).getBleSdk();
    }

    /**
     * 判断蓝牙客户端是否准备就绪
     * @return true表示蓝牙客户端空或已就绪
     */
    public boolean isBleReady() {
        // This returns true when no client exists, so only an existing but disabled client reports
        // not ready.
        return bleClient == null || bleClient.isEnabled();
    }

    /**
     * 启动蓝牙连接：重置连接状态并注册广播接收器
     */
    public void start() {
        // The client is fetched again here because the application may have returned null when the
        // constructor ran.
        if (bleClient == null) {
            bleClient = ((HaoCaiApp) activity.getApplication()).getBleSdk();
        }
        // The flag is reset so that a timeout from this attempt reports failure unless a device is
        // found or data arrives again.
        connected = false;
        activity.registerReceiver(receiver, BleService.getIntentFilter());
    }

    /**
     * 开始扫描并启动8秒超时检测，超时未连接则回调连接失败
     */
    public void startTimeoutCheck() {
        // A new Handler is created on each call, bound to the calling thread's Looper; timeouts
        // posted by earlier calls are not removed and still run.
        timeoutHandler = new Handler();
        if (bleClient != null) {
            timeoutHandler.postDelayed(new ConnectTimeoutTask(this), 8000L);
            if (bleClient != null) {
                bleClient.startScan();
            }
        }
    }

    /**
     * 设置连接事件监听器
     * @param listener BleCallback回调实例
     */
    public void setListener(BleCallback listener) {
        this.listener = listener;
    }

    /**
     * 停止蓝牙连接：注销广播接收器
     */
    public void stop() {
        try {
            // unregisterReceiver throws when the receiver is not registered, so a repeated stop is
            // absorbed here.
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * Listens for the device through listener, scanning for it when none is connected.
     */
    public void connect(BleCallback listener) {
        setListener(listener);
        start();
        if (bleClient != null && !bleClient.isConnected()) {
            startTimeoutCheck();
        }
    }

    /**
     * Stops listening; a connected device stays connected for the next screen.
     */
    public void disconnect() {
        stop();
    }

}
