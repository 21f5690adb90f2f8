/*
 * Opens each web screen with the same url extra and checks through the WebView's shadow that this
 * url was loaded. The shadow fetches nothing, so the test calls the WebChromeClient's
 * onReceivedTitle by hand and expects title_name to show the given title. pageTitled holds the
 * checks shared by both screens.
 */
package com.by.yuquan.app.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Both web page screens load extra "url" and take the page's title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("url", "http://127.0.0.1:1/page")).setup().get();
    }

    private static void pageTitled(Activity screen, WebView inner) {
        assertEquals("http://127.0.0.1:1/page", shadowOf(inner).getLastLoadedUrl());
        shadowOf(inner).getWebChromeClient().onReceivedTitle(inner, "活动页");
        assertEquals("活动页", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void x5PageLoadsAndTakesItsTitle() {
        Activity screen = open(AutoTitleWebViewActivity1.class);
        // The X5 WebView wraps a platform WebView, reached through getView, and that inner view is
        // the one the shadow records.
        pageTitled(screen, (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.webView)).getView());
    }

    @Test
    public void androidPageLoadsAndTakesItsTitle() {
        Activity screen = open(AutoTitleWebViewActiuvity.class);
        pageTitled(screen, screen.findViewById(R.id.webView));
    }
}
