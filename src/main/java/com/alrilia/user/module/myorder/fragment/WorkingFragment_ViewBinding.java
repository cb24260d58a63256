/*
 * Binds a WorkingFragment to its layout by id: the refresh layout, the order list, and the
 * empty-state container, whose clicks go to onViewClicked. unbind reverses this by clearing the
 * three fields and the listener. It throws if bindings were already cleared.
 */
package com.alrilia.user.module.myorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkingFragment_ViewBinding implements Unbinder {
  private WorkingFragment target;

  /**
   * Holds the listener-carrying view separately so unbind can detach it after the fragment field
   * is nulled.
   */
  private View view7f08011d;

  public WorkingFragment_ViewBinding(final WorkingFragment target, View source) {
    this.target = target;

    View view;
    target.sflMyCustom = Utils.findRequiredViewAsType(source, R.id.sfl_my_custom, "field 'sflMyCustom'", SmartRefreshLayout.class);
    target.rvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'rvMyCustom'", RecyclerView.class);
    // One lookup serves both the ll_no_order field and the click binding, hence the generic View
    // before the cast.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order' and method 'onViewClicked'");
    target.ll_no_order = Utils.castView(view, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    view7f08011d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkingFragment target = this.target;
    // Guards against a repeated unbind once target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sflMyCustom = null;
    target.rvMyCustom = null;
    target.ll_no_order = null;

    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
  }
}
