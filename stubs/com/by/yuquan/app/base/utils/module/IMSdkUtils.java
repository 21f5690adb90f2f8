/*
 * Plain stand-in for the chat SDK's start, whose SDK no registry serves: it only records that the
 * chat was started for the logged-in user.
 */
package com.by.yuquan.app.base.utils.module;

import android.app.Activity;
import android.util.Log;

/**
 * Logs a debug line and nothing else.
 */
public class IMSdkUtils {
    public static void initBYIm(Activity activity) {
        Log.d("IMSdkUtils", "chat started");
    }
}
