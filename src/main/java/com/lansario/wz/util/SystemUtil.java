/*
 * Returns the raw android.os.Build strings for model, brand and release version, passed through
 * with no formatting.
 */
package com.lansario.wz.util;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtil {

    /**
     * @return 手机型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * @return 手机厂商
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * @return 系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
