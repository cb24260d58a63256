/*
 * Binds SuggestActivity's title, its content EditText and the rv_brandone RecyclerView from a root
 * view, and sends taps on iv_back and tv_call to its onViewClicked(View). unbind() clears all of
 * it and may run only once.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SuggestActivity_ViewBinding implements Unbinder {
  private SuggestActivity target;

  /**
   * Held only so that unbind() can detach the iv_back listener.
   */
  private View view7f0a01b5;

  /**
   * Held the same way for tv_call.
   */
  private View view7f0a03a0;

  /**
   * Roots the lookups at the decor view, so setContentView must come first.
   */
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if its view is not of the named class.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rv_brandone = Utils.findRequiredViewAsType(source, R.id.rv_brandone, "field 'rv_brandone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_back, tv_call has no activity field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.et_content = null;
    target.rv_brandone = null;

    // Detaching the listeners frees the anonymous classes that captured the activity.
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
  }
}
