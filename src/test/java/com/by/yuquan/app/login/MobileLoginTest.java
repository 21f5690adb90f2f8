/*
 * Robolectric tests drive MyLoginMobileActivity, the number-and-code form, and the phone-login
 * path from the login-choice screen against TestBackend. setUp grants phone-state permissions and
 * gives the shadow TelephonyManager a line number. simReady sets the SIM state, which chooses
 * between the form and one-tap login with that number. enterNumberAndCode requests a code, reads
 * it back from backend.codes, submits it and waits for the form to finish. savedUser then finds
 * the backend record for the USERID the app saved, which ties the app's state to the server's. The
 * isBind and WxIntoToken extras decide which account a binding goes to.
 */
package com.by.yuquan.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest extends TestBackend {
    /**
     * The number the fake device reports; one-tap login and one-tap binding are expected to store
     * it in the user's record.
     */
    private static final String DEVICE_NUMBER = "13900001111";

    @Before
    public void setUp() throws Exception {
        TestBackend.installWeChat();
        // Both permissions are granted so that the app may read the line number from
        // TelephonyManager.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(DEVICE_NUMBER);
    }

    private void simReady(boolean ready) {
        // Only READY counts as a usable SIM; with ABSENT, every mode falls back to the form.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(ready ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
    }

    private Activity form(Intent intent) {
        return Robolectric.buildActivity(MyLoginMobileActivity.class, intent).setup().get();
    }

    /** Asks for a code, then logs in or binds with it. */
    private void enterNumberAndCode(Activity form, String mobile) throws Exception {
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
        form.findViewById(R.id.btn_get_code).performClick();
        // The backend records each code it sends, keyed by number. Once the key appears, the
        // request has landed, and its value is typed in as a user would.
        TestBackend.waitFor(() -> backend.codes.containsKey(mobile));
        ((EditText) form.findViewById(R.id.et_code)).setText(backend.codes.get(mobile));
        form.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous; the form finishing marks success.
        TestBackend.waitFor(form::isFinishing);
    }

    private Map<String, Object> savedUser() {
        // Keyed by the USERID the app saved, so null here means that no session was saved.
        return backend.users.get(String.valueOf(SharedPreferencesUtils.get(app, "USERID", "")));
    }

    @Test
    public void codeLoginSavesTheSessionAndCloses() throws Exception {
        enterNumberAndCode(form(new Intent(app, MyLoginMobileActivity.class)), "13800138000");
        assertEquals("13800138000", savedUser().get("mobile"));
        assertEquals("13800138000", SharedPreferencesUtils.get(app, "MOBILE", ""));
    }

    @Test
    public void formRefusesAMalformedNumberAndAnEmptyCode() {
        Activity form = form(new Intent(app, MyLoginMobileActivity.class));
        ((EditText) form.findViewById(R.id.et_mobile)).setText("12345");
        // "12345" fails the local format check, and the toast shows before any request is made.
        form.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800138000");
        // With no code typed, login is also refused locally. backend.codes staying empty proves
        // that no code request reached the server.
        form.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.codes.isEmpty());
    }

    @Test
    public void bindingGoesToTheAccountOfWxIntoTokenAndSavesItsSession() throws Exception {
        Result answer = new Result();
        // A direct WeChat login yields a token for a fresh account with no mobile. Passed as
        // WxIntoToken, it makes the form bind to that account rather than to any saved session.
        com.by.yuquan.app.service.LoginService.getInstance(app).myWxLogin("dave", answer);
        HashMap wx = (HashMap) answer.await().get("data");
        enterNumberAndCode(form(new Intent(app, MyLoginMobileActivity.class)
                .putExtra("isBind", true).putExtra("WxIntoToken", String.valueOf(wx.get("token")))), "13700137000");
        assertEquals("wx_dave", savedUser().get("wx_openid"));
        assertEquals("13700137000", savedUser().get("mobile"));
        // After binding, the WeChat account's token becomes the saved session.
        assertEquals(String.valueOf(wx.get("token")), SharedPreferencesUtils.get(app, "TOKEN", ""));
    }

    @Test
    public void bindingWithoutTokenGoesToTheLoggedInAccount() throws Exception {
        // The first run logs in by code and leaves a session. The second run sets isBind with no
        // token, so it binds the new number to that session's account and refreshes MOBILE and the
        // cached USERINFO.
        enterNumberAndCode(form(new Intent(app, MyLoginMobileActivity.class)), "13800138000");
        enterNumberAndCode(form(new Intent(app, MyLoginMobileActivity.class).putExtra("isBind", true)), "13600136000");
        assertEquals("13600136000", savedUser().get("mobile"));
        assertEquals("13600136000", SharedPreferencesUtils.get(app, "MOBILE", ""));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("13600136000"));
    }

    private Activity tapPhoneLogin(String mode) {
        // Consent and a fresh USER_CONFIG let the phone button act. A null mode leaves
        // PHONE_LOGIN_MODE unset, which tests the default.
        SharedPreferencesUtils.put(app, "isAgree", "1");
        AppApplication.USER_CONFIG = new HashMap();
        if (mode != null) AppApplication.USER_CONFIG.put("PHONE_LOGIN_MODE", mode);
        Activity host = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, MyLoginSelectFragment.class)).setup().get();
        View screen = host.getWindow().getDecorView();
        // The phone button stays hidden until the bottom switch is tapped, and idling applies the
        // swap before the phone button is tapped.
        screen.findViewById(R.id.ll_login_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.rl_phone_login).performClick();
        return host;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started, as happens after a successful one-tap login.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void phoneLoginModeChoosesTheFormOrOneTap() {
        // Modes "0", unset and the unknown "9" always open the form, even with a ready SIM.
        for (String mode : new String[]{"0", null, "9"}) {
            assertEquals(MyLoginMobileActivity.class.getName(), nextStartedAfter(mode, true));
        }
        // Modes "1" and "2" choose one-tap, but without a SIM they fall back to the form.
        for (String mode : new String[]{"1", "2"}) {
            assertEquals(MyLoginMobileActivity.class.getName(), nextStartedAfter(mode, false));
        }
    }

    private String nextStartedAfter(String mode, boolean simReady) {
        simReady(simReady);
        Activity host = tapPhoneLogin(mode);
        // Every path checked here closes the choice screen at once.
        assertTrue(host.isFinishing());
        return nextStarted();
    }

    @Test
    public void oneTapLoginLogsInWithTheDevicesNumber() throws Exception {
        simReady(true);
        // Mode "2" with a ready SIM logs in with the device number and opens no form.
        Activity host = tapPhoneLogin("2");
        TestBackend.waitFor(host::isFinishing);
        // Null proves that no form was opened.
        assertNull(nextStarted());
        assertEquals(DEVICE_NUMBER, savedUser().get("mobile"));
    }

    @Test
    public void oneTapBindingBindsTheDevicesNumberAfterWeChatLogin() throws Exception {
        simReady(true);
        SharedPreferencesUtils.put(app, "isAgree", "1");
        AppApplication.USER_CONFIG = new HashMap();
        // Mode "1" binds the device number after a WeChat login instead of logging in with it.
        AppApplication.USER_CONFIG.put("PHONE_LOGIN_MODE", "1");
        org.robolectric.android.controller.ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(
                FragmentHostActivity.class, FragmentHostActivity.intent(app, MyLoginSelectFragment.class)).setup();
        // Stop, WeChat reply, then restart plays the return from WeChat, which starts the WeChat
        // login.
        controller.pause().stop();
        TestBackend.weChatReplies("erin");
        controller.restart().start().resume();
        // The binding follows the WeChat login asynchronously, so the test waits until some
        // backend user holds the device number.
        TestBackend.waitFor(() -> backend.users.values().stream().anyMatch(u -> DEVICE_NUMBER.equals(u.get("mobile"))));
        assertEquals(DEVICE_NUMBER, savedUser().get("mobile"));
        assertEquals("wx_erin", savedUser().get("wx_openid"));
    }

}
