/*
 * Connects MyBankcardlistActivity to its layout when constructed. The title and submit TextViews
 * are looked up into the activity's fields, and clicks on tv_sub and iv_back go through debounced
 * listeners to onViewClicked. Both clickable views are also held here, so unbind can remove their
 * listeners and clear the activity's fields.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class MyBankcardlistActivity_ViewBinding implements Unbinder {
  private MyBankcardlistActivity target;

  private View tvSubView;

  private View ivBackView;

  @UiThread
  public MyBankcardlistActivity_ViewBinding(MyBankcardlistActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankcardlistActivity_ViewBinding(final MyBankcardlistActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MyBankcardlistActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_sub = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
