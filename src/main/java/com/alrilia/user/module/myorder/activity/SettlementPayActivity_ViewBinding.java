/*
 * Binds the activity's tab-title TextView from its view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor searches
 * any given root. Unbind works only once: it nulls target, so a second call throws.
 */
package com.alrilia.user.module.myorder.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SettlementPayActivity_ViewBinding implements Unbinder {
  private SettlementPayActivity target;

  @UiThread
  public SettlementPayActivity_ViewBinding(SettlementPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementPayActivity_ViewBinding(SettlementPayActivity target, View source) {
    this.target = target;

    // Throws at bind time if the root has no view with this id or that view is not a TextView, so
    // a layout change fails early instead of leaving the field null.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
  }
}
