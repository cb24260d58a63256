/*
 * Binds ChangePayPsdActivity's title and three EditTexts from a root view and routes taps on
 * iv_back and tv_sub to its onViewClicked(View). unbind() nulls the fields, removes both listeners
 * and may run only once.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class ChangePayPsdActivity_ViewBinding implements Unbinder {
  private ChangePayPsdActivity target;

  /**
   * Keeps the iv_back view so that unbind() can remove its listener; the activity itself has no
   * field for it.
   */
  private View view7f0a01b5;

  /**
   * Does the same for tv_sub, the second click source.
   */
  private View view7f0a0407;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  public ChangePayPsdActivity_ViewBinding(ChangePayPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPsdActivity_ViewBinding(final ChangePayPsdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or its view is of another type.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    target.et_new_psd = Utils.findRequiredViewAsType(source, R.id.et_new_psd, "field 'et_new_psd'", EditText.class);
    target.et_new_psds = Utils.findRequiredViewAsType(source, R.id.et_new_psds, "field 'et_new_psds'", EditText.class);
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
    ChangePayPsdActivity target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.et_psd = null;
    target.et_new_psd = null;
    target.et_new_psds = null;

    // Clearing the listeners releases the anonymous classes that hold the activity.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
  }
}
