/*
 * Robolectric tests cover the privacy switches, the server choice and the WeChat id screen, and
 * how AppApplication.onCreate restores a saved server choice. The privacy tests change a logged-in
 * user's backend record, open the screen and wait for switches filled from the server. A tap sends
 * a save, which is verified both on the server and by opening the screen again. The server tests
 * work through the Url singleton and the ip_state and ip_zdy_url preferences, which onCreate reads
 * to pick the base address before it loads the remote config into USER_CONFIG and preferences.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Privacy settings, the server choice and the WeChat id. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends TestBackend {

    private Map<String, Object> user(HashMap session) {
        // Looks up the backend record for a session's uid, so that tests can set server state
        // directly.
        return backend.users.get(String.valueOf(session.get("uid")));
    }

    @Test
    public void privacySwitchesLoadAndATapIsKeptForTheNextLoad() throws Exception {
        HashMap session = TestBackend.login("frank");
        // The stored flag is shown inverted: "1" leaves the personal-info switch off, and the tap
        // below stores "0".
        user(session).put("if_show_user", "1");
        Activity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton userSwitch = screen.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton orderSwitch = screen.findViewById(R.id.sb_ios_ddyc);
        // The order switch turning on means the load has returned, so the user switch is read only
        // after the load.
        TestBackend.waitFor(orderSwitch::isChecked);
        assertFalse(userSwitch.isChecked());
        userSwitch.performClick();
        TestBackend.waitFor(() -> "0".equals(user(session).get("if_show_user")));

        // A fresh screen reads the stored "0" and shows the switch on, which proves the tap was
        // persisted.
        Activity again = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton userAgain = again.findViewById(R.id.sb_ios_grxxyc);
        TestBackend.waitFor(userAgain::isChecked);
    }

    @Test
    public void refusedOrFailedPrivacySaveTurnsTheSwitchBack() throws Exception {
        TestBackend.login("gina");
        Activity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton orderSwitch = screen.findViewById(R.id.sb_ios_ddyc);
        TestBackend.waitFor(orderSwitch::isChecked);
        // Without a token the server refuses the save, and the switch is turned back after the
        // failure toast.
        SharedPreferencesUtils.remove(app, "TOKEN");
        orderSwitch.performClick();
        TestBackend.waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orderSwitch.isChecked());
        ShadowToast.reset();
        // Nothing listens on port 1, so this request fails outright; the same toast appears and
        // the switch is turned back again.
        Url.getInstance().API = "http://127.0.0.1:1/api/1/";
        orderSwitch.performClick();
        TestBackend.waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orderSwitch.isChecked());
    }

    @Test
    public void serverChoiceActsAsOneAndSubmitAppliesAndSavesIt() throws Exception {
        Activity screen = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        CheckBox test = screen.findViewById(R.id.ceshi);
        CheckBox custom = screen.findViewById(R.id.zidingyi);
        // The test server is preselected. The checkboxes behave as one choice: checking custom
        // clears test and shows the custom fields, prefilled with the current base.
        assertTrue(test.isChecked());
        custom.setChecked(true);
        assertFalse(test.isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zidingyi_layout).getVisibility());
        assertEquals("http://test.example", ((EditText) screen.findViewById(R.id.serviceUrl)).getText().toString());
        ((EditText) screen.findViewById(R.id.serviceUrl)).setText("http://127.0.0.1:8080");
        ((EditText) screen.findViewById(R.id.h5Url)).setText("http://127.0.0.1:8080/dist/#");
        // Submit sets BASEURL, derives API by appending "/api/1/", takes the H5 address as typed,
        // and saves ip_state 3 for the custom choice.
        TestBackend.tapGuarded(screen.findViewById(R.id.submit));
        assertEquals("http://127.0.0.1:8080", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:8080/api/1/", Url.getInstance().API);
        assertEquals("http://127.0.0.1:8080/dist/#", Url.getInstance().BASE_HTML_URL);
        assertEquals(3, SharedPreferencesUtils.get(app, "ip_state", 2));
        ((CheckBox) screen.findViewById(R.id.zhengshi)).setChecked(true);
        assertFalse(custom.isChecked());
    }

    @Test
    public void savedServerChoiceIsRestoredAtStartAndTheConfigLoaded() throws Exception {
        ((Map) backend.data.get("config")).put("DENGLU_LOGO", "/logo.png");
        // The custom address points at the running fake backend, so the config request succeeds.
        String address = "http://127.0.0.1:" + backend.port();
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", address);
        // BASEURL is set to another value first, so the assertion can only pass if onCreate
        // restored the saved address.
        Url.getInstance().BASEURL = "http://test.example";
        app.onCreate();
        assertEquals(address, Url.getInstance().BASEURL);
        // The config loads asynchronously into the static USER_CONFIG.
        TestBackend.waitFor(() -> AppApplication.USER_CONFIG != null);
        assertEquals("1", AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"));
        assertEquals("/logo.png", SharedPreferencesUtils.get(app, "DENGLU_LOGO", ""));
        // With ip_state 1, onCreate picks the production address.
        SharedPreferencesUtils.put(app, "ip_state", 1);
        app.onCreate();
        assertEquals("http://prod.example", Url.getInstance().BASEURL);
    }

    @Test
    public void weChatIdScreenOpensWithNoStoredUserInfo() {
        // Even with no USERINFO saved, the screen must open and show its title.
        Activity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("微信号", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void weChatIdIsFilledClearedAndSaved() throws Exception {
        HashMap session = TestBackend.login("hank");
        // USERINFO is the cached user JSON, and its wx_number fills the box when the screen opens.
        SharedPreferencesUtils.put(app, "USERINFO", "{\"wx_number\":\"old_id\"}");
        Activity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.weixNumber);
        assertEquals("old_id", box.getText().toString());
        box.setText("");
        // The clear icon is visible only while the box holds text.
        assertEquals(View.GONE, screen.findViewById(R.id.clearEdit).getVisibility());
        // An empty submission is refused locally, with the toast shown at once.
        screen.findViewById(R.id.submit).performClick();
        assertEquals("微信号不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("typo");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clearEdit).getVisibility());
        TestBackend.tapGuarded(screen.findViewById(R.id.clearEdit));
        assertEquals("", box.getText().toString());

        box.setText("new_id");
        TestBackend.tapGuarded(screen.findViewById(R.id.submit));
        // The save is asynchronous. On success the screen finishes with result code 2 and the new
        // id in the result intent, and both the server and the cached USERINFO are updated.
        TestBackend.waitFor(screen::isFinishing);
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("new_id", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
        assertEquals("new_id", user(session).get("wx_number"));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("new_id"));
    }
}
