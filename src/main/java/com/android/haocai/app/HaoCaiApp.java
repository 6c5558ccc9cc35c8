/*
 * Application class that initializes the speech SDK and binds the Bluetooth service at startup. It
 * exposes the controller once BleServiceConnection has filled it in.
 */
package com.android.haocai.app;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;

import com.android.haocai.bluesdk.BleController;
import com.android.haocai.bluesdk.BleService;
import com.iflytek.cloud.SpeechUtility;

public class HaoCaiApp extends Application {

	BleService bleService;
	BleController bleSdk;
	private final ServiceConnection serviceConnection=new BleServiceConnection(this);
	@Override
	public void onCreate() {
		super.onCreate();
		//初始化讯飞SDK
		SpeechUtility.createUtility(HaoCaiApp.this, "appid=YOUR_IFLYTEK_APP_ID");
		//绑定蓝牙服务
		Intent bleIntent=new Intent(this,BleService.class);
		// Binding is asynchronous, so getBleSdk() returns null until onServiceConnected has run.
		bindService(bleIntent,serviceConnection, BIND_AUTO_CREATE);
	}
	public BleController getBleSdk(){
		return bleSdk;
	}
  
}
