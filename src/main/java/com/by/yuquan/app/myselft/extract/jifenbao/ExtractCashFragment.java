/*
 * Loads the user's cash summary when the view is created and fills it into the labels. Submitting
 * an amount calls withdraw, and its reply refreshes the same labels. The withdrawal history and
 * changing the Alipay account open web pages. Each backend reply passes through a listener tied to
 * this fragment.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;

import java.util.HashMap;

/**
 * Cash withdrawal to the user's Alipay account.
 */
public class ExtractCashFragment extends BaseFragment {
    LinearLayout right_text_layout;
    TextView right_text;
    TextView jifenbaoNum;
    TextView ketixian;
    TextView tixianzhong;
    ImageView zhifubao_logo;
    TextView zhifuName;
    TextView changedZhiFuType;
    TextView tixian_guize;
    TextView tishi_guize;
    TextView zhanghao;
    EditText tixian_edt;
    TextView jifenbaoNum_txt;
    TextView ketixian_txt;
    TextView tixianzhong_txt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout parameters come from the container.
        mView = inflater.inflate(R.layout.fragment_extract_cash, null);
        // Binding must come before right_text is used below, since that field is set by it.
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现记录");
        // Requested on every view creation, so returning to the fragment refreshes the figures.
        MySelfService.getInstance(getContext()).getCashInfo(new OnLoadLifefulListener<>(new Answer(getContext()) {
            @Override
            public void done(HashMap data) {
                show(data);
            }
        }, this));
        return mView;
    }

    /**
     * Shared by the summary reply and the withdraw reply, which must carry the same keys; any
     * missing key shows the text "null".
     */
    private void show(HashMap data) {
        jifenbaoNum.setText(String.valueOf(data.get("points")));
        ketixian.setText(String.valueOf(data.get("withdrawable")));
        tixianzhong.setText(String.valueOf(data.get("pending")));
        zhifuName.setText(String.valueOf(data.get("alipay_name")));
        zhanghao.setText(String.valueOf(data.get("alipay")));
        tishi_guize.setText(String.valueOf(data.get("rules")));
    }

    public void onAllClick() {
        // Copies the label's text, so the amount is the last withdrawable figure shown.
        tixian_edt.setText(ketixian.getText());
    }

    public void submit() {
        String amount = tixian_edt.getText().toString().trim();
        // Only emptiness is checked here; the format and limits of the amount are left to the
        // backend.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        MySelfService.getInstance(getContext()).withdraw(amount, new OnLoadLifefulListener<>(new Answer(getContext()) {
            @Override
            public void done(HashMap data) {
                show(data);
            }
        }, this));
    }

    public void right_text_layout() {
        AutoTitleWebViewActivity1.openPage(getContext(), "/withdraw_records");
    }

    public void changedZhiFuType() {
        AutoTitleWebViewActivity1.openPage(getContext(), "/alipay");
    }

    /**
     * Leads to the same web page as changedZhiFuType.
     */
    public void zhifuLayoutClick() {
        changedZhiFuType();
    }
}
