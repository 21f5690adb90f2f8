/*
 * Opens web pages in an X5 WebView whose title bar follows the page: openPage builds the full
 * address from a route, and onCreate loads the "url" extra. Other screens reach their web pages
 * either through openPage or by passing a full address.
 */
package com.by.yuquan.app.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.Url;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page of extra "url" in the X5 WebView, titled with the page's own title.
 */
public class AutoTitleWebViewActivity1 extends BaseActivity {
    /** Opens a page of the web site: route is its path after BASE_HTML_URL. */
    public static void openPage(Context context, String route) {
        // For example, route "/upgrade" loads BASE_HTML_URL + "/upgrade"; BASE_HTML_URL is read at
        // the time of the call.
        context.startActivity(new Intent(context, AutoTitleWebViewActivity1.class).putExtra("url", Url.getInstance().BASE_HTML_URL + route));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_x5);
        // The title stays empty until onReceivedTitle replaces it with the loaded page's title.
        setTitleName("");
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleName(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
    }
}
