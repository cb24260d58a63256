/*
 * Wires PayActivity's annotated fields to views found by id under a root view and sends clicks on
 * the submit and back views to onViewClicked through debouncing listeners. The two clicked views
 * are kept so unbind can detach their listeners; unbind nulls the activity's fields and throws if
 * called a second time.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.YanField;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131362823;

  private View view2131362229;

  /**
   * Searches the whole window's view tree, so the content view must already be set, as onCreate
   * does before binding.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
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
    target.yf_num = Utils.findRequiredViewAsType(source, R.id.yf_num, "field 'yf_num'", YanField.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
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
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_sub = null;
    target.yf_num = null;
    target.rb_zfb = null;
    target.rb_wx = null;

    // Listeners are removed from the kept views so later clicks no longer call into the released
    // activity.
    view2131362823.setOnClickListener(null);
    view2131362823 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
  }
}
