/*
 * Robolectric tests cover MySettingMainActivity, SettingMainActivity and
 * MyAccountnumberSafeActivity, each opened after setUp clears the backend users and logs in a new
 * one. opens() taps a row, idles the main looper and reduces the started intent to one string.
 * That lets a single assertion cover native screens, fragments hosted by FragmentHostActivity and
 * web pages. The screens fill from the cached USERINFO JSON and from the backend, and the tests
 * compare both with the backend record that user() returns.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** MySettingMainActivity, SettingMainActivity and MyAccountnumberSafeActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMainTest extends TestBackend {
    /**
     * The login response from TestBackend.login; its uid is the key of the backend record.
     */
    private HashMap session;

    @Before
    public void setUp() throws Exception {
        // Cleared first, so the only records user() can see are those made in this test.
        backend.users.clear();
        session = TestBackend.login("ivy");
    }

    private Map<String, Object> user() {
        return backend.users.get(String.valueOf(session.get("uid")));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row and names what it opened: an activity, a hosted fragment, or a web page. */
    private String opens(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The checks run in this order because hosted fragments and web pages share host
        // activities. Checking the class first would report the host for every such row.
        if (intent.hasExtra("fragment")) return intent.getStringExtra("fragment");
        if (intent.hasExtra("url")) return intent.getStringExtra("url");
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheUserAndItsRowsOpenTheirScreens() {
        // The cached USERINFO fills the header, with the numeric uid 1000 shown as the text
        // "1000".
        SharedPreferencesUtils.put(app, "USERINFO", "{\"uid\":1000,\"nickname\":\"Ivy\",\"realname\":\"李四\",\"wx_number\":\"ivy_wx\"}");
        Activity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("Ivy", text(screen, R.id.tv_nickname));
        assertEquals("1000", text(screen, R.id.tv_userid));
        assertEquals("李四", text(screen, R.id.tv_realname));
        assertEquals("ivy_wx", text(screen, R.id.tv_weixin_number));
        assertEquals("1.0.0", text(screen, R.id.tv_version_value));
        assertEquals(SettingIpActivity.class.getName(), opens(screen, R.id.rl_setting_ip));
        assertEquals(MyAccountnumberSafeActivity.class.getName(), opens(screen, R.id.rl_accountnumber));
        assertEquals(WeixNumberActivity.class.getName(), opens(screen, R.id.rl_weixin));
        assertEquals(PrivacySettingsActivity.class.getName(), opens(screen, R.id.rl_privacy));
        assertEquals(CustomerServiceFragment.class.getName(), opens(screen, R.id.rl_feedback));
        assertEquals(AboutFragment.class.getName(), opens(screen, R.id.rl_version));
        assertEquals("http://test.example/dist/#/address", opens(screen, R.id.rl_address));
        assertEquals("http://test.example/dist/#/notice", opens(screen, R.id.rl_notice));

        // With empty info and no token, the screen sends the user to the login-choice fragment and
        // hides the user id row and its divider line.
        SharedPreferencesUtils.put(app, "USERINFO", "{}");
        SharedPreferencesUtils.remove(app, "TOKEN");
        Activity empty = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("com.by.yuquan.app.login.MyLoginSelectFragment", shadowOf(app).getNextStartedActivity().getStringExtra("fragment"));
        assertEquals(View.GONE, empty.findViewById(R.id.rl_userid).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rl_userid_line).getVisibility());
    }

    @Test
    public void logOutRemovesTheSessionAndOpensLogin() {
        Activity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        // With a session present, opening starts nothing, so the exit_login intent is the next one
        // in the queue.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("com.by.yuquan.app.login.MyLoginSelectFragment", opens(screen, R.id.exit_login));
        // Logging out sets TOKEN and USERINFO back to empty strings.
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", ""));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
    }

    @Test
    public void clearingEmptiesTheCaches() throws Exception {
        // 4096 bytes written into the cache directory make the size label nonzero; after clearing
        // it reads "0 B".
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "image.bin"))) {
            out.write(new byte[4096]);
        }
        Activity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertNotEquals("0 B", text(screen, R.id.tv_cache_value));
        screen.findViewById(R.id.tv_clear).performClick();
        // The label updates during the tap itself, so no wait is needed.
        assertEquals("0 B", text(screen, R.id.tv_cache_value));
    }

    /**
     * Searches the view tree depth-first and returns the first EditText, or null if there is none.
     * This lets the test reach the dialog's input without knowing its id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void nicknameDialogRefusesEmptyAndSavesAName() throws Exception {
        Activity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        screen.findViewById(R.id.rl_nickname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with empty input is refused with a toast once the looper is idle.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rl_realname).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The real-name row opens the same kind of dialog. The name is saved to the server and
        // shown when the reply arrives, and nickname stays empty because the refused nickname
        // never reached the server.
        editText(dialog.getWindow().getDecorView()).setText("王五");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> "王五".equals(text(screen, R.id.tv_realname)));
        assertEquals("王五", user().get("realname"));
        assertEquals("", user().get("nickname"));
    }

    @Test
    public void olderSettingsScreenShowsTheBindingsAndItsRowsOpenTheirScreens() throws Exception {
        // The server's alipay is cleared, yet the screen shows it as bound, so the binding labels
        // come from the cached USERINFO.
        user().put("alipay", "");
        SharedPreferencesUtils.put(app, "USERINFO", "{\"uid\":1000,\"mobile\":\"13800138000\",\"alipay\":\"a@b.c\",\"wx_openid\":\"\"}");
        Activity screen = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        assertEquals("13800138000", text(screen, R.id.bingding_mobile_txt));
        assertEquals("已绑定", text(screen, R.id.bingding_zfb_txt));
        assertEquals("未绑定", text(screen, R.id.weixin_binding_right_txt));
        assertEquals(MyLoginMobileActivity.class.getName(), opens(screen, R.id.bingding_mobile_layout));
        assertEquals(SettingIpActivity.class.getName(), opens(screen, R.id.setting_ip));
        assertEquals(WeixNumberActivity.class.getName(), opens(screen, R.id.weixNumber_layout));
        assertEquals(PrivacySettingsActivity.class.getName(), opens(screen, R.id.privacy_settings_layout));
        // The two arrays run in parallel: each row opens the H5 base followed by the route at the
        // same index.
        int[] pages = {R.id.bingding_zfb_layout, R.id.taobaorenzheng, R.id.messageremind_layout, R.id.myLabelLayout,
                R.id.chagedPWD, R.id.rl_set_password, R.id.right_text_layout};
        String[] routes = {"/alipay", "/taobao_auth", "/notice", "/label", "/password", "/pay_password", "/edit"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals("http://test.example/dist/#" + routes[i], opens(screen, pages[i]));
        }
        // The update check shows a dialog once the backend answers.
        screen.findViewById(R.id.checkappupdate).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void accountSafetyShowsTheBindingsAndBindsWeChat() throws Exception {
        // WeChat must be installed for the bind row to hand off to it.
        TestBackend.installWeChat();
        ActivityController<MyAccountnumberSafeActivity> controller = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup();
        Activity screen = controller.get();
        // The login gave this user a WeChat openid and no mobile, hence these labels.
        assertEquals("已绑定", text(screen, R.id.tv_wx));
        assertEquals("未绑定", text(screen, R.id.tv_mobile));
        assertEquals(MyLoginMobileActivity.class.getName(), opens(screen, R.id.rl_mobile));
        assertEquals("http://test.example/dist/#/cancellation", opens(screen, R.id.rl_account_cancellation));

        // Clearing the openid on the server and in the cached info makes the account unbound,
        // ready to bind.
        user().put("wx_openid", "");
        SharedPreferencesUtils.put(app, "USERINFO", "{}");
        // The component's first 14 characters are compared, which is exactly the length of the
        // WeChat package name.
        assertEquals("com.tencent.mm", opens(screen, R.id.rl_wx).substring(0, 14));
        controller.pause().stop();
        TestBackend.weChatReplies("ivy-2");
        // After the WeChat round trip the screen sends the code to bind. The label turns bound,
        // and WXEntryActivity.code is left empty once it has been used.
        controller.restart().start().resume();
        TestBackend.waitFor(() -> "已绑定".equals(text(screen, R.id.tv_wx)));
        assertEquals("wx_ivy", user().get("wx_openid"));
        assertEquals("", com.by.yuquan.app.wxapi.WXEntryActivity.code);
    }
}
