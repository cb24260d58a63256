/*
 * Connects ShopSettlementActivity to its layout. The constructor looks up the bound views by id
 * and stores them in the activity's fields. It also gives tv_chose, iv_back, ll_address and ll_pay
 * debouncing click listeners that all forward to onViewClicked. The clickable views are kept here
 * so unbind can detach their listeners, and unbind clears the target and every bound field; a
 * second call throws.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class ShopSettlementActivity_ViewBinding implements Unbinder {
  private ShopSettlementActivity target;

  private View viewTvChose;

  private View viewIvBack;

  private View viewLlAddress;

  private View viewLlPay;

  public ShopSettlementActivity_ViewBinding(ShopSettlementActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, which
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettlementActivity_ViewBinding(final ShopSettlementActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.lv_cart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lv_cart'", ListView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // tv_chose is looked up once and serves both as a field and as a click source.
    View view = Utils.findRequiredView(source, R.id.tv_chose, "field 'tv_chose' and method 'onViewClicked'");
    target.tv_chose = Utils.castView(view, R.id.tv_chose, "field 'tv_chose'", TextView.class);
    viewTvChose = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, which limits repeated onViewClicked calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettlementActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.lv_cart = null;
    target.tv_all_price = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_chose = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    viewTvChose.setOnClickListener(null);
    viewTvChose = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
  }
}
