/*
 * Bluetooth callback that turns connection events into changes on the cooking screen. Service
 * discovery starts the live temperature display, and a failed connect offers exit or retry. A
 * disconnect is left to the activity, and each received value is forwarded as a temperature.
 */
package com.android.haocai.activity;

import com.android.haocai.R;
import com.android.haocai.utils.BleCallback;
import com.android.haocai.utils.CustomDialogBuilder;

class CookingMenuConnectionCallback
        implements BleCallback
{

    CookingMenuConnectionCallback(CookingMenuActivityV4 cookingActivity)
    {
        this.cookingActivity = cookingActivity;
    }

    final CookingMenuActivityV4 cookingActivity;

    @Override
    public void onUnsupported()
    {
    }

    @Override
    public void onServicesDiscovered()
    {
        // Acts only while a waiting dialog exists; otherwise showingTemp stays as it was, and the
        // tick and score runnables keep skipping their work.
        if(cookingActivity.waitingDialog != null)
        {
            cookingActivity.waitingDialog.dismiss();
            cookingActivity.clipPlayer.play("16", 1);
            cookingActivity.fireImage.setImageDrawable(cookingActivity.getResources().getDrawable(R.drawable.fire2));
            cookingActivity.showingTemp = true;
        }
    }

    @Override
    public void onConnectFailed()
    {
        if(cookingActivity.waitingDialog != null)
        {
            cookingActivity.waitingDialog.dismiss();
            CustomDialogBuilder dialogBuilder = new CustomDialogBuilder(cookingActivity);
            // Both buttons hold this callback so they can reach the activity: the negative button
            // finishes it, and the positive button reconnects.
            dialogBuilder.setTitle("连接已断开").setMessage("好菜锅连接失败，请检查设备是否正常运行").setNegativeButton("返回开始", new ConnectionFailExitListener(this)).setPositiveButton("重新链接", new ReconnectClickListener(this));
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onDisconnected()
    {
        cookingActivity.showDisconnectDialog();
    }

    @Override
    public void onCommandDone()
    {
    }

    @Override
    public void onDataReceived(int data)
    {
        cookingActivity.onTemperatureChanged(data);
    }
}
