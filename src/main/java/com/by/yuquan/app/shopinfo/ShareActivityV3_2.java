/*
 * ShareActivity_2 with its own layout and three auto-send rows. A tap on one of their ids goes to
 * ShopJingDongInfoactivity.autoSend, which opens the matching web page, and every other tap goes
 * on to the parent's handler.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The share screen that the goods detail opens: ShareActivity_2 with the auto-send buttons.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    LinearLayout share_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;
    LinearLayout fadan_layout;

    @Override
    protected int layoutId() {
        return R.layout.activity_share_v3_2;
    }

    @Override
    public void shareLayoutClick(View view) {
        switch (view.getId()) {
            case R.id.auto_send_paidui_layout:
            case R.id.auto_send_chadui_layout:
            case R.id.auto_send_pyq_layout:
                ShopJingDongInfoactivity.autoSend(this, view.getId());
                break;
            // Any other id, such as the share rows, keeps the parent's behaviour.
            default:
                super.shareLayoutClick(view);
        }
    }
}
