/*
 * Sheet-item listener that opens the system camera for a photo, whichever item index is clicked.
 * The imageUri is passed as the output target only while external storage is mounted. The camera's
 * result returns to the hosting Activity or Fragment with request code 1, where onActivityResult
 * must handle it.
 */
package com.android.haocai.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.android.haocai.weight.OnSheetItemClickListener;

/**
 * 相机Intent启动器，负责启动系统相机捕获图片
 * 根据host类型（Activity/Fragment）使用不同的startActivityForResult调用方式
 */
final class CameraIntentLauncher implements OnSheetItemClickListener {
    /** 相机拍照输出图片的Uri */
    final Uri imageUri;
    /** 启动Intent的宿主（Activity或Fragment） */
    final Object host;

    /**
     * 构造函数
     * @param uri 相机拍照输出的Uri
     * @param host 宿主Activity或Fragment
     */
    CameraIntentLauncher(Uri uri, Object host) {
        this.imageUri = uri;
        this.host = host;
    }

    /**
     * 菜单项点击回调，启动系统相机Intent
     * @param index 点击的项索引
     */
    @Override
    public void onItemClick(int index) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (AppUtils.isExternalStorageMounted()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // The host must be an Activity or a support-library Fragment; any other type fails the
        // Fragment cast.
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, 1);
        } else {
            ((Fragment) host).startActivityForResult(intent, 1);
        }
    }
}
