/*
 * Holds a single WeChat API object, created with the app id from resources and registered with
 * WeChat, tied to the application context. Callers check whether WeChat is installed, fetch the
 * API object for login or binding, or share a web page to a chosen scene.
 */
package com.by.yuquan.app.base.share.sharewx;

import android.content.Context;

import com.by.yuquan.app.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's WeChat connection: login requests, binding and sharing go through its IWXAPI.
 */
public class ShareUtils {
    private static ShareUtils instance;
    private final Context context;
    private final IWXAPI wxapi;

    private ShareUtils(Context context) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        String appId = context.getString(R.string.wx_app_id);
        wxapi = WXAPIFactory.createWXAPI(this.context, appId, false);
        wxapi.registerApp(appId);
    }

    public static synchronized ShareUtils getInstance(Context context) {
        // The comparison uses the application context, which is normally the same for every
        // caller, so the instance is reused.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new ShareUtils(context);
        return instance;
    }

    public boolean isWeiXinAppInstall() {
        return wxapi.isWXAppInstalled();
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    /** Shares a page to a chat (SendMessageToWX.Req.WXSceneSession) or to Moments (WXSceneTimeline). */
    public boolean shareWebPage(String url, String title, String description, int scene) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A transaction id that is unique per millisecond lets WeChat's reply be matched to this
        // request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // True only means the request was handed to WeChat, not that the share completed.
        return wxapi.sendReq(req);
    }
}
