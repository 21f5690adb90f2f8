/*
 * Wraps the login and phone-binding endpoints over BaseService.post, and saves a logged-in session
 * on the device. saveSession is the one place that writes all the session keys that
 * UserSettings.logout removes, and it sets up push, chat and the invitation. saveBinding chooses
 * between that full save and updating only the mobile and the user. The singleton is rebuilt
 * whenever a different application context is passed in.
 */
package com.by.yuquan.app.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Logins and phone binding.
 */
public class LoginService extends BaseService {
    private static LoginService instance;

    private LoginService(Context context) {
        super(context);
    }

    public static synchronized LoginService getInstance(Context context) {
        // Within one process the application context stays the same, so one instance is normally
        // kept and reused.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new LoginService(context);
        return instance;
    }

    public void myWxLogin(String code, OnLoadListener<HashMap> listener) {
        post("wx_login", listener, "code", code);
    }

    public void sendCode(String mobile, OnLoadListener<HashMap> listener) {
        post("send_code", listener, "mobile", mobile);
    }

    public void mobileLogin(String mobile, String code, OnLoadListener<HashMap> listener) {
        post("mobile_login", listener, "mobile", mobile, "code", code);
    }

    /** Binds the number to the account of token, or to the logged-in account when token is empty. */
    public void bindMobile(String mobile, String code, String token, OnLoadListener<HashMap> listener) {
        // An empty token is still sent, as an empty bind_token.
        post("bind_mobile", listener, "mobile", mobile, "code", code, "bind_token", token);
    }

    /** Logs in with the one-tap service's login token. */
    public void oneKeyLogin(String loginToken, OnLoadListener<HashMap> listener) {
        post("onekey_login", listener, "login_token", loginToken);
    }

    /** Binds the number in the one-tap login token, as bindMobile does. */
    public void oneKeyBind(String loginToken, String token, OnLoadListener<HashMap> listener) {
        post("onekey_bind", listener, "login_token", loginToken, "bind_token", token);
    }

    /**
     * Saves the session of a logged-in user, as the WeChat login does: the user and its token,
     * the business id, push tags and alias, the chat SDK and the invitation.
     */
    public void saveSession(Activity activity, HashMap data) {
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(data));
        // String.valueOf stores the text "null" for any key the answer lacks.
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(data.get("token")));
        SharedPreferencesUtils.put(context, "USERID", String.valueOf(data.get("uid")));
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(context, "REFERRER", String.valueOf(data.get("referrer")));
        String bizId = String.valueOf(data.get("biz_id"));
        // A missing biz_id becomes "null" through String.valueOf, hence the check. Only a present
        // id changes Url's BIZID and calls setAttributeValue.
        if (!TextUtils.isEmpty(bizId) && !"null".equals(bizId)) {
            Url.getInstance().BIZID = Integer.valueOf(bizId);
            Url.getInstance().setAttributeValue();
        }
        // BaseService.toJava turns JSON arrays into ArrayList, so this cast holds for answers that
        // came through it.
        JpushLoginUtils.getInstance(activity).setJpushTags((ArrayList<String>) data.get("push_tags"));
        JpushLoginUtils.getInstance(activity).setAlias(String.valueOf(data.get("uid")));
        IMSdkUtils.initBYIm(activity);
        // The invitation is posted with a listener that ignores both outcomes, so a login never
        // waits on it or fails because of it.
        MySelfService.getInstance(context).postInvitationData(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    /**
     * After a phone binding: a session that was not saved yet (a WeChat login that had to bind
     * first) is saved now; else the saved mobile and user follow the bound account.
     */
    public void saveBinding(Activity activity, HashMap data, boolean newSession) {
        if (newSession) {
            // A new session gets the full save and nothing else.
            saveSession(activity, data);
            return;
        }
        // An existing session keeps its TOKEN, USERID and REFERRER; only MOBILE and USERINFO
        // follow the bound account.
        SharedPreferencesUtils.put(context, "MOBILE", String.valueOf(data.get("mobile")));
        SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(data));
    }
}
