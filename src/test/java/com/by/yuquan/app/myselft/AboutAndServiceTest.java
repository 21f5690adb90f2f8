/*
 * Robolectric tests open AboutFragment and CustomerServiceFragment inside FragmentHostActivity and
 * check what they show and what they start. The about tests read the version views, the version
 * dialog and the three document rows, and they check the update check, which TestBackend answers
 * from the "version" entry in backend.data. The service tests wait for the contact loaded from the
 * backend, then check the clipboard, the WeChat launch and the panel's visibility. Rows are tapped
 * through TestBackend.tapGuarded.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.FragmentHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AboutAndServiceTest extends TestBackend {

    private View open(Class fragment) {
        // setup() runs the host through resume, so the fragment's views exist before they are
        // looked up.
        return Robolectric.buildActivity(FragmentHostActivity.class, FragmentHostActivity.intent(app, fragment))
                .setup().get().getWindow().getDecorView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsTheVersionItsDialogAndTheThreeDocuments() throws Exception {
        View screen = open(AboutFragment.class);
        assertEquals("关于我们", text(screen, R.id.title_name));
        assertEquals("1.0.0", text(screen, R.id.version));
        screen.findViewById(R.id.rl_version).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the app version and the interface version on two lines, and its cancel
        // button is hidden.
        assertEquals("App版本：1.0.0\n接口版本：1.0", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        // Row i opens AboutAgreementActivity with type i + 1, so yinsizhengce gives "1", userxieyi
        // "2" and jiaoyixieyi "3".
        int[] rows = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        for (int i = 0; i < rows.length; i++) {
            TestBackend.tapGuarded(screen.findViewById(rows[i]));
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(AboutAgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("type"));
        }
    }

    @Test
    public void newerVersionIsFoundOfferedAndDownloaded() throws Exception {
        View screen = open(AboutFragment.class);
        // The update check is asynchronous. The backend's default version is newer than "1.0.0",
        // so the label switches to the new-version text.
        TestBackend.waitFor(() -> "发现新版本".equals(text(screen, R.id.isupdate_app_txt)));
        TestBackend.tapGuarded(screen.findViewById(R.id.updateApp));
        // The offer dialog appears only after the tap's request returns, so both its presence and
        // its showing state are polled.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题，提升稳定性。", ((TextView) offer.findViewById(R.id.content)).getText().toString());
        // Accepting the offer enqueues exactly one DownloadManager request.
        offer.findViewById(R.id.submit).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void noNewerVersionSaysSo() throws Exception {
        ((Map) backend.data.get("version")).put("version", "1.0.0");
        View screen = open(AboutFragment.class);
        TestBackend.waitFor(() -> "暂无更新".equals(text(screen, R.id.isupdate_app_txt)));
    }

    @Test
    public void customerServiceShowsTheContactAndCopiesItIntoWeChat() throws Exception {
        View screen = open(CustomerServiceFragment.class);
        // The contact loads asynchronously, and its arrival in service_weixin is the signal.
        TestBackend.waitFor(() -> "kefu_service".equals(text(screen, R.id.service_weixin)));
        assertEquals("服务时间：周一至周五 9:00-18:00", text(screen, R.id.service_time));
        // The copy tap puts the id on the clipboard and opens WeChat, but the rl_partA panel stays
        // visible. btn_goAdd also opens WeChat and hides the panel.
        TestBackend.tapGuarded(screen.findViewById(R.id.fuzhi));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_partA).getVisibility());
        TestBackend.tapGuarded(screen.findViewById(R.id.btn_goAdd));
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_partA).getVisibility());
    }

    @Test
    public void closeIconHidesThePanel() {
        View screen = open(CustomerServiceFragment.class);
        // The close icon alone is enough to hide the panel.
        screen.findViewById(R.id.iv_closeWin).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.rl_partA).getVisibility());
    }
}
