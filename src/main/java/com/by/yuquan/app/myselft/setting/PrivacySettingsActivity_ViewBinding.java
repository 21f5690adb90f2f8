/*
 * Connects PrivacySettingsActivity's two SwitchButton fields to their views and routes clicks on
 * both to its onViewClicked. Each switch is found once, cast to SwitchButton for the field, and
 * kept here for unbind. unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.by.yuquan.app.myselft.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  private PrivacySettingsActivity target;

  private View sbIosGrxxycView;

  private View sbIosDdycView;

  @UiThread
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sb_ios_grxxyc, "field 'sbIosGrxxyc' and method 'onViewClicked'");
    // A view at this id that is not a SwitchButton makes castView throw IllegalStateException
    // naming the field.
    target.sbIosGrxxyc = Utils.castView(view, R.id.sb_ios_grxxyc, "field 'sbIosGrxxyc'", SwitchButton.class);
    sbIosGrxxycView = view;
    // setOnClickListener replaces any earlier click listener on the switch; the debounced forward
    // passes the switch itself to onViewClicked, whose id then picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_ios_ddyc, "field 'sbIosDdyc' and method 'onViewClicked'");
    target.sbIosDdyc = Utils.castView(view, R.id.sb_ios_ddyc, "field 'sbIosDdyc'", SwitchButton.class);
    sbIosDdycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbIosGrxxyc = null;
    target.sbIosDdyc = null;

    sbIosGrxxycView.setOnClickListener(null);
    sbIosGrxxycView = null;
    sbIosDdycView.setOnClickListener(null);
    sbIosDdycView = null;
  }
}
