/*
 * Builds a screen that shows the app's version name, runs an update check as soon as its view is
 * created, and opens agreement pages. The check reports back through a Handler, and the message
 * code decides the text of isupdate_app_txt. Later, updateApp reads that same label, so the label
 * text serves as the shared state between the automatic check and the manual tap. The three
 * agreement click handlers follow one pattern: a ClickUtils gate, then an AboutAgreementActivity
 * intent that carries a string type.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

/**
 * des:关于我们
 */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    private Handler handler;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and then bound, so every @BindView field is set before initView
        // uses it. The binding is kept in the inherited unbinder field.
        mView= inflater.inflate(R.layout.aboutfragment_layout,null);
        unbinder= ButterKnife.bind(this, mView);
        // Must follow the bind call, because initView dereferences version and rl_version.
        initView();
        try{
            initHandler();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs after initHandler so the check has a handler to post its result to; false is passed
        // here, while the manual check in updateApp passes true.
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);

        return mView;
    }

    private void initHandler() throws Exception{
        handler=new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try{
                    // Only codes 0 and 201 change the label; any other code leaves it as it was.
                    // Returning false lets the Handler also run its own handleMessage.
                    switch (msg.what){
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;

                    }

                }catch (Exception e){

                }
                return false;
            }
        });
    }

    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        //版本号显示专用
        rl_version.setOnClickListener(v->{
            // Html.fromHtml turns the br tag into a line break, so String.valueOf yields two plain
            // lines: the version name and AppUtils.getAppVersion(). The callback dismisses the
            // dialog only when confirm is false.
            CommomDialog dialog=new CommomDialog(getContext(),R.style.dialog, String.valueOf(Html.fromHtml("App版本："+AppUtils.getVerName(getContext())+"<br/>接口版本："+AppUtils.getAppVersion())),(dialog1, confirm)->{
                if(!confirm){
                    dialog1.dismiss();
                }
            }).setTitle("");
            dialog.isShowCancel(View.GONE);
            dialog.show();
        });

    }

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce(){
        // When ClickUtils does not accept the click, nothing is started.
        if (!ClickUtils.isClickAccepted())return;
        Intent intent=new Intent(getContext(), AboutAgreementActivity.class);
        // The three agreement handlers differ only in this extra: "1" here, "3" in jiaoyixieyi and
        // "2" in userxieyi.
        intent.putExtra("type","1");
        startActivity(intent);
    }

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi(){
        if (!ClickUtils.isClickAccepted())return;
        Intent intent=new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type","3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi(){
        if (!ClickUtils.isClickAccepted())return;
        Intent intent=new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type","2");
        startActivity(intent);
    }


    @OnClick(R.id.updateApp)
    public void updateApp(){
        if (!ClickUtils.isClickAccepted())return;
        // The decision rests on the label text, not on a stored flag. Only when the earlier check
        // has set the case-0 text does a tap start updateApp(true, null). If no result has arrived
        // yet, or the result was 201, the tap does nothing.
        String checkisupdatetxt=String.valueOf(isupdate_app_txt.getText());
        if("发现新版本".equals(checkisupdatetxt)){
            // Passes null, so no result from this call reaches this fragment's handler or label.
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }


}
