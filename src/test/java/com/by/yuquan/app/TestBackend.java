package com.by.yuquan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;

import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.Url;

import java.util.concurrent.Callable;

/**
 * Shared by the tests: the backend stand-in on 127.0.0.1 with Url pointed at it, and waiting for
 * answers that arrive on the main looper.
 */
public class TestBackend {
    public static BackendStandIn start() throws Exception {
        BackendStandIn backend = new BackendStandIn(0);
        Url.getInstance().BASEURL = "http://127.0.0.1:" + backend.port();
        Url.getInstance().BIZID = 1;
        Url.getInstance().setAttributeValue();
        AppApplication.USER_CONFIG = null;
        WXEntryActivity.resp = null;
        WXEntryActivity.code = "";
        return backend;
    }

    /** Runs the main looper until the condition holds; fails after about five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
