/*
 * Attaches CouponEXPActivity's title and text fields and its back-button click handler to views
 * under a root view, and detaches them in unbind.
 */
package com.alrilia.user.module.coupon.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class CouponEXPActivity_ViewBinding implements Unbinder {
  private CouponEXPActivity target;

  private View view7f0a01b5;

  @UiThread
  public CouponEXPActivity_ViewBinding(CouponEXPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponEXPActivity_ViewBinding(final CouponEXPActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw on a missing id or a mismatched view type, with the quoted field name in
    // the message.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept only so unbind can remove its click listener.
    view7f0a01b5 = view;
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
    CouponEXPActivity target = this.target;
    // Unbinding twice throws because target is cleared on the first call. The fields are then
    // nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_text = null;

    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
