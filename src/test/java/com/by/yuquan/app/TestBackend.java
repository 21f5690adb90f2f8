/*
 * Shared setup for Robolectric tests that talk to BackendStandIn. start and stop bracket each
 * test, point Url at the new backend and clear the static state that would otherwise leak between
 * tests. waitFor idles the main looper until a condition holds, and Result, login, tapGuarded and
 * weChatReplies build on it, so a test that waits must keep idling the looper.
 */
package com.by.yuquan.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import backend.BackendStandIn;

import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Base of the tests: each runs against a fresh backend stand-in on 127.0.0.1 with Url pointed at
 * it; the helpers wait for answers that arrive on the main looper and play WeChat's part.
 */
public abstract class TestBackend {
    protected BackendStandIn backend;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = start();
    }

    @After
    public void stopBackend() {
        stop(backend);
    }

    public static BackendStandIn start() throws Exception {
        BackendStandIn backend = new BackendStandIn(0);
        // BASEURL and BIZID are set first and setAttributeValue runs last, since API is rebuilt
        // only there; without it, requests would go to the previous test's backend.
        Url.getInstance().BASEURL = "http://127.0.0.1:" + backend.port();
        Url.getInstance().BIZID = 1;
        Url.getInstance().setAttributeValue();
        // Static fields outlive a test in the same process, so the config and the WeChat reply are
        // cleared here; WXEntryActivity never resets code itself.
        AppApplication.USER_CONFIG = null;
        WXEntryActivity.resp = null;
        WXEntryActivity.code = "";
        return backend;
    }

    /**
     * Stops the stand-in once the main looper has run what a test left on it, such as the task that
     * lets ButterKnife take the next tap.
     */
    public static void stop(BackendStandIn backend) {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper until the condition holds; fails after about five seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked after each idle, so an answer posted to the main looper is seen
        // before the next sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Taps a view whose handler ClickUtils guards, once the guard's pause since any earlier tap is over. */
    public static void tapGuarded(View view) throws InterruptedException {
        // 600 ms exceeds the 500 ms window in ClickUtils, so the guarded handler accepts the tap;
        // idling before and after runs the pending tasks and the ones the tap causes.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a WeChat user in through LoginService and saves its session, as the login screen does. */
    public static HashMap login(String wxCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Result answer = new Result();
        LoginService.getInstance(app).myWxLogin(wxCode, answer);
        HashMap data = (HashMap) answer.await().get("data");
        // TOKEN is what later requests send, as ServiceTest shows; the whole answer is also saved
        // as JSON under USERINFO.
        SharedPreferencesUtils.put(app, "TOKEN", data.get("token"));
        SharedPreferencesUtils.put(app, "USERID", data.get("uid"));
        SharedPreferencesUtils.put(app, "USERINFO", new Gson().toJson(data));
        return data;
    }

    /** Installs a stand-in package under WeChat's name, so that the app finds WeChat installed. */
    public static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Only the package name is registered, which is enough for an installed-package check by
        // name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Plays WeChat's part: its reply to a login request, with this code, reaches WXEntryActivity;
     * a null code is the user cancelling.
     */
    public static void weChatReplies(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // 0 is ERR_OK, the value WXEntryActivity requires before it keeps the code.
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        // The SDK sends the reply by starting WXEntryActivity, but Robolectric only records that
        // start. The intent is therefore taken back, given the message token extra and used to
        // create the activity, whose onCreate passes it to handleIntent.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

    /** Records a service's answer; await waits for it and returns what reached success. */
    public static class Result implements OnLoadListener<HashMap> {
        /**
         * These fields are volatile, so a value written on another thread is seen by the check in
         * await.
         */
        volatile HashMap success;
        volatile HashMap fail;

        @Override
        public void success(HashMap map) {
            success = map;
        }

        @Override
        public void fail(HashMap map) {
            fail = map;
        }

        public HashMap await() throws Exception {
            TestBackend.waitFor(() -> success != null || fail != null);
            // Null when the answer went to fail.
            return success;
        }
    }
}
