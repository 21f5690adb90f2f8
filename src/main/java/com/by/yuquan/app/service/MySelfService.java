/*
 * Wraps the endpoints for the user's own data, settings and documents; each method sends one
 * endpoint with fixed parameter names through BaseService.post. Answers come back to the caller's
 * listener on BaseService's worker thread. The singleton follows the same rebuild rule as
 * LoginService.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The user's own data, settings and documents.
 */
public class MySelfService extends BaseService {
    private static MySelfService instance;

    private MySelfService(Context context) {
        super(context);
    }

    public static synchronized MySelfService getInstance(Context context) {
        // A new instance is made only when the application context differs from the held one.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new MySelfService(context);
        return instance;
    }

    /** IS_PHONE_LOGIN, PHONE_LOGIN_MODE and DENGLU_LOGO. */
    public void getAppConfig(OnLoadListener<HashMap> listener) {
        // No parameters are sent; only the token header goes with the request.
        post("config", listener);
    }

    /** type "1" privacy policy, "2" user agreement, "3" transaction agreement. */
    public void getAgreement(String type, OnLoadListener<HashMap> listener) {
        post("agreement", listener, "type", type);
    }

    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("invitation", listener);
    }

    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        post("service_qrcode", listener);
    }

    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        post("privacy", listener);
    }

    /** type "user" or "order"; a checked switch is sent as if_show_ "0", an unchecked one as "1". */
    public void setPrivacySettings(String type, boolean isCheck, OnLoadListener<HashMap> listener) {
        // The value is inverted; e.g. type "order" with a checked switch sends if_show_order=0.
        post("privacy_set", listener, "if_show_" + type, isCheck ? "0" : "1");
    }

    /** An empty value leaves that field as it is. */
    public void changeUserInfo(String nickname, String avatar, String realname, String alipay, String alipay_name,
                               String wx_number, OnLoadListener<HashMap> listener) {
        // All six fields are always sent, with empty strings for the ones left alone;
        // UserSettings.edit fills only one of them.
        post("user_update", listener, "nickname", nickname, "avatar", avatar, "realname", realname,
                "alipay", alipay, "alipay_name", alipay_name, "wx_number", wx_number);
    }

    /** Binds the WeChat account of an auth code to the logged-in user. */
    public void bindWx(String code, OnLoadListener<HashMap> listener) {
        // The code is the one WeChat returned to WXEntryActivity, sent once by
        // UserSettings.bindWxBack.
        post("bind_wx", listener, "code", code);
    }

    public void checkVersion(String version, OnLoadListener<HashMap> listener) {
        post("version", listener, "version", version);
    }

    /** Adds the goods to the user's favourites, or takes it out when it is there; data.collected tells which. */
    public void collect(String goodsId, OnLoadListener<HashMap> listener) {
        post("collect", listener, "goods_id", goodsId);
    }

    public void getCashInfo(OnLoadListener<HashMap> listener) {
        post("cash_info", listener);
    }

    public void withdraw(String amount, OnLoadListener<HashMap> listener) {
        // The amount goes as the caller's text, without parsing or checks here.
        post("cash_withdraw", listener, "amount", amount);
    }
}
