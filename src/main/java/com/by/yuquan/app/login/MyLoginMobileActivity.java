/*
 * Both buttons first validate the number. The code button requests an SMS code, while the login
 * button also requires a code and then binds or logs in. One Answer handles the reply: a bind
 * saves through saveBinding, with a session only when a WeChat token came in, and a login saves
 * the session. Either way the screen then closes.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;

import java.util.HashMap;

/**
 * Login with a phone number and the code sent to it. With isBind it binds the number instead: to
 * the account of WxIntoToken when given, else to the logged-in account.
 */
public class MyLoginMobileActivity extends BaseActivity {
    private EditText etMobile;
    private EditText etCode;
    private boolean isBind;
    private String wxIntoToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_mobile);
        // Read once at creation; the title and the submit path both follow it.
        isBind = getIntent().getBooleanExtra("isBind", false);
        wxIntoToken = getIntent().getStringExtra("WxIntoToken");
        setTitleName(isBind ? "绑定手机号" : "手机号登录");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String mobile = etMobile.getText().toString().trim();
        // Accepts 11 digits starting with 1, such as 13800000000; anything else stops both
        // actions.
        if (!mobile.matches("1\\d{10}")) {
            ToastUtils.showCenter(this, "请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.btn_get_code) {
            // The reply reaches the Answer through a lifecycle-aware listener tied to this
            // activity.
            LoginService.getInstance(this).sendCode(mobile, new OnLoadLifefulListener<>(new Answer(this) {
                @Override
                public void done(HashMap data) {
                    ToastUtils.showCenter(MyLoginMobileActivity.this, "验证码已发送");
                }
            }, this));
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(this, "请输入验证码");
            return;
        }
        Answer answer = new Answer(this) {
            @Override
            public void done(HashMap data) {
                if (isBind) {
                    // True only when a WeChat token came in, so binding to the logged-in account
                    // passes false.
                    LoginService.getInstance(MyLoginMobileActivity.this).saveBinding(MyLoginMobileActivity.this, data, wxIntoToken != null);
                } else {
                    LoginService.getInstance(MyLoginMobileActivity.this).saveSession(MyLoginMobileActivity.this, data);
                }
                // Closes after either path, handing control back to the caller.
                finish();
            }
        };
        if (isBind) {
            // A missing token is sent as an empty string, which binds the number to the logged-in
            // account.
            LoginService.getInstance(this).bindMobile(mobile, code, wxIntoToken == null ? "" : wxIntoToken, new OnLoadLifefulListener<>(answer, this));
        } else {
            LoginService.getInstance(this).mobileLogin(mobile, code, new OnLoadLifefulListener<>(answer, this));
        }
    }
}
