/*
 * Robolectric tests for the three share screens, each opened with a type 12 goods. setUp starts a
 * loopback HTTP server that answers every path with the same small PNG, and tearDown stops it
 * after each test. open points the goods' images at that server, so that image lists, saving and
 * QQ sharing get real bytes. tap only drains the main looper, so results of later work, such as
 * save toasts or the QQ intent, are polled with TestBackend.waitFor.
 */
package com.by.yuquan.app.shopinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/** ShareActivity, ShareActivity_2 and ShareActivityV3_2. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends TestBackend {
    /**
     * Set in setUp and stopped in tearDown, so each test gets its own server and port.
     */
    private HttpServer images;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is encoded once, and every request gets these same bytes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port, which open reads back to build the image
        // URLs.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/", exchange -> {
            // The length is known up front, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        images.start();
    }

    @After
    public void tearDown() {
        images.stop(0);
    }

    private Activity open(Class<? extends Activity> screen) {
        HashMap goods = Goods.of(12);
        String base = "http://127.0.0.1:" + images.getAddress().getPort();
        // Only the images move to the live server; every other field stays as Goods.of sets it,
        // including the url on the closed port.
        goods.put("images", new ArrayList<>(Arrays.asList(base + "/a.png", base + "/b.png")));
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("goods", goods)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareScreensShowTheGoods() {
        Activity first = open(ShareActivity.class);
        assertEquals(R.mipmap.tianmao_icon, shadowOf(first.findViewById(R.id.from_logo).getBackground()).getCreatedFromResId());
        // coupon_price 79 becomes "券后价 ¥79".
        assertEquals("券后价 ¥79", text(first, R.id.tv_after_price));

        Activity screen = open(ShareActivityV3_2.class);
        assertEquals("保温杯", text(screen, R.id.title));
        assertEquals("原价 ¥99", text(screen, R.id.tv_before_price));
        // The list has one item per image, so 2.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals("20元券", text(screen, R.id.coupon_money_txt));
        assertEquals("¥5", text(screen, R.id.zaisheng_txt));
        assertEquals("http://test.example/dist/#/download", text(screen, R.id.downloadpath_txt));
        assertEquals("领券链接：http://127.0.0.1:1/item", text(screen, R.id.lingquan_txt));
        assertEquals("不锈钢内胆", text(screen, R.id.tuijian_txt));
        // Both images start selected, and a tap on quanxuan_box deselects all of them, giving 0.
        assertEquals("已选2张", text(screen, R.id.selectImg_txt));
        tap(screen, R.id.quanxuan_box);
        assertEquals("已选0张", text(screen, R.id.selectImg_txt));
    }

    @Test
    public void boxesPutTheirLinesInTheShareTextOrTakeThemOut() {
        Activity screen = open(ShareActivity_2.class);
        tap(screen, R.id.copy_wenan_button);
        // The copied text holds, one per line: title, price, coupon price, url, commission,
        // download link, tkl and description.
        assertEquals("保温杯\n原价：¥99\n券后价：¥79\nhttp://127.0.0.1:1/item\n预估收益：¥5\n下载链接：http://test.example/dist/#/download\n￥abc￥\n不锈钢内胆", clipboard());
        // Unticking the commission and tkl boxes hides their views and drops their two lines from
        // the next copy.
        tap(screen, R.id.show_shouyi_box);
        tap(screen, R.id.show_tkl_box);
        assertEquals(View.GONE, screen.findViewById(R.id.zaisheng_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cope_tkl).getVisibility());
        tap(screen, R.id.copy_wenan_button);
        assertEquals("保温杯\n原价：¥99\n券后价：¥79\nhttp://127.0.0.1:1/item\n下载链接：http://test.example/dist/#/download\n不锈钢内胆", clipboard());
        // With the tkl box ticked again, cope_tkl copies only the tkl.
        tap(screen, R.id.show_tkl_box);
        tap(screen, R.id.cope_tkl);
        assertEquals("￥abc￥", clipboard());
    }

    @Test
    public void imagesAreSavedToTheGalleryAndTheTextCopied() throws Exception {
        Activity screen = open(ShareActivityV3_2.class);
        tap(screen, R.id.bc_layout);
        // Saving fetches both images from the server, and the toast comes later than the tap, so
        // it is polled for.
        TestBackend.waitFor(() -> "已保存2张图片".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts keeps the next wait from matching the save toast.
        ShadowToast.reset();
        tap(screen, R.id.down_copy_wenan_layout);
        TestBackend.waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clipboard().startsWith("保温杯"));
    }

    @Test
    public void weChatAndQQGetTheShareOrAMissingAppIsSaid() throws Exception {
        Activity screen = open(ShareActivity.class);
        tap(screen, R.id.weinxin_layout);
        // With neither app installed, each tap only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.qq_layout);
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        TestBackend.installWeChat();
        install("com.tencent.mobileqq");
        // After both apps are installed, pyq_layout starts an activity in com.tencent.mm.
        tap(screen, R.id.pyq_layout);
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        tap(screen, R.id.qqkongjian_layout);
        // peek waits without consuming the intent, so the next line still gets it once it appears.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent qq = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The two served images arrive as two EXTRA_STREAM entries, sent together with non-empty
        // text.
        assertEquals(2, qq.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertFalse(qq.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
    }

    @Test
    public void autoSendButtonsOpenTheAutoSendPage() {
        Activity screen = open(ShareActivityV3_2.class);
        tap(screen, R.id.auto_send_pyq_layout);
        assertEquals("http://test.example/dist/#/auto_send/pyq", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
