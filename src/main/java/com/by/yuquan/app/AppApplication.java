/*
 * Sets the backend's base address at startup from the server choice saved in preferences, then
 * fetches the app config once. A successful reply with code "0" puts its data map in USER_CONFIG
 * and saves the login logo to preferences. A failed or rejected reply leaves USER_CONFIG null, so
 * anything that reads it must handle null.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class AppApplication extends Application {
    /** The backend's app config; null until it arrives. */
    public static HashMap USER_CONFIG;

    @Override
    public void onCreate() {
        super.onCreate();
        // The server chosen in SettingIpActivity: 1 production, 2 test, 3 the saved custom address.
        Url url = Url.getInstance();
        // With no saved choice, the default 2 picks the test server.
        int ipState = (Integer) SharedPreferencesUtils.get(this, "ip_state", 2);
        url.BASEURL = ipState == 1 ? "http://prod.example"
                : ipState == 3 ? String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", "http://test.example"))
                : "http://test.example";
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test.example/dist/#"));
        // Runs only after both base addresses are assigned, so it sees the chosen server.
        url.setAttributeValue();
        MySelfService.getInstance(this).getAppConfig(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Any other code, such as 1, is ignored and the earlier config stays in place.
                if (!"0".equals(String.valueOf(map.get("code")))) return;
                HashMap config = (HashMap) map.get("data");
                // The logo is saved only when the reply has one, so a reply without it keeps the
                // logo saved earlier.
                if (config.get("DENGLU_LOGO") != null) {
                    SharedPreferencesUtils.put(AppApplication.this, "DENGLU_LOGO", config.get("DENGLU_LOGO"));
                }
                USER_CONFIG = config;
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }
}
