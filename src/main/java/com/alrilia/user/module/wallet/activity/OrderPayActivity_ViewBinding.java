/*
 * Connects OrderPayActivity to its layout. Each required id is looked up under the source view and
 * stored in the activity's matching field, and tv_sub, tv_chose and iv_back get debounced
 * listeners. Those listeners pass the clicked view to onViewClicked, which picks the action by
 * view id. The three clickable views are also kept here, so unbind can remove their listeners
 * after clearing the activity's fields. A required lookup throws if the id is absent, naming the
 * quoted field or method in its message.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.YanField;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View tvSubView;

  private View tvChoseView;

  private View ivBackView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Binding against the window's decor view means the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // tv_sub is both a field and a click target, so the found view is cast into the field and also
    // kept as tvSubView.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    tvSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yf_num = Utils.findRequiredViewAsType(source, R.id.yf_num, "field 'yf_num'", YanField.class);
    target.rb_zfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rb_zfb'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    target.rb_wallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rb_wallet'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tv_chose' and method 'onViewClicked'");
    target.tv_chose = Utils.castView(view, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    tvChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_chose = Utils.findRequiredViewAsType(source, R.id.ll_chose, "field 'll_chose'", LinearLayout.class);
    // iv_back has no field in the activity and is kept only so unbind can detach its listener.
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
    OrderPayActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_sub = null;
    target.yf_num = null;
    target.rb_zfb = null;
    target.rb_wx = null;
    target.rb_wallet = null;
    target.tv_chose = null;
    target.ll_chose = null;

    tvSubView.setOnClickListener(null);
    tvSubView = null;
    tvChoseView.setOnClickListener(null);
    tvChoseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
