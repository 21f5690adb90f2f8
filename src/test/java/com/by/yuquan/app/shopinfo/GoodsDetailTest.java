/*
 * Robolectric tests for ShopJingDongInfoactivity and the ShopCommentFragment panel inside it, each
 * fed a map from Goods.of. The open helper builds the detail through setup, so it is created,
 * started and resumed before any view is read. The tap helper clicks, drains the main looper, then
 * takes the next started intent from the application's shadow, so each tap uses up one started
 * intent. Results that arrive later, such as the collected label, are polled with
 * TestBackend.waitFor, and the collect steps log in first.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** The goods detail and its shop comment panel. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends TestBackend {

    /**
     * setup runs create, start and resume, so the views are filled before a test reads them.
     */
    private Activity open(HashMap goods) {
        return Robolectric.buildActivity(ShopJingDongInfoactivity.class,
                new Intent(app, ShopJingDongInfoactivity.class).putExtra("goods", goods)).setup().get();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Compares the resource the background drawable was made from, so the logo checks need no
     * pixels.
     */
    private static int logo(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Taps the view and returns what it started. */
    private Intent tap(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes and removes the oldest unread started intent, or gives null when nothing started;
        // panelBranches relies on that null.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheGoodsAndItsCommentPanel() {
        Activity detail = open(Goods.of(21));
        View screen = detail.getWindow().getDecorView();
        // Type 21 selects jidong_icon; type 12, in panelOpensTheShopAndTheReviewsOfTaobaoGoods,
        // selects tianmao_icon.
        assertEquals(R.mipmap.jidong_icon, logo(screen.findViewById(R.id.good_from_logo)));
        // The banner's first child gets one child per images entry, so the two URLs in Goods.of
        // give 2.
        assertEquals(2, ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.shopinfo_banner)).getChildAt(0)).getChildCount());
        assertEquals("保温杯", text(screen, R.id.goodName));
        // coupon_price shows bare as 79, while the price line gets a ¥ prefix, so "99" becomes
        // "¥99".
        assertEquals("79", text(screen, R.id.shopinfo_jiage_x));
        assertEquals("¥99", text(screen, R.id.shopinfo_jiage_y));
        assertEquals("20元券", text(screen, R.id.shopinfo_yhq_num));
        assertEquals("有效期至2026-12-31", text(screen, R.id.coupon_at_time));
        assertEquals("1000", text(screen, R.id.volume));
        // commission "5" becomes "预估收益 ¥5".
        assertEquals("预估收益 ¥5", text(screen, R.id.yujishouyi));
        assertEquals("不锈钢内胆", text(screen, R.id.description));
        assertEquals("杯子店", text(screen, R.id.shopName));
        // Scrolling to 300 first means the 0 read after gotoTop_btn proves the button moved the
        // view. The value is read straight after the click, with no looper idle, so the move must
        // happen at once.
        screen.findViewById(R.id.shopinfo_scrollView).scrollTo(0, 300);
        screen.findViewById(R.id.gotoTop_btn).performClick();
        assertEquals(0, screen.findViewById(R.id.shopinfo_scrollView).getScrollY());

        View panel = screen.findViewById(R.id.pinlun_layout);
        assertEquals(R.mipmap.jidong_icon, logo(panel.findViewById(R.id.shopcomment_from_logo)));
        // The 12 comes from the rate map's totalCount, not from counting the single review in
        // rateList.
        assertEquals("宝贝评论(12)", text(panel, R.id.totalCount));
        assertEquals("4.7", text(panel, R.id.score_3));
        assertEquals("很好用", text(panel, R.id.pinglun_content));
        assertEquals("小明", text(panel, R.id.userName));
        // Each of the review's three images makes one child in the nine-grid.
        assertEquals(3, ((ViewGroup) panel.findViewById(R.id.shopcomment_layout_nine_grid)).getChildCount());
    }

    @Test
    public void detailButtonsCopyOpenShareCollectAndLeave() throws Exception {
        // Logs in before the detail opens, because the collect taps below need a logged-in user.
        TestBackend.login("jack");
        Activity detail = open(Goods.of(21));
        View screen = detail.getWindow().getDecorView();
        screen.findViewById(R.id.copy_bu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("不锈钢内胆", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With package com.jingdong.app.mall absent, the coupon tap opens a page and passes the
        // goods url as its "url" extra.
        assertEquals("http://127.0.0.1:1/item", tap(screen.findViewById(R.id.onGetYhqLayout)).getStringExtra("url"));
        PackageInfo jd = new PackageInfo();
        jd.packageName = "com.jingdong.app.mall";
        // Once that package is installed, the same tap starts an intent aimed at it instead.
        shadowOf(app.getPackageManager()).installPackage(jd);
        assertEquals("com.jingdong.app.mall", tap(screen.findViewById(R.id.onGetYhqLayout)).getPackage());

        assertEquals("http://127.0.0.1:1/shop", tap(screen.findViewById(R.id.gotoShop)).getStringExtra("url"));
        assertEquals("http://127.0.0.1:1/shop", tap(screen.findViewById(R.id.gotoshopgoods_list)).getStringExtra("url"));
        // The share button hands the whole goods map to ShareActivityV3_2.
        Intent share = tap(screen.findViewById(R.id.share_layout));
        assertEquals(ShareActivityV3_2.class.getName(), share.getComponent().getClassName());
        assertEquals("保温杯", ((HashMap) share.getSerializableExtra("goods")).get("title"));
        assertEquals("http://test.example/dist/#/upgrade", tap(screen.findViewById(R.id.shegnjiyunyingshang)).getStringExtra("url"));
        assertEquals("http://test.example/dist/#/auto_send/chadui", tap(screen.findViewById(R.id.auto_send_chadui_iv)).getStringExtra("url"));

        // Each collect tap flips the goods between collected and not collected, so the second tap
        // undoes the first. The label changes only once the answer comes back, hence the waitFor.
        tap(screen.findViewById(R.id._colletion_layout));
        TestBackend.waitFor(() -> "已收藏".equals(text(screen, R.id._colletion_txt)));
        tap(screen.findViewById(R.id._colletion_layout));
        TestBackend.waitFor(() -> "收藏".equals(text(screen, R.id._colletion_txt)));

        // home_layout starts MySettingMainActivity and also finishes the detail.
        assertEquals(MySettingMainActivity.class.getName(), tap(screen.findViewById(R.id.home_layout)).getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // A second detail, of type 11, checks that back_layout finishes its activity.
        Activity other = open(Goods.of(11));
        other.findViewById(R.id.back_layout).performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Hosts ShopCommentFragment alone in FragmentHostActivity, so it is fragment 0. It is fed
     * after setup, once its views exist: first the logo by type, then the goods, then the origin
     * id that the reviews link uses.
     */
    private ShopCommentFragment panel(HashMap goods, int type, String originId) {
        Activity host = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, ShopCommentFragment.class)).setup().get();
        ShopCommentFragment fragment = (ShopCommentFragment) ((FragmentHostActivity) host).getSupportFragmentManager().getFragments().get(0);
        fragment.initShopLogo(type);
        fragment.initData(goods);
        fragment.setOrigin_id(originId);
        return fragment;
    }

    @Test
    public void panelOpensTheShopAndTheReviewsOfTaobaoGoods() throws Exception {
        // Type 12 gives tianmao_icon, and origin id 555 ends the reviews url as auctionNumId=555.
        ShopCommentFragment fragment = panel(Goods.of(12), 12, "555");
        assertEquals(R.mipmap.tianmao_icon, logo(fragment.shopcomment_from_logo));
        // The shop tap goes through tapGuarded, and its started intent is read straight after it.
        TestBackend.tapGuarded(fragment.gotoShop);
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), shop.getComponent().getClassName());
        // A second passes before the next tap, spacing it from the guarded tap above.
        Thread.sleep(1000);
        Intent reviews = tap(fragment.getView().findViewById(R.id.lookcomment));
        assertEquals(AutoTitleWebViewActiuvity.class.getName(), reviews.getComponent().getClassName());
        assertTrue(reviews.getStringExtra("url").endsWith("auctionNumId=555"));
    }

    @Test
    public void panelBranches() throws Exception {
        HashMap goods = Goods.of(31);
        // Two scores leave score_3 empty.
        goods.put("score", new ArrayList<>(java.util.Arrays.asList("4.1", "4.2")));
        ((HashMap) ((ArrayList) ((HashMap) goods.get("rate")).get("rateList")).get(0)).remove("images");
        // An empty shopUrl makes the shop tap show a toast instead of opening a page.
        goods.put("shopUrl", "");
        // A null origin id makes the reviews tap start nothing, so tap returns null.
        ShopCommentFragment fragment = panel(goods, 31, null);
        assertEquals("4.2", fragment.score_2.getText().toString());
        assertEquals("", fragment.score_3.getText().toString());
        assertEquals(0, fragment.shopcomment_layout_nine_grid.getChildCount());
        TestBackend.tapGuarded(fragment.gotoShop);
        assertEquals("获取店铺地址失败", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000);
        assertNull(tap(fragment.getView().findViewById(R.id.lookcomment)));

        // Without a rate map the panel fills neither totalCount nor shopName, even though the
        // goods has a shopName.
        HashMap noRate = Goods.of(11);
        noRate.remove("rate");
        ShopCommentFragment empty = panel(noRate, 11, "1");
        assertEquals("", empty.totalCount.getText().toString());
        assertEquals("", empty.shopName.getText().toString());
    }
}
