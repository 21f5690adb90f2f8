/*
 * Builds the share text from the parent's text plus up to four optional lines, and keeps the
 * select-all box in step with the image selection. show fills the labels from the goods map
 * through text and wires up the select-all box. onCheckBoxCheckedChanged only toggles each row's
 * visibility, while shareText reads the four boxes afresh on every call, so the text follows
 * whatever is ticked at that moment. selected, images and listView are shared with ShareActivity.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.Url;

/**
 * The share screen with a select-all box, the coupon, the earnings, the download and coupon links,
 * the tkl and the recommendation; four boxes put their lines in the share text or take them out.
 */
public class ShareActivity_2 extends ShareActivity {
    TextView coupon_money_txt;
    RelativeLayout top_coupon_money_layout;
    TextView zaisheng_left_txt;
    TextView zaisheng_txt;
    Button cope_tkl;
    TextView downloadpath_left_txt;
    TextView downloadpath_txt;
    LinearLayout show_path_box_layout;
    TextView lingquan_txt;
    TextView tuijian_txt;
    LinearLayout zaisheng_layout;
    LinearLayout downloadpath_layout;
    LinearLayout tishi_layout;
    LinearLayout tuijian_layout;
    LinearLayout quanxuan_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;
    LinearLayout tkl_checkbox_layout;
    LinearLayout show_tjwa_box_layout;
    TextView selectImg_txt;

    @Override
    protected int layoutId() {
        return R.layout.activity_share_2;
    }

    @Override
    protected void show() {
        coupon_money_txt.setText(text("coupon") + "元券");
        zaisheng_txt.setText("¥" + text("commission"));
        downloadpath_txt.setText(downloadPath());
        lingquan_txt.setText("领券链接：" + text("url"));
        tuijian_txt.setText(text("description"));
        // This is a click listener rather than a checked-change listener, so the setChecked in
        // onSelectionChanged never re-runs it and wipes out a partial selection.
        quanxuan_box.setOnClickListener(v -> {
            selected.clear();
            if (quanxuan_box.isChecked()) selected.addAll(images);
            listView.getAdapter().notifyDataSetChanged();
            onSelectionChanged();
        });
        // Sets the box and the count for the starting selection before any tap.
        onSelectionChanged();
    }

    private String downloadPath() {
        return Url.getInstance().BASE_HTML_URL + "/download";
    }

    @Override
    protected void onSelectionChanged() {
        // The box is checked only when every image is chosen: 3 of 5 leaves it clear and shows
        // 已选3张, and with no images 0 == 0 ticks it.
        quanxuan_box.setChecked(selected.size() == images.size());
        selectImg_txt.setText("已选" + selected.size() + "张");
    }

    private boolean checked(int id) {
        // The id must name a CheckBox in the current layout; the cast fails otherwise, and a
        // missing view gives null.
        return ((CheckBox) findViewById(id)).isChecked();
    }

    @Override
    protected String shareText() {
        // Each ticked box adds one line after the parent's text, in the fixed order earnings,
        // download link, tkl, recommendation; an unticked box adds nothing.
        return super.shareText()
                + (checked(R.id.show_shouyi_box) ? "\n预估收益：¥" + text("commission") : "")
                + (checked(R.id.show_path_box) ? "\n下载链接：" + downloadPath() : "")
                + (checked(R.id.show_tkl_box) ? "\n" + text("tkl") : "")
                + (checked(R.id.show_tjwa_box) ? "\n" + text("description") : "");
    }

    /** Each box shows or hides its row; the share text reads the boxes when it is made. */
    public void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        switch (buttonView.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                cope_tkl.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    public void cope_tkl() {
        copy(text("tkl"));
    }
}
