/*
 * Robolectric tests drive ExtractCashFragment, the withdrawal screen, for a user that setUp logs
 * in on TestBackend. setUp keeps that user's backend record in user so that tests can change it.
 * It also waits until the withdrawable amount "100" is shown, so every test starts from a loaded
 * screen. tap() clicks and idles the main looper. Server answers are awaited with waitFor on view
 * text or toasts.
 */
package com.by.yuquan.app.myselft.extract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashTest extends TestBackend {
    /**
     * The backend's own record, so a change here affects the next request the screen makes.
     */
    private Map<String, Object> user;
    private View screen;

    @Before
    public void setUp() throws Exception {
        HashMap session = TestBackend.login("kate");
        user = backend.users.get(String.valueOf(session.get("uid")));
        screen = Robolectric.buildActivity(FragmentHostActivity.class, FragmentHostActivity.intent(app, ExtractCashFragment.class))
                .setup().get().getWindow().getDecorView();
        // The balance loads asynchronously, and "100" is the withdrawable amount the backend
        // starts with.
        TestBackend.waitFor(() -> "100".equals(text(R.id.ketixian)));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadShowsTheBalanceTheAccountAndTheRules() {
        assertEquals("提现记录", text(R.id.right_text));
        assertEquals("1200", text(R.id.jifenbaoNum));
        assertEquals("0", text(R.id.tixianzhong));
        assertEquals("张三", text(R.id.zhifuName));
        assertEquals("13800000000", text(R.id.zhanghao));
        assertEquals("每次提现不少于1元，1-3个工作日到账。", text(R.id.tishi_guize));
        tap(R.id.right_text_layout);
        // The header row and the account row each open a web page whose url is the H5 base plus a
        // route.
        assertEquals("http://test.example/dist/#/withdraw_records", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        tap(R.id.zhifu_layout);
        assertEquals("http://test.example/dist/#/alipay", shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void withdrawalPaysOutAndShowsTheNewBalance() throws Exception {
        ((EditText) screen.findViewById(R.id.tixian_edt)).setText("30");
        tap(R.id.submit);
        TestBackend.waitFor(() -> "70".equals(text(R.id.ketixian)));
        assertEquals("30", text(R.id.tixianzhong));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsOfEmptyTooLargeAndNoAccount() throws Exception {
        // An empty amount is refused locally, so its toast is there as soon as the looper is idle.
        tap(R.id.submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The take-all row fills in the whole withdrawable 100.
        tap(R.id.tiquAll_layout);
        assertEquals("100", ((EditText) screen.findViewById(R.id.tixian_edt)).getText().toString());
        ((EditText) screen.findViewById(R.id.tixian_edt)).setText("101");
        tap(R.id.submit);
        TestBackend.waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing alipay on the server record makes the next submission fail the account check.
        user.put("alipay", "");
        ((EditText) screen.findViewById(R.id.tixian_edt)).setText("10");
        tap(R.id.submit);
        TestBackend.waitFor(() -> "请先绑定支付宝".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused attempts changed the balance.
        assertEquals("100", String.valueOf(((Number) user.get("withdrawable")).intValue()));
    }
}
