/*
 * Robolectric tests drive the login-choice screen, MyLoginSelectFragment hosted in
 * FragmentHostActivity, against the TestBackend fake server. Each test opens the screen with
 * open(), taps views with click(), and then reads views, toasts, started intents, shared
 * preferences or backend.users. click() drains the main looper so that posted work runs before the
 * assertions. A WeChat round trip is played by pausing and stopping the controller, letting
 * TestBackend.weChatReplies set WXEntryActivity.code, then restarting and resuming so the screen
 * picks up the code on its return. setUp installs WeChat first, so a test that needs WeChat absent
 * removes the package itself.
 */
package com.by.yuquan.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.FragmentHostActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.wxapi.WXEntryActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoginSelectTest extends TestBackend {
    /**
     * Kept in a field because open() builds it and tests later drive its lifecycle (pause, stop,
     * restart) and check isFinishing.
     */
    private ActivityController<FragmentHostActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Installed before every test because, without WeChat, the screen hands off to the mobile
        // form and finishes as soon as it opens.
        TestBackend.installWeChat();
    }

    private View open() {
        // setup() runs create, start and resume, so the fragment's views exist and its open-time
        // checks have already run when the decor view is returned.
        controller = Robolectric.buildActivity(FragmentHostActivity.class,
                FragmentHostActivity.intent(app, MyLoginSelectFragment.class)).setup();
        return controller.get().getWindow().getDecorView();
    }

    private void click(View screen, int id) {
        screen.findViewById(id).performClick();
        // performClick only runs the listener; idling the main looper also runs whatever it posted
        // (toasts, visibility changes, started activities) before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingShowsTheLogoTheSavedConsentAndTheConfiguredSwitch() {
        // Both values are set before open() because the screen reads them at creation: "1" ticks
        // the consent box, and IS_PHONE_LOGIN "0" leaves the bottom switch INVISIBLE.
        SharedPreferencesUtils.put(app, "isAgree", "1");
        // USER_CONFIG is a static map that is replaced whole here, so during this test it holds
        // only this one key.
        AppApplication.USER_CONFIG = new HashMap();
        AppApplication.USER_CONFIG.put("IS_PHONE_LOGIN", "0");
        View screen = open();
        assertNotNull(screen.findViewById(R.id.iv_logo).getBackground());
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.cb_login_check)).isChecked());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_login_bottom).getVisibility());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void savedLogoReplacesTheLogoWithASquareBackground() {
        // A saved logo path makes the screen hide the default iv_logo and size iv_bg as a square,
        // which is checked as width equal to height.
        SharedPreferencesUtils.put(app, "DENGLU_LOGO", "/logo.png");
        View screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.iv_logo).getVisibility());
        View bg = screen.findViewById(R.id.iv_bg);
        assertEquals(bg.getLayoutParams().width, bg.getLayoutParams().height);
    }

    @Test
    public void withoutWeChatItOpensTheMobileFormAndCloses() {
        // setUp installed WeChat, and removing its package makes the screen treat WeChat as
        // unavailable.
        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        open();
        // getNextStartedActivity pops the oldest recorded start, so this is the first activity
        // launched while the screen was opening.
        assertEquals(MyLoginMobileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void uncheckedConsentRefusesBothLogins() {
        View screen = open();
        // Two taps on the consent text leave the box unchecked, as both refusals below prove.
        click(screen, R.id.tv_login_check);
        click(screen, R.id.tv_login_check);
        click(screen, R.id.rl_wx_login);
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The bottom switch brings rl_phone_login into view. The toast is reset so that the next
        // assertion can only pass on a toast raised by the phone tap.
        click(screen, R.id.ll_login_bottom);
        ShadowToast.reset();
        click(screen, R.id.rl_phone_login);
        assertEquals("请先查看和同意《用户服务协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Null proves that neither refused tap launched anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bottomSwitchSwapsTheButtonsAndCloseCloses() {
        View screen = open();
        // The first tap shows the phone button, hides WeChat and relabels the switch; the second
        // tap swaps them back.
        click(screen, R.id.ll_login_bottom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_phone_login).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_wx_login).getVisibility());
        assertEquals("返回", ((android.widget.TextView) screen.findViewById(R.id.tv_login_bottom_text)).getText().toString());
        click(screen, R.id.ll_login_bottom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_wx_login).getVisibility());
        click(screen, R.id.iv_close);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void agreementsOpenTheirDocumentFromTheBackend() throws Exception {
        View screen = open();
        // Each agreement link starts a screen with a "type" extra: "2" for the user agreement and
        // "1" for the privacy policy.
        click(screen, R.id.tv_yhxy);
        Intent userAgreement = shadowOf(app).getNextStartedActivity();
        assertEquals("2", userAgreement.getStringExtra("type"));
        click(screen, R.id.tv_ysxy);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals("1", privacy.getStringExtra("type"));

        // The privacy intent is replayed into a real AboutAgreementActivity. Its title and content
        // arrive from the backend asynchronously, so the title is polled before the body is
        // checked.
        View document = Robolectric.buildActivity(AboutAgreementActivity.class, privacy).setup().get().getWindow().getDecorView();
        android.widget.TextView title = document.findViewById(R.id.title_name);
        TestBackend.waitFor(() -> "隐私政策".equals(title.getText().toString()));
        assertTrue(((android.widget.TextView) document.findViewById(R.id.agreement_content)).getText().length() > 0);
    }

    /** Taps WeChat login with consent given; WeChat's reply, played here, carries the code. */
    private View weChatLogin(String code) {
        // Consent is saved first; without it the tap only shows a toast, as
        // uncheckedConsentRefusesBothLogins shows.
        SharedPreferencesUtils.put(app, "isAgree", "1");
        View screen = open();
        click(screen, R.id.rl_wx_login);
        // The tap hands off to the WeChat app package, not to a screen of this app.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Stopping the host mimics leaving for WeChat. Restarting after the reply lets the screen
        // read WXEntryActivity.code on its return, and that starts the backend login.
        controller.pause().stop();
        TestBackend.weChatReplies(code);
        // Checked before resuming, so that a failure points at the reply step rather than at the
        // login.
        assertEquals(code, WXEntryActivity.code);
        controller.restart().start().resume();
        return screen;
    }

    @Test
    public void weChatLoginSavesTheSessionAndClosesTheScreen() throws Exception {
        weChatLogin("alice");
        // The login request is asynchronous, so the test waits for the screen to finish before it
        // reads the saved session.
        TestBackend.waitFor(() -> controller.get().isFinishing());
        String uid = String.valueOf(SharedPreferencesUtils.get(app, "USERID", ""));
        // The session's USERID leads to a backend record whose openid is the code with a "wx_"
        // prefix.
        assertEquals(backend.users.get(uid).get("wx_openid"), "wx_alice");
        assertFalse(String.valueOf(SharedPreferencesUtils.get(app, "TOKEN", "")).isEmpty());
        // On login the push alias is set to the saved user id.
        assertEquals(uid, JPushInterface.alias);
        // The invitation is posted by a later request, so it needs a wait of its own.
        TestBackend.waitFor(() -> Boolean.TRUE.equals(backend.users.get(uid).get("invitation_posted")));
        // a new WeChat user has no mobile: the form opens to bind one
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(MyLoginMobileActivity.class.getName(), form.getComponent().getClassName());
        // isBind is true and no WxIntoToken is given, so the form binds the number to the session
        // that was just saved.
        assertTrue(form.getBooleanExtra("isBind", false));
        assertNull(form.getStringExtra("WxIntoToken"));
    }

    @Test
    public void mustBindMobileSavesNoSessionAndHandsTheTokenOn() throws Exception {
        // With this backend flag the WeChat login saves no TOKEN and passes its token to the
        // mobile form as WxIntoToken, so the binding targets that account.
        backend.data.put("mustBindMobile", "1");
        weChatLogin("bob");
        TestBackend.waitFor(() -> controller.get().isFinishing());
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", ""));
        assertNotNull(shadowOf(app).getNextStartedActivity().getStringExtra("WxIntoToken"));
    }

    @Test
    public void refusedWeChatLoginLeavesTheScreenOpen() throws Exception {
        // Logging in directly with the same code first spends it, so when the screen tries that
        // code the backend refuses it.
        Result used = new Result();
        LoginService.getInstance(app).myWxLogin("carol", used);
        // await blocks until the service callback fires, so the code is spent before the screen
        // uses it.
        used.await();
        weChatLogin("carol");
        // A refusal leaves nothing to poll for. The test sleeps to let the request finish, then
        // idles the looper so its callback runs before the checks that the screen stayed open.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", ""));
    }

    @Test
    public void secondTapWhileWeChatIsAskedIsRefusedUntilItIsCancelled() throws Exception {
        SharedPreferencesUtils.put(app, "isAgree", "1");
        View screen = open();
        click(screen, R.id.rl_wx_login);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // Just over a second separates the taps, so the null below reflects the pending WeChat
        // request rather than tap timing.
        Thread.sleep(1100);
        click(screen, R.id.rl_wx_login);
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.pause().stop();
        // A null reply plays a cancelled request. After the screen resumes it accepts a new tap
        // again, and WeChat is launched once more.
        TestBackend.weChatReplies(null);
        controller.restart().start().resume();
        Thread.sleep(1100);
        click(screen, R.id.rl_wx_login);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

}
