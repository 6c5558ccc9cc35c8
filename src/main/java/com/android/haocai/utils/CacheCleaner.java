package com.android.haocai.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理工具，支持清理内部缓存、外部缓存、数据库、SharedPreferences及App数据
 */
public class CacheCleaner {
    /**
     * 清理内部缓存目录
     * @param context Android Context
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清理数据库目录
     * @param context Android Context
     */
    public static void clearDatabases(Context context) {
        // The path is built by hand from the package name under /data/data rather than taken from
        // a Context directory.
        deleteContents(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清理SharedPreferences目录
     * @param context Android Context
     */
    public static void clearSharedPrefs(Context context) {
        deleteContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清理App文件目录及外部存储的haocai目录
     * @param context Android Context
     */
    public static void clearAppData(Context context) {
        deleteContents(context.getFilesDir());
        // Also clears the haocai folder at the root of external storage.
        deleteContents(new File(Environment.getExternalStorageDirectory() + "/haocai"));
    }

    /**
     * 清理外部缓存目录
     * @param context Android Context
     */
    public static void clearExternalCache(Context context) {
        // Runs only when the state is exactly mounted; read-only media are left alone.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有文件
     * @param dir 目标目录
     */
    private static void deleteContents(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // A subdirectory is emptied first, since File.delete fails on a non-empty one. The
            // directory itself remains.
            File[] children = dir.listFiles();
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    /**
     * 获取目录总大小（递归）
     * @param dir 目标目录
     * @return 目录大小（字节）
     */
    public static long getFolderSize(File dir) {
        long totalSize = 0;
        try {
            // If listFiles returns null (unreadable or not a directory), the exception is caught
            // and the total so far is returned.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    totalSize += getFolderSize(files[i]);
                } else {
                    totalSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalSize;
    }

    /**
     * 格式化文件大小为可读字符串（Byte/KB/MB/GB/TB）
     * @param size 字节数
     * @return 格式化后的大小字符串
     */
    public static String formatSize(double size) {
        // Each unit is 1024 of the previous one. Example: 1536 gives 1.50KB, and anything under
        // 1024 prints the raw double, such as 500.0Byte.
        double total = size / 1024.0;
        if (total < 1.0) {
            return size + "Byte";
        }
        double result2 = total / 1024.0;
        if (result2 < 1.0) {
            BigDecimal bucket = new BigDecimal(Double.toString(total));
            // Rounds half up, to two decimal places.
            return bucket.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double result3 = result2 / 1024.0;
        if (result3 < 1.0) {
            BigDecimal bucket2 = new BigDecimal(Double.toString(result2));
            return bucket2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double result4 = result3 / 1024.0;
        if (result4 < 1.0) {
            BigDecimal bucket3 = new BigDecimal(Double.toString(result3));
            return bucket3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // This branch builds the BigDecimal from the double directly instead of its string form,
        // but still rounds to two places.
        BigDecimal bucket4 = new BigDecimal(result4);
        return bucket4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取两个目录的总大小之和
     * @param dir1 目录1
     * @param dir2 目录2
     * @return 格式化后的总大小字符串
     */
    public static String getTotalSize(File dir1, File dir2) {
        long totalSize = getFolderSize(dir1) + getFolderSize(dir2);
        // The long sum is widened to double for formatting.
        return formatSize(totalSize);
    }
}
