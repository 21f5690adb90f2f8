/*
 * Shows the logged-in user's saved profile and binding state, and sends each settings action to
 * another screen, a web page or UserSettings. onResume redraws everything from the saved USERINFO.
 * It then lets UserSettings.bindWxBack finish a pending WeChat binding, which redraws again once
 * the backend's user has been saved. Nickname and real-name edits go through UserSettings.edit,
 * which saves the returned user and calls showUser as its follow-up. The WeChat number comes back
 * from WeixNumberActivity through onActivityResult.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.google.gson.JsonObject;

/**
 * The older settings screen: the user's fields and bindings, and the same actions as
 * MySettingMainActivity.
 */
public class SettingMainActivity extends BaseActivity {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView userid;
    TextView nicheng_text;
    TextView wxNumber_text;
    ImageView user_logo;
    TextView totalcachesize;
    TextView weixin_right_txt;
    RelativeLayout bingding_mobile_layout;
    TextView bingding_mobile_txt;
    TextView bingding_zfb_txt;
    TextView zfbNumber_text;
    TextView weixin_binding_right_txt;
    TextView versionName;
    TextView taobao_shouquan;
    TextView realname_label;
    TextView realname_text;
    TextView changeRealname;
    RelativeLayout setting_ip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        right_text.setText("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved user is drawn at once, before bindWxBack; if a WeChat code is pending, the
        // redraw passed to bindWxBack runs again after the answer is saved.
        showUser();
        UserSettings.bindWxBack(this, this::showUser);
    }

    /**
     * Every value is read fresh from USERINFO through UserSettings, so a missing key shows as
     * empty text rather than failing. Binding rows use UserSettings.bound, where an empty value or
     * "0" reads "未绑定" and anything else "已绑定".
     */
    private void showUser() {
        JsonObject user = UserSettings.user(this);
        Glide.with(this).load(UserSettings.text(user, "avatar")).into(user_logo);
        userid.setText(UserSettings.text(user, "uid"));
        nicheng_text.setText(UserSettings.text(user, "nickname"));
        wxNumber_text.setText(UserSettings.text(user, "wx_number"));
        String mobile = UserSettings.text(user, "mobile");
        // An empty mobile, e.g. a WeChat-only account with mobile "", shows "未绑定" instead of a
        // blank row.
        bingding_mobile_txt.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        bingding_zfb_txt.setText(UserSettings.bound(user, "alipay"));
        zfbNumber_text.setText(UserSettings.text(user, "alipay"));
        weixin_binding_right_txt.setText(UserSettings.bound(user, "wx_openid"));
        taobao_shouquan.setText(UserSettings.bound(user, "tb_auth"));
        realname_text.setText(UserSettings.text(user, "realname"));
        versionName.setText(AppUtils.getVerName(this));
        // The cache size is measured again on every redraw by walking the cache directory.
        totalcachesize.setText(UserSettings.cacheSize(this));
    }

    public void onEditBtnClick() {
        AutoTitleWebViewActivity1.openPage(this, "/edit");
    }

    public void setMobile() {
        startActivity(new Intent(this, MyLoginMobileActivity.class).putExtra("isBind", true));
    }

    public void chagedPhone() {
        // Changing the phone takes the same binding path as setting it for the first time.
        setMobile();
    }

    public void changeNickname() {
        // The title is only the dialog's title; "nickname" is both the USERINFO key the dialog
        // prefills from and the field UserSettings.edit sends.
        UserSettings.edit(this, "修改昵称", "nickname", this::showUser);
    }

    public void changeRealname() {
        UserSettings.edit(this, "修改真实姓名", "realname", this::showUser);
    }

    public void onSettingIPClick(View view) {
        startActivity(new Intent(this, SettingIpActivity.class));
    }

    public void checkappupdate() {
        UpdateAppUtil.getInstance(this).updateApp(true, null);
    }

    public void clearMemory() {
        // The size is read after clearing, so it shows what is left, including any file that could
        // not be deleted.
        UserSettings.clearCache(this);
        totalcachesize.setText(UserSettings.cacheSize(this));
    }

    public void exitLoginClick() {
        // logout starts the login screen on top; this activity is not finished here.
        UserSettings.logout(this);
    }

    public void addWeiNumber() {
        // The request code is not checked in onActivityResult; only the result code and the
        // returned number matter there.
        startActivityForResult(new Intent(this, WeixNumberActivity.class), 1);
    }

    public void setPrivacy() {
        startActivity(new Intent(this, PrivacySettingsActivity.class));
    }

    public void bindingWX() {
        // Only the WeChat request is sent here; the returned code is bound in the next onResume
        // through bindWxBack.
        UserSettings.bindWx(this);
    }

    public void bindingZFB() {
        AutoTitleWebViewActivity1.openPage(this, "/alipay");
    }

    public void taobaorenzheng() {
        AutoTitleWebViewActivity1.openPage(this, "/taobao_auth");
    }

    public void settingMsgRemind() {
        AutoTitleWebViewActivity1.openPage(this, "/notice");
    }

    public void myLabelClick() {
        AutoTitleWebViewActivity1.openPage(this, "/label");
    }

    public void chagedPWD() {
        AutoTitleWebViewActivity1.openPage(this, "/password");
    }

    public void setTransactionPWD() {
        AutoTitleWebViewActivity1.openPage(this, "/pay_password");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a non-empty "wx_number" extra changes the label; the saved
        // USERINFO is not touched here.
        if (resultCode == 2 && data != null && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            wxNumber_text.setText(data.getStringExtra("wx_number"));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
