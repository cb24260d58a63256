/*
 * ButterKnife view binding for LoginSetActivity. The constructor looks up the title, the radio
 * group and both radio buttons, stores them in the activity's fields, and attaches debouncing
 * click listeners to the back and submit views, both forwarding to onViewClicked. unbind clears
 * those fields and listeners and may run only once.
 */
package com.alrilia.user.module.login.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class LoginSetActivity_ViewBinding implements Unbinder {
  private LoginSetActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view; the field below does the same
   * for the submit view.
   */
  private View view7f0a01b5;

  private View view7f0a0407;

  public LoginSetActivity_ViewBinding(LoginSetActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, as
    // LoginSetActivity does.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSetActivity_ViewBinding(final LoginSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rg_buy = Utils.findRequiredViewAsType(source, R.id.rg_buy, "field 'rg_buy'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view7f0a0407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rg_buy = null;
    target.rb_yes = null;
    target.rb_no = null;

    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
  }
}
