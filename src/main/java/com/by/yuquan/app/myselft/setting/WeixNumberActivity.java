/*
 * Edits the wx_number value kept in the "USERINFO" JSON that SharedPreferencesUtils stores.
 * initView loads that JSON into USERINFO and fills the field with the number. submit sends a
 * non-empty number through MySelfService.changeUserInfo. A reply with code "0" triggers the
 * handler, which writes the trimmed number into USERINFO, saves it, records it in backWeiXinNumber
 * and finishes. finish always returns result code 2 with a wx_number extra, and that extra is
 * empty unless a save succeeded on this screen.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;//微信号
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;//清除EditText框
    /**
     * Parsed user info. Keys other than wx_number are carried through unchanged when the object is
     * saved again.
     */
    private JsonObject USERINFO;
    private Handler handler;

    /**
     * Starts empty, so leaving the screen without a successful save sends an empty wx_number back.
     */
    private String backWeiXinNumber = "";
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
        // Created in onCreate on the UI thread, so its callback runs there. Any message, whatever
        // its what value, runs the save and the finish.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this,"\u5fae\u4fe1\u53f7\u4fee\u6539\u6210\u529f");
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                WeixNumberActivity.this.finish();
                // Returning false lets Handler.handleMessage run as well, and it does nothing
                // here.
                return false;
            }
        });
    }


    /**
     * 初始化View
     */
    private void initView() {
        // 获取存储在sp中的用户信息
        String USERINFOSTR = String.valueOf(SharedPreferencesUtils.get(WeixNumberActivity.this, "USERINFO", ""));
        try {
            // A stored value that is not a JSON object throws here and initView returns early,
            // which leaves the title unset and no text watcher attached.
            USERINFO = new Gson().fromJson(USERINFOSTR, JsonObject.class);
            // Nothing stored parses to null: start from empty user info.
            if (USERINFO == null) USERINFO = new JsonObject();
        } catch (Exception e) {
            return;
        }
        this.setTitleName("\u5fae\u4fe1\u53f7");
        // get returns a JsonElement, and a string element prints with its quotes, which replace
        // strips, so {"wx_number":"abc"} gives abc. A missing key becomes the text "null" through
        // String.valueOf, and the check below skips it.
        String wx_number = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if(!"null".equals(wx_number)) {
            // This runs before the watcher is added, so the prefilled text does not change the
            // visibility of clearEdit.
            weixNumber.setText(wx_number);
        }
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field holds text.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit(){
        // The untrimmed text is sent, while the handler stores the trimmed text. A field holding
        // only spaces passes the empty check.
        final String newWeiNumber = weixNumber.getText().toString();
        if(TextUtils.isEmpty(newWeiNumber)){
            Toast.makeText(this, "\u5fae\u4fe1\u53f7\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new number is the sixth argument and the other five are empty strings.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", newWeiNumber,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap dataModel) {
                        // Only code "0" is a save. It hands off to the handler, which does the
                        // saving and finishing on the thread it was created on.
                        if ("0".equals(String.valueOf(dataModel.get("code")))) handler.sendEmptyMessage(0);
                        else fail(dataModel);
                    }

                    // A refusal or a failed call shows a message and leaves the screen open.
                    @Override
                    public void fail(HashMap errorMsg) {
                        runOnUiThread(() -> ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改失败"));
                    }
                },this));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number",backWeiXinNumber);
        // Set on every finish, including back navigation, so the caller can tell a save from a
        // cancel only by the extra.
        setResult(2,intent);
        super.finish();
    }
}
