/*
 * Checks for an app update against the installed version name. updateApp sends the check and posts
 * the reply's code to the caller's handler. When asked, and when a newer version exists, it shows
 * a dialog on the main thread. Confirming hands the version's url to the system DownloadManager,
 * which shows a notification when the download completes. One instance is kept per context.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the backend whether a newer version than the installed one exists, and offers it.
 */
public class UpdateAppUtil {
    private static UpdateAppUtil instance;
    private final Context context;

    private UpdateAppUtil(Context context) {
        this.context = context;
    }

    public static synchronized UpdateAppUtil getInstance(Context context) {
        // A different context replaces the instance, so the dialog always shows in the latest
        // caller's context.
        if (instance == null || instance.context != context) instance = new UpdateAppUtil(context);
        return instance;
    }

    /**
     * Posts the server's code to the handler (0 a newer version exists, 201 none). With show
     * true and a newer version, a dialog offers it and confirming downloads it.
     */
    public void updateApp(final boolean show, final Handler handler) {
        MySelfService.getInstance(context).checkVersion(AppUtils.getVerName(context), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                int code = Integer.parseInt(String.valueOf(map.get("code")));
                // The handler hears the code whether or not a dialog follows, so silent checks can
                // still update their UI.
                if (handler != null) handler.sendEmptyMessage(code);
                if (show && code == 0) {
                    HashMap data = (HashMap) map.get("data");
                    // Posted to the main looper because the dialog must be created on the main
                    // thread.
                    new Handler(Looper.getMainLooper()).post(() -> offer(data));
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        });
    }

    private void offer(final HashMap data) {
        // The dialog is dismissed for either answer; only confirm starts the download.
        new CommomDialog(context, R.style.dialog, String.valueOf(data.get("notes")), (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(String.valueOf(data.get("url"))));
                // The download title joins the app name and the new version with a space.
                request.setTitle(context.getString(R.string.app_name) + " " + data.get("version"));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        }).setTitle("发现新版本 " + data.get("version")).show();
    }
}
