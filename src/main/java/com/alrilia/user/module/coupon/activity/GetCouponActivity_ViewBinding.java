/*
 * Binds GetCouponActivity's title, right-text, list and two tab-button fields to views under a
 * root view. It sends clicks on the right text, both tab buttons and the back button to
 * onViewClicked, and unbind reverses both steps once.
 */
package com.alrilia.user.module.coupon.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class GetCouponActivity_ViewBinding implements Unbinder {
  private GetCouponActivity target;

  private View view7f0a03f8;

  private View view7f0a01b5;

  private View view7f0a00c1;

  private View view7f0a00bd;

  @UiThread
  public GetCouponActivity_ViewBinding(GetCouponActivity target) {
    // Uses the window's decor view as root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponActivity_ViewBinding(final GetCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // Views that are both a field and a click target are looked up once and cast to the field's
    // type. They are kept so unbind can remove their listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    view7f0a03f8 = view;
    // Each debouncing listener ignores further clicks until the main thread re-enables it, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyStore = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'rvMyStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_work, "field 'btn_work' and method 'onViewClicked'");
    target.btn_work = Utils.castView(view, R.id.btn_work, "field 'btn_work'", Button.class);
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "field 'btn_shop' and method 'onViewClicked'");
    target.btn_shop = Utils.castView(view, R.id.btn_shop, "field 'btn_shop'", Button.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field. Only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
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
    GetCouponActivity target = this.target;
    // Throws on a second call, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_right = null;
    target.rvMyStore = null;
    target.btn_work = null;
    target.btn_shop = null;

    // Listeners are removed from all four clickable views and the references dropped, so none of
    // them can call back into the activity.
    view7f0a03f8.setOnClickListener(null);
    view7f0a03f8 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
