/*
 * Gives two version strings: getVerName returns the installed package's versionName, or an empty
 * string if the lookup throws, and getAppVersion returns the fixed interface version.
 */
package com.by.yuquan.base;

import android.content.Context;

public class AppUtils {
    /** The version of the backend's interface that this app speaks. */
    private static final String APP_VERSION = "1.0";

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}
