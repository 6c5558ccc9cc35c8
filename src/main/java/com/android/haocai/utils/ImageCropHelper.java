/*
 * Builds a two-row action sheet on the given activity and shows it. The first row hands the output
 * Uri to a CameraIntentLauncher, and the second starts the system picker. Both results come back
 * to the activity's onActivityResult, which must tell them apart by request code.
 */
package com.android.haocai.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.haocai.weight.ActionSheetDialog;
import com.android.haocai.weight.OnSheetItemClickListener;

/**
 * Lets the user take a photo or pick one from the gallery. The activity gets the camera's result
 * with request code 1 (the photo is written to the given Uri) and the gallery's with request
 * code 2 (the picked image's Uri is the result's data).
 */
public class ImageCropHelper {

    public static void choosePicture(final Activity activity, Uri output) {
        new ActionSheetDialog(activity)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new CameraIntentLauncher(output, activity))
                .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new OnSheetItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                Intent intent = new Intent(Intent.ACTION_PICK);
                                intent.setType("image/*");
                                activity.startActivityForResult(intent, 2);
                            }
                        })
                .show();
    }
}
