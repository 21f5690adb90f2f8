/*
 * Title and cancel-button visibility are stored before show and applied in onCreate. The listener
 * receives the dialog and a confirm flag, and it is responsible for dismissing the dialog.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A dialog with a title, its content, and confirm and cancel buttons; either button hands the
 * dialog and the answer to the listener, which closes it.
 */
public class CommomDialog extends Dialog {
    private final String content;
    /**
     * Called for both buttons; the dialog never dismisses itself, so a listener that does not
     * dismiss it leaves it open.
     */
    private final OnCloseListener listener;
    private String title;
    private int cancelVisibility = View.VISIBLE;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Returns this so calls can chain into show(). It takes effect only if called before the
     * dialog is first created.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes a View visibility constant, such as View.GONE to offer only confirm, and must be
     * called before show.
     */
    public void isShowCancel(int visibility) {
        cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setVisibility(cancelVisibility);
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onClick(this, false));
        findViewById(R.id.submit).setOnClickListener(v -> listener.onClick(this, true));
    }
}
