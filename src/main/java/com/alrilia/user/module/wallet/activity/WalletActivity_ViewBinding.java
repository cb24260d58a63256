/*
 * Binds WalletActivity's views to its fields and click handler, and undoes that binding. The
 * constructor looks up each view by id, stores the three text views in the activity, and keeps the
 * four clickable views so unbind can detach their listeners. All four clicks reach the same
 * onViewClicked, which has to tell them apart by the view's id.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View cashOutView;

  private View backView;

  private View paycheckView;

  private View businessView;

  /**
   * Searches from the window's decor view, so each id below has to be inside the activity's
   * current content.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // Each required lookup throws if the id is missing, and the quoted text names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'tv_cash_out' and method 'onViewClicked'");
    target.tv_cash_out = Utils.castView(view, R.id.tv_cash_out, "field 'tv_cash_out'", TextView.class);
    cashOutView = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not call onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paycheck, "method 'onViewClicked'");
    paycheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "method 'onViewClicked'");
    businessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second call to unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_cash_out = null;
    target.tv_money = null;

    // Clearing the listeners removes their references to the activity, so these views no longer
    // keep it reachable.
    cashOutView.setOnClickListener(null);
    cashOutView = null;
    backView.setOnClickListener(null);
    backView = null;
    paycheckView.setOnClickListener(null);
    paycheckView = null;
    businessView.setOnClickListener(null);
    businessView = null;
  }
}
