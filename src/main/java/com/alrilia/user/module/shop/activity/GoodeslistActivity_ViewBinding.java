/*
 * Connects GoodeslistActivity's title and goods grid to its fields and routes taps on iv_back
 * through a debounced listener to onViewClicked. unbind runs once and clears the fields and the
 * listener.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class GoodeslistActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings cleared.
   */
  private GoodeslistActivity target;

  private View viewIvBack;

  @UiThread
  public GoodeslistActivity_ViewBinding(GoodeslistActivity target) {
    // The window's decor view is searched, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodeslistActivity_ViewBinding(final GoodeslistActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field's name if the view is missing or of another class.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.gv_goods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gv_goods'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    GoodeslistActivity target = this.target;
    // A second call throws instead of failing on the null back view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.gv_goods = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
