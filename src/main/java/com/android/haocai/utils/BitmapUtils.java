/*
 * Loads a photo scaled down for display, corrects its EXIF rotation and saves it as a JPEG.
 * compressToFile chains the helpers in order: getExifRotation reads the orientation from the
 * source file, decodeSampledBitmap decodes it with an inSampleSize from calculateInSampleSize,
 * rotateBitmap applies the angle, and the result is written at quality 50. getPathFromUri resolves
 * a media content Uri to a file path through the MediaStore DATA column.
 */
package com.android.haocai.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 获取图片的旋转角度(右旋)
     *
     * @param path 照片路径
     * @return 图片的旋转角度
     */
    public static int getExifRotation(String path) {
        ExifInterface exifInterface;
        try {
            // The ExifInterface constructor throws IOException on an unreadable file; that case
            // and a missing orientation tag both end in the final return of 0.
            exifInterface = new ExifInterface(path);

            final int imageOrientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations are mapped, so mirrored orientations also return 0 and
            // are not turned.
            switch (imageOrientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 旋转图片
     *
     * @param bitmap          要旋转的图片
     * @param rotationDegress 要旋转的角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationDegress) {
        if (null != bitmap) {
            Bitmap lastBitmap = null;
            Matrix matrix = new Matrix();
            // With filter set to true, createBitmap smooths the rotated pixels. At 90 or 270
            // degrees the width and height swap.
            matrix.postRotate(rotationDegress);
            try {
                // A recycled input is not rotated; lastBitmap stays null and the input itself is
                // returned.
                if (!bitmap.isRecycled()) {
                    lastBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            } catch (Throwable ex) {
                // Catching Throwable also covers OutOfMemoryError; any failure falls back to
                // returning the input bitmap.
                AppLog.logWithTag("BitmapUtils", "rotateBitmapByDegree rotate bitmap errors.");
            }

            if (null == lastBitmap) {
                lastBitmap = bitmap;
            }
            // createBitmap can hand back the source itself, for example at 0 degrees, and this
            // check keeps it from being recycled. When a new bitmap was made, the caller's
            // original reference is recycled and only the return value may be used.
            if (bitmap != lastBitmap) {
                bitmap.recycle();
            }
            return lastBitmap;
        }
        return null;
    }

    /**
     * 计算图片缩放的比例
     *
     * @param options   BitmapFactory.Options
     * @param reqWidth  图片显示的宽
     * @param reqHeight 图片显示的高
     * @return 缩放的比例
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                            int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int ratio = 1;

        // The ratio is scaled by the shorter side. Example: a 4000x3000 image with a 1000x1000
        // target has width > height, so ratio = round(3000/1000) = 3. Rounding can also give 0,
        // for example 4000x400, which BitmapFactory treats as 1.
        if (height > reqHeight || width > reqWidth) {

            if (width > height) {
                ratio = Math.round((float) height / reqHeight);
            } else {
                ratio = Math.round((float) width / reqWidth);
            }

        }
        return ratio;
    }

    /**
     * 从路径中按采样比例解码位图
     *
     * @param imagePath 照片路径
     * @param reqWidth  显示的宽
     * @param reqHeight 显示的高
     * @return 采样后的位图
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth,
                                             int reqHeight) {
        // 获得原图尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        // 计算图片的压缩比例
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This flag must be reset, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;

        // BitmapFactory rounds inSampleSize down to a power of two, so a ratio of 3 decodes at
        // half size.
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 获取uri的路径
     *
     * @param context 上下文
     * @param uri     相片的uri
     * @return 相片的路径
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // The Uri's provider must expose the DATA column, and moveToFirst assumes the query
        // returned at least one row.
        Cursor actualImageCursor = context.getContentResolver().query(uri, proj, null, null, null);
        int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualImageCursor.moveToFirst();
        String path = actualImageCursor.getString(actual_image_column_index);
        actualImageCursor.close();
        return path;
    }

    /**
     * 图片压缩并保存到本地
     *
     * @param sourcePath 要压缩的照片路径
     * @param desPath    要转换到的路径
     * @param reqWidth   缩放后的宽
     * @param reqHeight  缩放后的高
     * @return bitmap
     */
    public static Bitmap compressToFile(String sourcePath, String desPath, int reqWidth, int reqHeight) {

        // The rotation is read from the file before decoding, because a decoded Bitmap carries no
        // EXIF data.
        int orientation = getExifRotation(sourcePath);

        Bitmap bitmap = decodeSampledBitmap(sourcePath, reqWidth, reqHeight);
        // rotateBitmap may recycle the decoded bitmap, so only its return value is kept.
        bitmap = rotateBitmap(bitmap, orientation);
        try {

            FileOutputStream fos = new FileOutputStream(desPath);
            // The bitmap returned to the caller is the in-memory one, not a re-read of the
            // compressed file at desPath.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();

        }
        return bitmap;
    }
}
