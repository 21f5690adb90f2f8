/*
 * Gives activities a title bar whose back button finishes them, and a liveness check for
 * lifecycle-aware listeners. It also releases the ButterKnife binding that subclasses store in
 * unbinder. Subclasses must implement onClick.
 */
package com.by.yuquan.app.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.Lifeful;

/**
 * Base of the app's activities: the shared title bar, and the ButterKnife binding released on
 * destroy.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Lifeful {
    protected Unbinder unbinder;

    /** Shows the name in the title bar, whose back button closes the screen. */
    public void setTitleName(String name) {
        ((TextView) findViewById(R.id.title_name)).setText(name);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }

    @Override
    public boolean isAlive() {
        // Turns false once finishing starts, so callbacks that arrive while the screen is closing
        // treat it as gone.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        // The null check covers subclasses that never bind, and the binding is released before
        // super.onDestroy runs.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroy();
    }

    @Override
    public abstract void onClick(View v);
}
