/*
 * Wraps JPush tags and alias, and carrier one-tap verification for login and for phone binding. A
 * single instance keeps a context, which callers refresh with resetContext. The one-tap methods
 * cast that context to an Activity and show verification errors there. On success they pass the
 * verification token to LoginService.
 */
package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.LoginService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Push tags and alias, and the carrier's one-tap login and phone binding.
 */
public class JpushLoginUtils {
    private static JpushLoginUtils instance;
    private Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static synchronized JpushLoginUtils getInstance(Context context) {
        // The first context is kept until resetContext replaces it.
        if (instance == null) instance = new JpushLoginUtils(context);
        return instance;
    }

    /** The one-tap calls report to, and close, the screen of this context. */
    public void resetContext(Context context) {
        this.context = context;
    }

    public void setJpushTags(ArrayList<String> tags) {
        // Sequence numbers 1 and 2 tell the tag reply and the alias reply apart.
        JPushInterface.setTags(context, 1, new HashSet<>(tags));
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(context, 2, alias);
    }

    /** Logs in with the device's number; the session is saved and the login screen closed. */
    public void login_jpush() {
        // The stored context must be an Activity; any other context throws ClassCastException
        // here.
        final Activity activity = (Activity) context;
        JVerificationInterface.loginAuth(activity, (code, content, operator) -> {
            // On failure the SDK's message is shown and the backend is never called.
            if (code != JVerificationInterface.LOGIN_SUCCESS) {
                ToastUtils.showCenter(activity, content);
                return;
            }
            // On success, content holds the verification token that is sent to the backend.
            LoginService.getInstance(activity).oneKeyLogin(content, new Answer(activity) {
                @Override
                public void done(HashMap data) {
                    LoginService.getInstance(activity).saveSession(activity, data);
                    // The activity is closed only after the session is saved.
                    activity.finish();
                }
            });
        });
    }

    /**
     * Binds the device's number to the account of token; with mustBindMobile "1" its session is
     * saved now (LoginService.saveBinding).
     */
    public void bindPhone_jpush(final String mustBindMobile, String token) {
        final Activity activity = (Activity) context;
        JVerificationInterface.loginAuth(activity, (code, content, operator) -> {
            if (code != JVerificationInterface.LOGIN_SUCCESS) {
                ToastUtils.showCenter(activity, content);
                return;
            }
            LoginService.getInstance(activity).oneKeyBind(content, token, new Answer(activity) {
                @Override
                public void done(HashMap data) {
                    // Only mustBindMobile "1" saves the session; any other value, null included,
                    // passes false.
                    LoginService.getInstance(activity).saveBinding(activity, data, "1".equals(mustBindMobile));
                }
            });
        });
    }
}
