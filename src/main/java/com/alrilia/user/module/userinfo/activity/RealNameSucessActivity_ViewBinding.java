/*
 * Links RealNameSucessActivity's tvTabTitle field and its back-button click to views found under
 * the given root, and unbind undoes both.
 */
package com.alrilia.user.module.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class RealNameSucessActivity_ViewBinding implements Unbinder {
  private RealNameSucessActivity target;

  private View view7f0a01b5;

  public RealNameSucessActivity_ViewBinding(RealNameSucessActivity target) {
    // Searches the decor view, so this only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameSucessActivity_ViewBinding(final RealNameSucessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
    // The click is forwarded to onViewClicked, which tells sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameSucessActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;

    // Removing the listener drops the view's hold on the activity through the anonymous class.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
