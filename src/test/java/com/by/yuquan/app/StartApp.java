/*
 * Starts the whole app on Robolectric against a fresh backend. The server setting is saved, the
 * application is started and awaited until it has loaded its user config, and then the launcher is
 * built and its visible text and the screen it opened are printed.
 */
package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example: Robolectric plays the device. It starts the backend stand-in on
 * 127.0.0.1, points the app at it as the server setting does, starts the launcher and prints what
 * its screen shows. Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn(0);
        Application app = RuntimeEnvironment.getApplication();
        // Both values are written before app.onCreate, so the application starts against this
        // backend.
        SharedPreferencesUtils.put(app, "ip_state", 3);
        SharedPreferencesUtils.put(app, "ip_zdy_url", "http://127.0.0.1:" + backend.port());
        app.onCreate();
        // Waits until the application has stored USER_CONFIG, so the launcher starts only after
        // the configuration request has been answered.
        TestBackend.waitFor(() -> AppApplication.USER_CONFIG != null);
        Activity launcher = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        System.out.println("== " + launcher.getClass().getSimpleName());
        print(launcher.getWindow().getDecorView());
        System.out.println("== it opened: " + shadowOf(app).getNextStartedActivity().getStringExtra("fragment"));
        backend.stop();
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children; buttons print too,
        // since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
