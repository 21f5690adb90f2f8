/*
 * Shows the user's profile, app version and cache size, read through UserSettings and redrawn on
 * every resume, and sends each row to its screen or action. If no token is saved at creation, it
 * opens the login screen on top of itself. Editing a name passes showUser as the refresh callback.
 * The WeChat number screen reports back through onActivityResult with result code 2.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.login.MyLoginSelectFragment;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.JsonObject;

/**
 * The settings screen that the app starts with; without a saved session it opens the login
 * screen.
 */
public class MySettingMainActivity extends BaseActivity {
    ImageView ivUserLogo;
    TextView tvNickname;
    TextView tvUserid;
    TextView tvRealname;
    TextView tvWeixinNumber;
    TextView tvVersionValue;
    TextView tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_main);
        // Binding comes after setContentView so that the bound views exist.
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        // A missing token defaults to empty and also opens the login screen, which covers this
        // activity without closing it.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(FragmentHostActivity.intent(this, MyLoginSelectFragment.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile can change on other screens, such as login or binding, so it is redrawn on
        // each resume rather than once.
        showUser();
    }

    private void showUser() {
        JsonObject user = UserSettings.user(this);
        Glide.with(this).load(UserSettings.text(user, "avatar")).into(ivUserLogo);
        tvNickname.setText(UserSettings.text(user, "nickname"));
        String uid = UserSettings.text(user, "uid");
        tvUserid.setText(uid);
        // With no uid, the uid row and its divider are hidden together.
        rl_userid.setVisibility(TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE);
        rl_userid_line.setVisibility(TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE);
        tvRealname.setText(UserSettings.text(user, "realname"));
        tvWeixinNumber.setText(UserSettings.text(user, "wx_number"));
        tvVersionValue.setText(AppUtils.getVerName(this));
        // The cache size is recomputed on every resume.
        tvCacheValue.setText(UserSettings.cacheSize(this));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                // The server chosen on that screen is read by AppApplication at startup.
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_nickname:
                // Passes showUser so the screen can be redrawn with the edited value.
                UserSettings.edit(this, "修改昵称", "nickname", this::showUser);
                break;
            case R.id.rl_realname:
                UserSettings.edit(this, "修改真实姓名", "realname", this::showUser);
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                // Uses request code 1, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(this, WeixNumberActivity.class), 1);
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(FragmentHostActivity.intent(this, CustomerServiceFragment.class));
                break;
            case R.id.rl_version:
                startActivity(FragmentHostActivity.intent(this, AboutFragment.class));
                break;
            case R.id.tv_clear:
                UserSettings.clearCache(this);
                // The size is read again right after clearing, so the label shows the new figure.
                tvCacheValue.setText(UserSettings.cacheSize(this));
                break;
            case R.id.exit_login:
                UserSettings.logout(this);
                break;
            case R.id.rl_address:
                AutoTitleWebViewActivity1.openPage(this, "/address");
                break;
            case R.id.rl_notice:
                AutoTitleWebViewActivity1.openPage(this, "/notice");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with a non-empty wx_number updates the label; any other result leaves
        // the old text until the next resume.
        if (resultCode == 2 && data != null && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            tvWeixinNumber.setText(data.getStringExtra("wx_number"));
        }
    }

    /**
     * The rows are handled by onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
    }
}
