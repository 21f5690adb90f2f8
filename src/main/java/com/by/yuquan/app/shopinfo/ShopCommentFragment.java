/*
 * Shows one product's review summary and shop details in a fragment, and opens related web pages
 * when tapped. After onCreateView binds the views, a caller passes a source type code to
 * initShopLogo, a nested map of review and shop data to initData, and an item id to setOrigin_id.
 * These calls fill the views and set type, shopUrl and origin_id, which the two click handlers
 * read later. Both handlers share mLastClickTime, so a tap on either one within a second of an
 * accepted tap on the other is ignored.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    public TextView totalCount;

    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    /**
     * Starts at 0, so the first tap always passes the one-second check. Both gotoShop and
     * lookcomment write it.
     */
    private long mLastClickTime = 0;
    /**
     * Stays 11 until initShopLogo runs. gotoShop opens a page only for 11 or 12.
     */
    private int type = 11;
    /**
     * Empty until initData reads a shopUrl entry. gotoShop treats an empty value as a missing
     * address.
     */
    private String shopUrl = "";
    /**
     * Null until setOrigin_id runs. lookcomment does nothing while it is null or empty.
     */
    private String origin_id;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes have no container to resolve
        // against.
        mView = inflater.inflate(R.layout.shopcommentfragment_layout, null);
        // Binding must come before setThemeColor, because gotoShop is null until it is bound. The
        // returned Unbinder is kept in unbinder so the bindings can be released later.
        unbinder = ButterKnife.bind(this, mView);
        Theme.setThemeColor(gotoShop,5);

        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    /**
     * Must run after onCreateView, because shopcomment_from_logo is null before binding and
     * nothing here catches the resulting exception. An unknown code such as 40 gets the same logo
     * as 11, but type still becomes 40, so gotoShop then opens nothing.
     */
    public void initShopLogo(int type) {
        this.type = type;
        switch (type) {
            case 11:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
            case 12:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                break;
            case 21:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                break;
            case 31:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                break;
            default:
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }
    }

    /**
     * Expects "rate" as a map holding "rateList" and "totalCount", plus "shopIcon", "shopName",
     * "shopUrl" and a "score" list. Any exception in the outer try stops the fill silently and
     * leaves the remaining views as they were.
     */
    public void initData(HashMap map) {
        try {
            // Starts as an empty list so that a failed cast below still leaves a usable value. A
            // missing "rateList" key, however, makes it null, which the later check handles.
            ArrayList rateList = new ArrayList();
            try {
                rateList = (ArrayList) ((HashMap) map.get("rate")).get("rateList");
            } catch (Exception e) {
            }
            // A missing "rate" entry throws here, which skips the icon, name, address, scores and
            // review. With totalCount 25, the label shows 25 in its brackets.
            totalCount.setText("宝贝评论(" + ((HashMap) map.get("rate")).get("totalCount") + ")");
            Glide.with(getContext()).load(String.valueOf(map.get("shopIcon"))).into(shopIcon);
            shopName.setText(String.valueOf(map.get("shopName")));
            // A missing entry leaves no address, so gotoShop shows its failure toast.
            shopUrl = map.get("shopUrl") == null ? "" : String.valueOf(map.get("shopUrl"));
            // Each score view is set only if the list reaches it. A two-item list fills score_1
            // and score_2 and leaves score_3 with its previous text. A missing "score" entry
            // throws and skips the review below.
            ArrayList scores = (ArrayList) map.get("score");
            if (scores.size() > 0) {
                score_1.setText(String.valueOf(scores.get(0)));
            }
            if (scores.size() > 1) {
                score_2.setText(String.valueOf(scores.get(1)));
            }
            if (scores.size() > 2) {
                score_3.setText(String.valueOf(scores.get(2)));
            }
            // Only the first review in rateList is shown.
            if (rateList != null && rateList.size() > 0) {
                HashMap content = (HashMap) rateList.get(0);
                pinglun_content.setText(String.valueOf(content.get("content")));
                // Two spaces separate dateTime from skuInfo. Through string concatenation, a
                // missing key shows as "null".
                time_goodinfo.setText(content.get("dateTime") + "  " + content.get("skuInfo"));
                GlideUrl headPic = null;
                try {
                    headPic = new GlideUrl("http:" + content.get("headPic"), new LazyHeaders.Builder().build());
                } catch (Exception e) {

                }
                // The corner radius is 16 dp, converted to pixels for the screen's density.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));
                Glide.with(getContext()).load(headPic).apply(options).into(user_logo);
                userName.setText(String.valueOf(content.get("userName")));
                ArrayList<String> imgList = new ArrayList<>();
                ArrayList imgs = (ArrayList) content.get("images");
                // Each image address gets the same "http:" prefix. Without an images list, the
                // grid receives an empty list.
                if (imgs != null)
                    for (int i = 0; i < imgs.size(); i++) {
                        imgList.add("http:" + imgs.get(i));
                    }
                shopcomment_layout_nine_grid.setUrlList(imgList);
            }


        } catch (Exception e) {

        }


    }

    @OnClick(R.id.gotoShop)
    public void gotoShop() {
        // The ClickUtils check runs first, and a tap it rejects leaves mLastClickTime unchanged.
        if (!ClickUtils.isClickAccepted())
            return;
        long nowTime = System.currentTimeMillis();
        // The strict ">" rejects taps exactly 1000 ms apart: after a tap at 5000, a tap at 6000 is
        // ignored and one at 6001 is accepted. The timestamp updates before the address check, so
        // a tap that only shows a toast still starts the window.
        if (nowTime - mLastClickTime > 1000) {//两次间隔为1s
            mLastClickTime = nowTime;
            if (!TextUtils.isEmpty(shopUrl)) {
                // Only types 11 and 12 open AutoTitleWebViewActivity1, with the address passed as
                // "url". Any other type does nothing here and shows no toast.
                switch (type) {
                    case 11:
                    case 12:
                        if (!TextUtils.isEmpty(shopUrl)) {
                            Intent intent1 = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                            intent1.putExtra("url", shopUrl);
                            startActivity(intent1);
                        } else {
                            ToastUtils.showCenter(getContext(), "店铺地址获取失败");
                        }
                        break;
                }
            } else {
                ToastUtils.showCenter(getContext(), "获取店铺地址失败");
            }
        }
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment() {
        long nowTime = System.currentTimeMillis();
        // Uses the same one-second window and shared timestamp as gotoShop, but without the
        // ClickUtils check.
        if (nowTime - mLastClickTime > 1000) {//两次间隔为1s
            mLastClickTime = nowTime;
            if (!TextUtils.isEmpty(origin_id)) {
                // origin_id is appended unencoded as the auctionNumId query value. The page opens
                // in AutoTitleWebViewActiuvity, not the activity that gotoShop uses.
                String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + origin_id;
                Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }

    }

}
