/*
 * Shows one goods entry from the HashMap passed as extra "goods" and routes the screen's taps.
 * onCreate binds the views, reads type and the fields through text, and adds ShopCommentFragment
 * into pinlun_layout; onPostCreate then hands that fragment the type and the same map. Taps open
 * web pages through AutoTitleWebViewActivity1, the shop app or ShareActivityV3_2, which receives
 * the same map. goods and type are set once in onCreate and read by every other method.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.service.Answer;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.tencent.smtt.sdk.WebView;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The goods detail: one goods passed in the extra "goods", with its shop's comment panel.
 */
public class ShopJingDongInfoactivity extends BaseActivity {
    ImageView good_from_logo;
    TabLayout shopinfo_tablayout;
    ImageView back_icon;
    Banner shopinfo_banner;
    LinearLayout layout_shopping_detail_share;
    RelativeLayout superTitleLayout;
    NestedScrollView shopinfo_scrollView;
    FloatingActionButton gotoTop_btn;
    TextView volume;
    TextView shopinfo_jiage_x;
    TextView yujishouyi;
    TextView shopinfo_jiage_y;
    TextView shopinfo_yhq_num;
    TextView coupon_at_time;
    TextView coupon_at_time_1;
    TextView noquna_txt;
    TextView description;
    TextView copy_bu;
    TextView shengjizhuan;
    TextView shengjizhuan_zhuan;
    TextView share_zhuan;
    TextView zigou_zhuan;
    LinearLayout shops_down_layout;
    RelativeLayout shopName_layout;
    ImageView shopLogo;
    TextView shopName_txt;
    TextView goodName;
    ImageView _colletion_img;
    TextView _colletion_txt;
    LinearLayout purchase_btn;
    LinearLayout ongetyhqlayout;
    TextView gotoShop;
    RelativeLayout rl_shengji;
    RelativeLayout yugushouyi_layout;
    TextView shegnjiyunyingshang;
    WebView shopdetailsfragment_webveiw;
    TextView tv_detail_more;
    LinearLayout tv_detail_more_layout;
    ImageView open_icon;
    ImageView form_shop_icon_img;
    LinearLayout youhuaquan_layout_1;
    LinearLayout youhuaquan_layout;
    TextView shopinfo_jiage_x_yang;
    ImageView shengjizhuan_icon_img;
    ImageView righ_row_shengji;
    LinearLayout share_layout;
    LinearLayout new_share_zhuan_layout;
    TextView share_zhuan_new;
    TextView momeny_txt_1_yang;
    TextView momeny_txt_1;
    TextView momeny_jia;
    TextView momeny_txt_2_yang;
    TextView momeny_txt_2;
    TextView description_title_txt;
    RelativeLayout pinlun_layout;
    LinearLayout sale_num_layout;
    TextView sale_num_txt;
    LinearLayout goods_name_layout;
    TextView quanhou_tishi_txt;
    TextView shopinfo_yhq_num_1;
    TextView noquna_txt_1;
    LinearLayout left_row_layout;
    LinearLayout yujishouyi_layout_bg;
    TextView yujishouyi_gone;
    TextView buy_fan;
    TextView pingtai_fan;
    LinearLayout yugushouyi_layout_new;
    LinearLayout goods_details_title_layout;
    View v_line;
    /**
     * The goods as passed in; every displayed text and every address comes from it through text.
     */
    private HashMap goods;
    /**
     * Numeric platform code parsed from the "type" entry of goods, used for the logo and by the
     * comment panel.
     */
    private int type;

    /** The platform's logo: 11 Taobao, 12 Tmall, 21 JD, 31 Pinduoduo; any other type Taobao's. */
    static int platformLogo(int type) {
        switch (type) {
            case 12:
                return R.mipmap.tianmao_icon;
            case 21:
                return R.mipmap.jidong_icon;
            case 31:
                return R.mipmap.pinduoduo_icon;
            default:
                return R.mipmap.taobao_icon;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_jingdong_info);
        // This must follow setContentView, because ButterKnife looks the fields up in the inflated
        // layout and every view use below relies on it; the binding is kept in unbinder.
        unbinder = ButterKnife.bind(this);
        goods = (HashMap) getIntent().getSerializableExtra("goods");
        // String.valueOf comes first so the type is accepted whether it arrived as a number or as
        // text: 21 and "21" both give 21, while a missing key gives "null" and parseInt throws.
        type = Integer.parseInt(String.valueOf(goods.get("type")));
        good_from_logo.setBackgroundResource(platformLogo(type));
        // The images entry must be an ArrayList; its element type is not checked here.
        shopinfo_banner.setImages((ArrayList<String>) goods.get("images"));
        // A missing key shows as the text "null", since text uses String.valueOf.
        goodName.setText(text("title"));
        shopinfo_jiage_x.setText(text("coupon_price"));
        shopinfo_jiage_y.setText("¥" + text("price"));
        shopinfo_yhq_num.setText(text("coupon") + "元券");
        coupon_at_time.setText("有效期至" + text("coupon_time"));
        volume.setText(text("volume"));
        yujishouyi.setText("预估收益 ¥" + text("commission"));
        description.setText(text("description"));
        shopName_txt.setText(text("shopName"));
        Glide.with(this).load(text("shopIcon")).into(shopLogo);
        gotoTop_btn.setOnClickListener(v -> shopinfo_scrollView.scrollTo(0, 0));
        // The commit is asynchronous, so the fragment is not looked up here but in onPostCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.pinlun_layout, new ShopCommentFragment()).commit();
    }

