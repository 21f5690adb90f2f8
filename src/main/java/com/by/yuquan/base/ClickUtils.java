/*
 * One static timestamp, shared by every caller, decides; the first tap always passes.
 */
package com.by.yuquan.base;

/**
 * Guards against double taps across the app's screens.
 */
public class ClickUtils {
    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    /** True, and the click is accepted, when enough time has passed since the last accepted one. */
    public static boolean isClickAccepted() {
        long now = System.currentTimeMillis();
        // Rejected taps leave lastClickTime alone, so taps at 1000, 1300 and 1600 ms give accept,
        // reject, accept.
        if (now - lastClickTime < MIN_DELAY_TIME) return false;
        lastClickTime = now;
        return true;
    }
}
