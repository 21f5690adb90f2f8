/*
 * Shows two privacy switches and keeps them in step with a server through MySelfService. On create
 * the screen binds its views, makes a Handler on the main thread, then fetches the current
 * settings and sets each switch from them. Each click on a switch records its new state and sends
 * it with a type of "user" or "order". If the server does not answer with code "0", or the call
 * fails, the switch is put back to the opposite of the sent state. Every response is handed to the
 * Handler before it touches a switch, so view changes run on the main thread.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 隐私设置类
 */
public class PrivacySettingsActivity extends BaseActivity {
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    /**
     * Created in initView on the main thread; initView runs before dealData, so the Handler exists
     * before any response can arrive.
     */
    private Handler handler;
    /**
     * These mirror the two switches, with true meaning checked; they are set from the server's
     * values, from clicks, and on revert.
     */
    private boolean userIsTrue=false;
    private boolean orderIsTrue=false;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Binding must follow setContentView, because the lookup searches the window's views for
        // both switches.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler=new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this)
                .getPrivacySettings(
                        new OnLoadLifefulListener<>(
                                new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(final HashMap msg) {

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try{
                                                    // A null or empty reply leaves both switches as they
                                                    // are. Any exception while reading the reply, such
                                                    // as a missing or non-map "data" entry, is caught
                                                    // and printed and stops the update at that point.
                                                    if (msg==null||msg.size()<=0)
                                                        return;
                                                    HashMap map= (HashMap) msg.get("data");
                                                    // String.valueOf turns a missing key into "null", so
                                                    // only an exact "1" is treated differently from the
                                                    // rest.
                                                    String userIf=String.valueOf(map.get("if_show_user"));
                                                    String orderIf=String.valueOf(map.get("if_show_order"));
                                                    // A switch is checked for any value other than "1":
                                                    // if_show_user "1" gives false (unchecked), while
                                                    // "0" or a missing key gives true (checked).
                                                    userIsTrue=!"1".equals(userIf);
                                                    sbIosGrxxyc.setChecked(userIsTrue);
                                                    orderIsTrue=!"1".equals(orderIf);
                                                    sbIosDdyc.setChecked(orderIsTrue);
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    }

                                    @Override
                                    public void fail(HashMap msg) {

                                    }
                                }, this));


    }
    /**
     * Sends one switch's new state; a refused or failed save reverts it. On revert, type "user"
     * selects the sbIosGrxxyc switch and any other type selects sbIosDdyc.
     */
    private void requestSetResult(final String type, final boolean isCheck) {
        MySelfService.getInstance(this)
                .setPrivacySettings(
                        type,isCheck,
                        new OnLoadLifefulListener<>(
                                new OnLoadListener<HashMap>() {
                                    @Override
                                    public void success(final HashMap msg) {

                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A null or empty reply returns before the code
                                                // check, so the switch keeps its new state.
                                                if (msg==null||msg.size()<=0)
                                                    return;
                                                // String.valueOf turns a missing code into "null",
                                                // which is not "0", so it counts as a refusal.
                                                String code=String.valueOf(msg.get("code"));
                                                // Example: with isCheck true and code "1", the toast
                                                // shows and the switch goes back to false; code "0"
                                                // leaves the new state in place.
                                                if (TextUtils.isEmpty(code)||!"0".equals(code)){
                                                    ToastUtils.showCenter(PrivacySettingsActivity.this,"设置失败,请重试");
                                                    // revert the switch to the state before the failed request
                                                    if (type.equals("user")){
                                                        userIsTrue=!isCheck;
                                                        sbIosGrxxyc.setChecked(userIsTrue);
                                                    }else {
                                                        orderIsTrue=!isCheck;
                                                        sbIosDdyc.setChecked(orderIsTrue);
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    // A failed call is not saved either, so it takes a refusal's
                                    // message and revert.
                                    @Override
                                    public void fail(HashMap msg) {
                                        HashMap refused = new HashMap();
                                        refused.put("code", "");
                                        // success posts through the Handler, so this revert also
                                        // runs on the main thread; the empty code makes
                                        // TextUtils.isEmpty true and takes the refusal branch.
                                        success(refused);
                                    }
                                }, this));


    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                // The checked state is read at click time and stored in the mirror field before it
                // is sent, so a later revert inverts this same value.
                userIsTrue=sbIosGrxxyc.isChecked();
                requestSetResult("user",userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue=sbIosDdyc.isChecked();
                requestSetResult("order",orderIsTrue);
                break;
        }
    }
}
