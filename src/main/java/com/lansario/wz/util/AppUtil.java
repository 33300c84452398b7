/*
 * Looks up this app's own package info and returns its version code as a long.
 */
package com.lansario.wz.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * @return 当前安装包的versionCode，取不到时为0
     */
    public static long getAppVersionCode(Context context) {
        try {
            // PackageInfoCompat reads the long version code on newer API levels and the int
            // versionCode on older ones, so one call covers both.
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