    /** The comment panel's views exist once the activity has started: it is filled here. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ShopCommentFragment comment = (ShopCommentFragment) getSupportFragmentManager().findFragmentById(R.id.pinlun_layout);
        comment.initShopLogo(type);
        comment.initData(goods);
        // Only the two types 11 and 12 pass their id on as the origin id.
        if (type == 11 || type == 12) comment.setOrigin_id(text("id"));
    }

    /**
     * Every lookup goes through String.valueOf, so numbers and strings read alike and a missing
     * key becomes "null" rather than a null reference.
     */
    private String text(String key) {
        return String.valueOf(goods.get(key));
    }

    public void copyDes() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies what the description view shows, which onCreate set from the map.
        cm.setPrimaryClip(ClipData.newPlainText("text", description.getText()));
        ToastUtils.showCenter(this, "复制成功");
    }

    /** Opens the goods address in the JD app when it is installed, else as a web page. */
    public void startApp() {
        // The check by package name decides the route, and the view intent is then pinned to that
        // package so that no chooser or browser takes it.
        if (Tools.isAppAvilible(this, "com.jingdong.app.mall")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text("url"))).setPackage("com.jingdong.app.mall"));
        } else {
            // Without that app, the same url opens in AutoTitleWebViewActivity1.
            openWeb(text("url"));
        }
    }

    private void openWeb(String url) {
        startActivity(new Intent(this, AutoTitleWebViewActivity1.class).putExtra("url", url));
    }

    public void gotoShop() {
        openWeb(text("shopUrl"));
    }

    public void gotoShopGoods(View v) {
        gotoShop();
    }

    public void shareOnClick() {
        // Passes the same map on under the same key, so the share screen reads the goods the way
        // this screen does.
        startActivity(new Intent(this, ShareActivityV3_2.class).putExtra("goods", goods));
    }

    /** Adds the goods to the favourites or takes it out, as the backend answers. */
    public void _colletion_layout() {
        // Passing this as the Lifeful drops the answer once the screen is gone, so the label is
        // never set on a finished activity.
        MySelfService.getInstance(this).collect(text("id"), new OnLoadLifefulListener<>(new Answer(this) {
            @Override
            public void done(HashMap data) {
                // Only a Boolean true counts as collected; a missing value or the string "true"
                // shows the plain label.
                _colletion_txt.setText(Boolean.TRUE.equals(data.get("collected")) ? "已收藏" : "收藏");
            }
        }, this));
    }

    public void gohome() {
        // CLEAR_TOP with SINGLE_TOP reuses a running MySettingMainActivity and closes whatever
        // lies above it; this screen then finishes itself too.
        startActivity(new Intent(this, MySettingMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void onBackClick() {
        finish();
    }

    public void shegnjiyunyingshang() {
        AutoTitleWebViewActivity1.openPage(this, "/upgrade");
    }

    public void onTopShareBtnClick(View v) {
        // The top-bar image buttons share autoSend with the share screen's rows.
        autoSend(this, v.getId());
    }

    /** The auto-send buttons here and on the share screen open the auto-send page of their kind. */
    static void autoSend(Context context, int id) {
        // Both the image id and the row id of a kind map to that kind, and any other id, the pyq
        // ones included, falls to "pyq". For example, auto_send_chadui_layout opens BASE_HTML_URL
        // + "/auto_send/chadui".
        String kind = id == R.id.auto_send_paidui_iv || id == R.id.auto_send_paidui_layout ? "paidui"
                : id == R.id.auto_send_chadui_iv || id == R.id.auto_send_chadui_layout ? "chadui" : "pyq";
        AutoTitleWebViewActivity1.openPage(context, "/auto_send/" + kind);
    }

    @Override
    public void onClick(View v) {
    }
}
