/*
 * Shows customer-service details fetched from MySelfService and lets the user copy the
 * service_weixin text and open another app's launcher screen. onCreateView only inflates and
 * binds; onViewCreated then creates the Handler, sets the title and starts the request. The
 * response's "data" map arrives as message code 0, and the handler fills the time and
 * service_weixin labels from its openday, opentime and wechat keys. fuzhi and onBtnGoAddClicked
 * both call copyAndGoWx; onBtnGoAddClicked and onIvCloseWinClicked also hide rlPartA.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {

    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initData, because the success callback calls handler.sendMessage and
        // would find a null handler otherwise.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }


    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isClickAccepted()) return;
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Not gated by ClickUtils; hiding a view that is already gone has no further effect.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isClickAccepted()) return;
        copyAndGoWx();
        // Reached only if copyAndGoWx returns without throwing.
        rlPartA.setVisibility(View.GONE);
    }

    //微信复制公众号-并跳转公众号

    private void copyAndGoWx() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("text", service_weixin.getText().toString()));
        Intent weixinIntent = new Intent();
        // An explicit component opens the target by package and class name, and
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task. If that package is not installed,
        // startActivity throws ActivityNotFoundException.
        ComponentName cop = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");

        weixinIntent.setAction(Intent.ACTION_MAIN);
        weixinIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        weixinIntent
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        weixinIntent.setComponent(cop);

        startActivity(weixinIntent);

    }


    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    // msg.obj is the raw "data" value, cast to HashMap. A missing key passes
                    // through String.valueOf as "null"; for example, with no opentime key, the
                    // time line ends in " null".
                    HashMap map = (HashMap) msg.obj;
                    String openday = String.valueOf(map.get("openday"));
                    String opentime = String.valueOf(map.get("opentime"));
                    String wechat = String.valueOf(map.get("wechat"));
                    service_time.setText("服务时间：" + openday + " " + opentime);
                    service_weixin.setText(wechat);
                }
                // Returning false lets the Handler's own handleMessage also run.
                return false;
            }
        });
    }

    private void initData() {
        // fail is empty, so after a failed request the labels keep their layout text.
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // A response without "data" sends no message and leaves both labels unchanged.
                if (msg.get("data") != null) {
                    // Passing the result through the Handler runs the label updates on the thread
                    // that created it, which is the thread that ran onViewCreated.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = msg.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, CustomerServiceFragment.this));
    }
}
