/*
 * Binds GoodsdetailActivity's annotated fields to views from its layout and routes seven clickable
 * views to its onViewClicked. The constructor looks every view up under one root and fails at once
 * if one is absent. unbind reverses all of it a single time, clearing the fields and the click
 * listeners, and throws if called again.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.youth.banner.Banner;

public class GoodsdetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private GoodsdetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View ivRightView;
  private View ivBackView;
  private View llCallView;
  private View llShoucangView;
  private View llAddcartView;
  private View llBuyView;
  private View ivShareView;

  public GoodsdetailActivity_ViewBinding(GoodsdetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsdetailActivity_ViewBinding(final GoodsdetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_right_number = Utils.findRequiredViewAsType(source, R.id.tv_right_number, "field 'tv_right_number'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detaile = Utils.findRequiredViewAsType(source, R.id.tv_detaile, "field 'tv_detaile'", TextView.class);
    // iv_right is both a bound field and a click target, so it is found once as a plain view, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener ignores further clicks on any bound view until the main thread runs
    // the re-enable task posted by the first one, so a fast double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.bannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'bannerHomeTop'", Banner.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    // These views only take clicks, so no field is set; they are still required, and the lookup
    // fails if one is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    llCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'onViewClicked'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addcart, "method 'onViewClicked'");
    llAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsdetailActivity target = this.target;
    // A second unbind would find a null target; throwing keeps the clearing from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so stale views are not used
    // after unbinding.
    target.tvTabTitle = null;
    target.tv_right_number = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_detaile = null;
    target.iv_right = null;
    target.rl_all = null;
    target.img_goods = null;
    target.bannerHomeTop = null;
    target.tv_old_price = null;
    target.tv_kucun = null;

    // Each listener is removed before its reference goes, so the views no longer call back into
    // the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCallView.setOnClickListener(null);
    llCallView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
    llAddcartView.setOnClickListener(null);
    llAddcartView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
