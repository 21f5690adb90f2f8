/*
 * Lets the user choose which server base URL and H5 page URL the app uses, from three options, and
 * applies the choice to the shared Url instance. initView shows the saved H5 URL and checks the
 * box for the saved option; that box's listener loads the option's URL into service_url and sets
 * IPSTATE. On submit, Url's two fields are overwritten, and the option and H5 URL are saved to
 * SharedPreferences. For option 3 the edited service URL is saved as well. The three boxes are
 * kept as a group by hand: checking one unchecks the other two.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

public class SettingIpActivity extends BaseActivity {
    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.serviceUrl)
    public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    /**
     * These start from the current URLs. A checkbox checked in initView overwrites service_url.
     */
    private String service_url = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;
    /**
     * 1, 2 and 3 stand for the zhengshi, ceshi and zidingyi boxes; initView replaces this with the
     * stored "ip_state", or with 2 when none is stored.
     */
    private int IPSTATE = 2;



    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");

        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts. Unchecking runs no code, so after a box is tapped off,
                // service_url and IPSTATE keep its values. The setChecked(false) calls below fire
                // the other listeners with false, which do nothing, so the calls do not loop.
                if (isChecked) {
                    service_url = "http://prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_url = "http://test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);


                    // The saved zidingyi URL, or the fallback when none is saved, fills both the
                    // text box and service_url.
                    String zdy = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://test.example"));
                    serviceUrl.setText(zdy);
                    service_url = zdy;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });


        String h5url_sp = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_h5_url", "http://test.example/dist/#"));
        h5Url.setText(h5url_sp);

        // The saved value is cast to Integer; a value other than 1, 2 or 3 matches no case below,
        // which leaves the boxes as the layout set them.
        IPSTATE = (Integer) SharedPreferencesUtils.get(SettingIpActivity.this, "ip_state", 2);


        // Checking a box here runs its listener, which sets service_url and IPSTATE again.
        switch (IPSTATE) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }

    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // A click that ClickUtils does not accept returns before anything is written.
        if (!ClickUtils.isClickAccepted())
            return;
        Url.getInstance().BASEURL = service_url;
        // Appending to an empty string turns the Editable into its text, so whatever is in the H5
        // box is used as it stands.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";

        // ip_state and ip_h5_url are saved on every submit, while ip_zdy_url is saved below only
        // for option 3.
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(SettingIpActivity.this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);




        // For the custom option, the text now in the box overrides service_url. Edits made after
        // checking the box are therefore applied and saved.
        if (IPSTATE == 3) {
            Url.getInstance().BASEURL = serviceUrl.getText() + "";
            SharedPreferencesUtils.put(SettingIpActivity.this, "ip_zdy_url", Url.getInstance().BASEURL);
        }
        // Called last, once BASEURL and BASE_HTML_URL both hold their final values.
        Url.getInstance().setAttributeValue();

        Toast.makeText(SettingIpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
