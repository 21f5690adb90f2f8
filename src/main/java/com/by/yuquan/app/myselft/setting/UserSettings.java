/*
 * Static helpers for the settings screens, all built around the USERINFO JSON string kept in
 * SharedPreferences. user, text and bound read it leniently, giving an empty object or empty
 * string when a value is absent. edit and bindWxBack send changes through MySelfService and pass
 * the answer to saveUser, which replaces USERINFO with the returned user and then runs the
 * caller's redraw. The WeChat binding is split in two: bindWx asks WeChat for a code, and
 * bindWxBack, called on resume, sends that code once. The cache helpers walk the app cache
 * directory recursively.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectFragment;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.util.HashMap;

/**
 * What the settings screens share: the saved user, editing its names, the caches, logging out
 * and binding WeChat.
 */
class UserSettings {
    /** The saved USERINFO; empty when nobody is logged in. */
    static JsonObject user(Context context) {
        JsonObject user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")), JsonObject.class);
        // The fallback means callers never get null and can call get on the result even when
        // nobody is logged in.
        return user == null ? new JsonObject() : user;
    }

    static String text(JsonObject user, String key) {
        JsonElement value = user.get(key);
        // A missing key and a JSON null both give ""; a number comes back as its text, e.g. uid
        // 123 gives "123".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String bound(JsonObject user, String key) {
        String value = text(user, key);
        // "0" counts as unbound, so a flag such as tb_auth 0 reads "未绑定", while any other
        // non-empty value, such as an openid, reads "已绑定".
        return TextUtils.isEmpty(value) || "0".equals(value) ? "未绑定" : "已绑定";
    }

    /** Asks for a new nickname or real name ("nickname" or "realname"), saves it and runs after. */
    static void edit(final BaseActivity activity, String title, final String field, final Runnable after) {
        final EditText editText = new EditText(activity);
        // The box starts with the current value, so confirming without typing resends it.
        editText.setText(text(user(activity), field));
        new AlertDialog.Builder(activity).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String value = editText.getText().toString().trim();
                    // Trimmed input that ends up empty only shows a toast; nothing is sent and the
                    // dialog still closes, since AlertDialog buttons dismiss it by default.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.showCenter(activity, "不能为空");
                        return;
                    }
                    // Any field other than "nickname" is sent as the real name. For example, field
                    // "realname" with "张三" sends nickname "" and realname "张三", and the empty
                    // values leave the other fields unchanged.
                    boolean nickname = "nickname".equals(field);
                    MySelfService.getInstance(activity).changeUserInfo(nickname ? value : "", "", nickname ? "" : value, "", "", "",
                            new OnLoadLifefulListener<>(saveUser(activity, after), activity));
                }).show();
    }

    /** Saves the user that an answer carries as USERINFO, then runs after. */
    static Answer saveUser(final Context context, final Runnable after) {
        return new Answer(context) {
            @Override
            public void done(HashMap data) {
                // The whole answer replaces USERINFO, so it must carry the complete user. Answer
                // calls done only for code "0", so a failed update leaves the saved user as it
                // was.
                SharedPreferencesUtils.put(context, "USERINFO", new Gson().toJson(data));
                after.run();
            }
        };
    }

    /** The size of the app's caches, Glide's disk cache among them. */
    static String cacheSize(Context context) {
        // Only getCacheDir is measured, and formatFileSize turns the byte count into a readable
        // size.
        return Formatter.formatFileSize(context, size(context.getCacheDir()));
    }

    static void clearCache(Context context) {
        // Glide's memory cache is cleared directly, and Glide requires this call on the main
        // thread. Its disk files go with the cache directory.
        Glide.get(context).clearMemory();
        delete(context.getCacheDir());
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, so the file's own length counts; a directory adds
        // up its children, recursing to any depth.
        if (files == null) return file.length();
        long size = 0;
        for (File child : files) size += size(child);
        return size;
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File child : files) {
            // Children are deleted depth-first so that each subdirectory is empty before its own
            // delete. The cache directory itself is kept.
            delete(child);
            child.delete();
        }
    }

    /** Removes the saved session and opens the login screen. */
    static void logout(Activity activity) {
        // These are the five keys that LoginService.saveSession writes, so the whole saved session
        // goes.
        SharedPreferencesUtils.remove(activity, "USERINFO", "TOKEN", "USERID", "MOBILE", "REFERRER");
        activity.startActivity(FragmentHostActivity.intent(activity, MyLoginSelectFragment.class));
    }

    /** Asks WeChat for an auth code; bindWxBack sends it to the backend when the screen is back. */
    static void bindWx(Context context) {
        // Without WeChat installed, only a toast appears and no request is sent.
        if (!ShareUtils.getInstance(context).isWeiXinAppInstall()) {
            ToastUtils.showCenter(context, "未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind_state";
        ShareUtils.getInstance(context).getWxapi().sendReq(req);
    }

    /** Binds WeChat's fresh code, if there is one, to the user; the saved user follows, then after runs. */
    static void bindWxBack(BaseActivity activity, Runnable after) {
        // An empty code means no WeChat auth is pending, so most resumes return here.
        if (TextUtils.isEmpty(WXEntryActivity.code)) return;
        MySelfService.getInstance(activity).bindWx(WXEntryActivity.code, new OnLoadLifefulListener<>(saveUser(activity, after), activity));
        // The code is cleared as soon as it has been sent, whatever the answer, so a later
        // onResume never sends the same code again.
        WXEntryActivity.code = "";
    }
}
