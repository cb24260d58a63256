/*
 * Binds PaycheckActivity's title, submit view and amount field by id, and routes clicks on submit
 * and back to onViewClicked through debouncing listeners. unbind clears those fields, removes both
 * listeners, and throws if the bindings were already cleared.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class PaycheckActivity_ViewBinding implements Unbinder {
  private PaycheckActivity target;

  private View view2131362823;

  private View view2131362229;

  public PaycheckActivity_ViewBinding(PaycheckActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaycheckActivity_ViewBinding(final PaycheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    view2131362823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_num must exist in the layout as an EditText, or binding throws with the quoted field name
    // in its message.
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaycheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a second unbind fails the check above instead of touching the
    // views again.
    this.target = null;

    target.tvTabTitle = null;
    target.tv_sub = null;
    target.et_num = null;

    view2131362823.setOnClickListener(null);
    view2131362823 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
