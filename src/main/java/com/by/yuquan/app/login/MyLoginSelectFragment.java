/*
 * Shows a login-choice screen that offers WeChat or phone login and runs the WeChat login result
 * through to a stored session. onViewCreated first resets the JPush helper's context. initView
 * then applies the phone-login config and the saved agreement choice, and jumps to mobile login
 * when WeChat is not installed. dealData loads an optional configured background picture. A WeChat
 * tap sends an auth request, and onResume later reads the static result left in WXEntryActivity
 * and sends its code to LoginService. On success the user data goes to SharedPreferences, push
 * tags and alias are set, and the user is sent to phone binding if needed. The shared
 * isWeiXinLogining flag keeps a second request from starting while one is pending.
 */
package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.share.sharewx.ShareUtils;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 微信登录和手机登录界面
 */
public class MyLoginSelectFragment extends BaseFragment {
    /**
     * Filled by MyLoginSelectFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and
     * set back to null by its unbind.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rl_phone_login)
    RelativeLayout rlPhoneLogin;
    @BindView(R.id.rl_wx_login)
    RelativeLayout rlWxLogin;
    @BindView(R.id.cb_login_check)
    CheckBox cbLoginCheck;
    @BindView(R.id.tv_login_check)
    TextView tvLoginCheck;
    @BindView(R.id.tv_yhxy)
    TextView tvYhxy;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.tv_login_bottom_text)
    TextView tvLoginBottomText;
    @BindView(R.id.other_login_layout)
    LinearLayout other_login_layout;
    @BindView(R.id.ll_login_bottom)
    LinearLayout ll_login_bottom;
    /**
     * Created in initView on the main thread, so runnables posted to it run on the main looper;
     * the login-success work uses it to touch views and start activities.
     */
    private Handler handler;
    /**
     * Time of the last accepted tap for each button, used for a 1000 ms throttle; 0 lets the first
     * tap through because currentTimeMillis is far above 1000.
     */
    private long mLastPhoneClickTime = 0;
    private long mLastWxClickTime = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The inflater is given a null parent, so the root's layout_ attributes are not resolved
        // against the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_login_select_layout_new, null);
        // Binds the @BindView fields and routes clicks to onViewClicked; the returned Unbinder is
        // kept in unbinder.
        unbinder = ButterKnife.bind(this, view);
        // A recreated view starts with the WeChat button usable again.
        isWeiXinLogining = false;
        return view;
    }

    //微信登录是否显示
    private boolean isWxLogin = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Gives the shared JPush helper this fragment's current context before any one-tap login
        // call is made from this screen.
        JpushLoginUtils.getInstance(getContext()).resetContext(getContext());
        initView();
        dealData();
    }

    private void initView() {
        handler = new Handler();
        if (AppApplication.USER_CONFIG != null) {
            // IS_PHONE_LOGIN "0" makes the bottom bar INVISIBLE; it keeps its space but takes no
            // taps, so the user cannot switch buttons.
            if ("0".equals(AppApplication.USER_CONFIG.get("IS_PHONE_LOGIN"))) {
                ll_login_bottom.setVisibility(View.INVISIBLE);
            }
        }
        // String.valueOf copes with whatever type was stored; only "1" pre-checks the agreement
        // box, and the default "0" leaves it unchecked.
        if ("1".equals(String.valueOf(SharedPreferencesUtils.get(getContext(), "isAgree", "0")))) {
            cbLoginCheck.setChecked(true);
        }
        // Without the WeChat package, this screen is skipped: mobile login opens with isAllowJump
        // and isBind false, and the host activity is finished.
        boolean appAvilible = Tools.isAppAvilible(getContext(), "com.tencent.mm");
        if (!appAvilible) {
            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
            intent.putExtra("isAllowJump", false);
            intent.putExtra("isBind", false);
            startActivity(intent);
            if (getActivity() != null)
                getActivity().finish();

        }
    }

    //处理数据
    private void dealData() {
        // The default logo is set first and stays visible unless DENGLU_LOGO holds a picture.
        ImageUtils.setBigImgBackground(getContext(), ivLogo, R.mipmap.logo);
        String bgPic = String.valueOf(SharedPreferencesUtils.get(getContext(), "DENGLU_LOGO", ""));
        if (!TextUtils.isEmpty(bgPic)) {
            ivLogo.setVisibility(View.GONE);
            // ivBg is made a square as wide as the screen; for example, a 1080 px wide display
            // gives 1080 x 1080.
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            ivBg.setLayoutParams(layoutParams);

            // A value containing "http" is loaded as a full URL; any other value, such as
            // "/img/a.png", is loaded as BASEURL + "/img/a.png". The decoded image is cached on
            // disk.
            if (bgPic.contains("http")) {
                Glide.with(getContext()).load(bgPic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            } else {
                Glide.with(getContext()).load(Url.getInstance().BASEURL + bgPic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivBg);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        // WXEntryActivity.resp and code are static and hold the last WeChat result. A login
        // request is sent only for type 1, errCode 0 and a non-empty code. Back without one
        // (cancelled, denied or no reply), the WeChat button works again.
        isWeiXinLogining = false;
        if (WXEntryActivity.resp != null) {
            if (WXEntryActivity.resp.getType() == ConstantsAPI.COMMAND_SENDAUTH &&
                    WXEntryActivity.resp.errCode == BaseResp.ErrCode.ERR_OK &&
                    !"".equals(WXEntryActivity.code)) {
                // Set again so that taps are ignored while the server call is pending; success and
                // fail both clear it.
                isWeiXinLogining = true;
                // Sends the WeChat code to the server; the listener is wrapped with this fragment.
                LoginService.getInstance(getContext()).myWxLogin(WXEntryActivity.code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        isWeiXinLogining = false;
                        // Only a response code of "0" goes on; any other code just clears the flag
                        // and leaves the screen as it is.
                        if ("0".equals(String.valueOf(map.get("code")))) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // A missing or wrongly typed data map throws here, and the
                                        // outer catch swallows it, so the activity is not
                                        // finished.
                                        final HashMap dataMap = (HashMap) map.get("data");
                                        final String mustBindMobile = String.valueOf(dataMap.get("mustBindMobile"));

                                        // When mustBindMobile is "1", nothing is stored locally
                                        // and the token is only handed on for binding. For "0" or
                                        // a missing key (which gives the string "null"), user
                                        // info, token, uid and mobile are saved and IM is started.
                                        if (!"1".equals(mustBindMobile)) {
                                            SharedPreferencesUtils.put(getContext(), "USERINFO", new Gson().toJson(dataMap));
                                            SharedPreferencesUtils.put(getContext(), "TOKEN", String.valueOf(dataMap.get("token")));
                                            SharedPreferencesUtils.put(getContext(), "USERID", String.valueOf(dataMap.get("uid")));
                                            SharedPreferencesUtils.put(getContext(), "MOBILE", String.valueOf(dataMap.get("mobile")));
                                            try {
                                                IMSdkUtils.initBYIm(getActivity());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        try {
                                            // A missing key gives "null", hence the check; a
                                            // non-numeric value throws NumberFormatException,
                                            // which is swallowed and leaves BIZID unchanged.
                                            String biz_id = String.valueOf(dataMap.get("biz_id"));
                                            if (!TextUtils.isEmpty(biz_id) && !"null".equals(biz_id)) {
                                                Url.getInstance().BIZID = Integer.valueOf(biz_id);
                                                Url.getInstance().setAttributeValue();
                                            }
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // Errors while setting push tags or the alias are
                                            // ignored, so login carries on.
                                            ArrayList<String> tags = (ArrayList<String>) dataMap.get("push_tags");
                                            JpushLoginUtils.getInstance(getContext()).setJpushTags(tags);
                                            JpushLoginUtils.getInstance(getContext()).setAlias(String.valueOf(dataMap.get("uid")));
                                        } catch (Exception e) {
                                        }
                                        // Saved whether or not binding is required; a missing
                                        // referrer is stored as the string "null".
                                        SharedPreferencesUtils.put(getContext(), "REFERRER", String.valueOf(dataMap.get("referrer")));
                                        final String mobile = String.valueOf(dataMap.get("mobile"));
                                        // Only an empty string from the server counts as no
                                        // mobile; a missing key becomes "null", which is not
                                        // empty, so no binding screen is opened.
                                        if (TextUtils.isEmpty(mobile)) {
                                            // One-tap binding is used when the device supports it
                                            // and PHONE_LOGIN_MODE is "1" or "2". The method
                                            // returns early, so the invitation post below is
                                            // skipped.
                                            if (JVerificationInterface.checkVerifyEnable(getActivity())
                                                    && AppApplication.USER_CONFIG != null
                                                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                                                    || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                                                JpushLoginUtils.getInstance(getContext()).bindPhone_jpush(mustBindMobile, String.valueOf(dataMap.get("token")));
                                                //本机认证关闭当前页面
                                                getActivity().finish();
                                                return;
                                            } else {
                                                // Falls back to the mobile screen in bind mode; when
                                                // binding is required, the login token is passed as
                                                // WxIntoToken.
                                                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                                //首次微信登陆进行绑定手机号
                                                if (!"1".equals(mustBindMobile)) {
                                                    intent.putExtra("isAllowJump", false);
                                                } else {
                                                    intent.putExtra("isAllowJump", false);
                                                    intent.putExtra("WxIntoToken", String.valueOf(dataMap.get("token")));
                                                }
                                                intent.putExtra("isBind", true);
                                                startActivity(intent);
                                            }
                                        }

                                        // Invitation data is posted only for users whose session
                                        // was stored above; the result is ignored.
                                        if (!"1".equals(mustBindMobile))
                                            MySelfService.getInstance(getContext()).postInvitationData(new OnLoadListener<HashMap>() {

                                                @Override
                                                public void success(HashMap map) {

                                                }

                                                @Override
                                                public void fail(HashMap map) {

                                                }
                                            });

                                        // Reached on every path without an early return, including
                                        // after starting the binding activity.
                                        getActivity().finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    public void fail(HashMap map) {
                        isWeiXinLogining = false;
                    }
                }, this));

                //刷新以后将code清空
                WXEntryActivity.code = "";
            }
        }
        super.onResume();
    }

    @OnClick({R.id.rl_phone_login,
            R.id.rl_wx_login,
            R.id.cb_login_check,
            R.id.tv_login_check,
            R.id.tv_yhxy,
            R.id.tv_ysxy,
            R.id.ll_login_bottom,
            R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login:
                long currentPhoneTime = System.currentTimeMillis();
                // Taps less than 1000 ms after the last accepted one are dropped. For example,
                // taps at t=5000 and t=5600 differ by 600, so the second is ignored; the timestamp
                // moves only when a tap is accepted.
                if (currentPhoneTime - mLastPhoneClickTime > 1000L) {
                    mLastPhoneClickTime = currentPhoneTime;
                    // Both login paths need the agreement box to be checked first.
                    if (!cbLoginCheck.isChecked()) {
                        Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // PHONE_LOGIN_MODE "0" goes straight to the mobile activity. "1" and "2"
                        // try one-tap verification and fall back to the mobile activity when it is
                        // unavailable. A null config or any other value also opens the mobile
                        // activity.
                        if (AppApplication.USER_CONFIG != null && "0".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (AppApplication.USER_CONFIG != null && "1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                            boolean loginSettingAvailable = JVerificationInterface.checkVerifyEnable(getActivity());
                            if (!loginSettingAvailable) {
                                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                                Log.d("jpush", "当前网络环境不支持认证");
                                return;
                            }
                            // The host activity is not finished here, unlike on the fallback
                            // paths.
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        } else if (AppApplication.USER_CONFIG != null && "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                            boolean loginSettingAvailable = JVerificationInterface.checkVerifyEnable(getActivity());
                            if (!loginSettingAvailable) {
                                Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                                return;
                            }
                            JpushLoginUtils.getInstance(getContext()).login_jpush();
                        } else {
                            Intent intent = new Intent(getContext(), MyLoginMobileActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
                }
                break;
            case R.id.rl_wx_login:
                // A WeChat request in flight blocks new ones until this screen resumes without an
                // accepted code, a server response arrives, the view is recreated or the fragment
                // is destroyed.
                if (isWeiXinLogining) return;
                long currentTime = System.currentTimeMillis();
                // Same 1000 ms throttle as the phone button, with its own timestamp.
                if (currentTime - mLastWxClickTime > 1000L) {
                    mLastWxClickTime = currentTime;
                    if (!cbLoginCheck.isChecked()) {
                        Toast toast = Toast.makeText(getContext(), "请先查看和同意《用户服务协议》和《隐私政策》", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        boolean isInstall = ShareUtils.getInstance(getContext()).isWeiXinAppInstall();
                        if (!isInstall) {
                            Toast toast = Toast.makeText(getContext(), "未安装微信", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }
                        // Set before sendReq and cleared in onResume when the user comes back
                        // without an accepted code.
                        isWeiXinLogining = true;
                        SendAuth.Req req = new SendAuth.Req();
                        // The scope asks WeChat for user-info authorisation, and the state string
                        // comes back with the response.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_xb_live_state";
                        ShareUtils.getInstance(getContext()).getWxapi().sendReq(req);
                    }
                }
                break;
            // The checkbox toggles itself, so nothing more is needed here.
            case R.id.cb_login_check:
                break;
            case R.id.tv_login_check:
                // Tapping the label toggles the box just as tapping the box does.
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy:
                Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
                // The two agreement links differ only in the type extra: "2" here and "1" for
                // tv_ysxy.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_ysxy:
                Intent intent1 = new Intent(getContext(), AboutAgreementActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.ll_login_bottom:
                toggleLoginButtons();
                break;
            default:
                break;
        }
    }

    private void toggleLoginButtons() {
        // When true, only the WeChat button shows and the label reads "其他登录方式"; when false, only
        // the phone button shows and the label reads "返回".
        isWxLogin = !isWxLogin;

        tvLoginBottomText.setText(isWxLogin ? "其他登录方式" : "返回");
        if (isWxLogin) {
            rlPhoneLogin.setVisibility(View.GONE);
            rlWxLogin.setVisibility(View.VISIBLE);
        } else {
            rlWxLogin.setVisibility(View.GONE);
            rlPhoneLogin.setVisibility(View.VISIBLE);
        }
    }


    //微信登录接口是否登录中
    private boolean isWeiXinLogining = false;

    @Override
    public void onDestroy() {
        // Cleared so that no pending state outlives the fragment.
        isWeiXinLogining = false;
        super.onDestroy();
    }

}
