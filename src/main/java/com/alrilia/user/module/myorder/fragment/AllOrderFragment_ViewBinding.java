/*
 * Wires AllOrderFragment's refresh layout, RecyclerView and empty-state layout from the given root
 * view, and routes empty-state clicks to onViewClicked. It also keeps its own reference to that
 * view so unbind can detach the listener. Every lookup is required, so a missing id or wrong view
 * type throws during binding.
 */
package com.alrilia.user.module.myorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  private View ll_no_order;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.sflMyCustom = Utils.findRequiredViewAsType(source, R.id.sfl_my_custom, "field 'sflMyCustom'", SmartRefreshLayout.class);
    target.rvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'rvMyCustom'", RecyclerView.class);
    View view;
    // Looked up as a plain View first so the same instance can be cast into the field and also get
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order' and method 'onViewClicked'");
    target.ll_no_order = Utils.castView(view, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    ll_no_order = view;
    // The debouncing listener collapses rapid repeat taps into one, so a double tap does not start
    // two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    // unbind is single-use: the first call nulls target, and any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sflMyCustom = null;
    target.rvMyCustom = null;
    target.ll_no_order = null;

    // Removing the listener drops the anonymous class's hold on the fragment, so the view no
    // longer keeps it reachable.
    ll_no_order.setOnClickListener(null);
    ll_no_order = null;
  }
}
