/*
 * Stand-in for the helper library com.xu.my_library, which no registry serves: only the member
 * that this app calls, answered by the PackageManager.
 */
package com.xu.my_library;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks package installation via PackageManager; missing names yield false.
 */
public class Tools {
    /** Whether the package of that name is installed. */
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
