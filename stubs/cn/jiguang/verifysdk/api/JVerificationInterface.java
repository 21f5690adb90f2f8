/*
 * Stand-in for the carrier one-tap login SDK (not served by any registry). The real service asks
 * the carrier for the SIM's number; this one answers from the device's own state: available when
 * the SIM is ready, and its login token carries the device's phone number, which the backend
 * reads back.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Answers one-tap login from the device's SIM state instead of asking the carrier.
 */
public class JVerificationInterface {
    public static final int LOGIN_SUCCESS = 6000;
    public static final int NOT_AVAILABLE = 2016;
    public static final String TOKEN_PREFIX = "onekey:";

    public static boolean checkVerifyEnable(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        if (!checkVerifyEnable(context)) {
            listener.onResult(NOT_AVAILABLE, "当前网络环境不支持认证", null);
            return;
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Replies at once, not after a login page.
        listener.onResult(LOGIN_SUCCESS, TOKEN_PREFIX + manager.getLine1Number(), manager.getSimOperatorName());
    }
}
