/*
 * Base listener for BaseService answers; done runs for code "0" only. success, called from
 * BaseService's worker thread, reposts to the main looper before touching the UI.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * On the main thread: shows the answer's message, if it has one, and hands the data of an answer
 * with code "0" to done.
 */
public abstract class Answer implements OnLoadListener<HashMap> {
    private final Context context;

    public Answer(Context context) {
        this.context = context;
    }

    public abstract void done(HashMap data);

    @Override
    public void success(final HashMap map) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (map.get("msg") != null) ToastUtils.showCenter(context, String.valueOf(map.get("msg")));
            // The code is compared as text, so a JSON 0, which arrives as Long 0, and a JSON "0"
            // both count as success.
            if ("0".equals(String.valueOf(map.get("code")))) done((HashMap) map.get("data"));
        });
    }

    /**
     * Failures do nothing: no message is shown and done never runs.
     */
    @Override
    public void fail(HashMap map) {
    }
}
