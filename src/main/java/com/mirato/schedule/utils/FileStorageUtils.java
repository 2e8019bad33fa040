/*
 * Two static helpers. One reads an APK file's package details through the PackageManager with no
 * extra flags; the other checks that external storage is mounted for reading and writing.
 */
package com.mirato.schedule.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

public class FileStorageUtils {

    /** The package an APK file holds; null when it is not a readable APK. */
    public static PackageInfo getPackageInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
