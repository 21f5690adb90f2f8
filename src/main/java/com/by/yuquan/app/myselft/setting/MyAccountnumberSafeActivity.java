/*
 * Shows the bound state of each account type, read from the user record UserSettings supplies, and
 * redraws it on every resume. Tapping a row starts binding: WeChat through UserSettings, the
 * mobile through the phone screen in bind mode, and the others through web pages.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.google.gson.JsonObject;

/**
 * Account safety: which of WeChat, Alipay, a mobile and Taobao are bound, and binding them.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    TextView tvWx;
    TextView tvZfb;
    TextView tvMobile;
    TextView tvTbAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accountnumber_safe);
        // Must follow setContentView so that the views exist to bind.
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a binding finished on another screen shows when the user comes
        // back.
        showUser();
        // Registered again on each resume, passing showUser as the refresh to run for a WeChat
        // bind result.
        UserSettings.bindWxBack(this, this::showUser);
    }

    private void showUser() {
        JsonObject user = UserSettings.user(this);
        tvWx.setText(UserSettings.bound(user, "wx_openid"));
        tvZfb.setText(UserSettings.bound(user, "alipay"));
        tvMobile.setText(UserSettings.bound(user, "mobile"));
        tvTbAuth.setText(UserSettings.bound(user, "tb_auth"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wx:
                UserSettings.bindWx(this);
                break;
            case R.id.rl_mobile:
                // No WxIntoToken extra is passed, so the number binds to the logged-in account.
                startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true));
                break;
            case R.id.rl_zfb:
                AutoTitleWebViewActivity1.openPage(this, "/alipay");
                break;
            case R.id.rl_tb_auth:
                AutoTitleWebViewActivity1.openPage(this, "/taobao_auth");
                break;
            case R.id.rl_pay_pwd:
                AutoTitleWebViewActivity1.openPage(this, "/pay_password");
                break;
            case R.id.rl_account_cancellation:
                AutoTitleWebViewActivity1.openPage(this, "/cancellation");
                break;
        }
    }

    /**
     * The rows are handled by onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }
}
