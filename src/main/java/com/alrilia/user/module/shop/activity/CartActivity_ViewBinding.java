/*
 * Connects CartActivity's title, cart list and total-price views to its fields and routes taps on
 * five controls to its onViewClicked. The one-argument constructor uses the window as the search
 * root; the two-argument one does all lookups and installs the listeners. unbind reverses both
 * steps once, clearing the three fields and all five listeners.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private CartActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener directly.
   */
  private View viewIvBack;
  private View viewTvAll;
  private View viewTvNone;
  private View viewTvFan;
  private View viewLlSettle;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw, naming the field in the message.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.lv_cart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lv_cart'", ListView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Every one of the five listeners calls the same onViewClicked, which tells the controls apart
    // by view id; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none, "method 'onViewClicked'");
    viewTvNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fan, "method 'onViewClicked'");
    viewTvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settle, "method 'onViewClicked'");
    viewLlSettle = view;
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
    CartActivity target = this.target;
    // A second unbind throws here instead of failing on the already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.lv_cart = null;
    target.tv_all_price = null;

    // Removing the listener drops its reference to the activity held by the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvAll.setOnClickListener(null);
    viewTvAll = null;

    viewTvNone.setOnClickListener(null);
    viewTvNone = null;

    viewTvFan.setOnClickListener(null);
    viewTvFan = null;

    viewLlSettle.setOnClickListener(null);
    viewLlSettle = null;
  }
}
