/*
 * Links MyShopOrderActivity's annotated view fields and its click handler to the views in its
 * layout, and undoes that link in unbind. The constructor finds each view under a root view and
 * stores it in the activity's fields. It also attaches click listeners to the back button and the
 * empty-order view, and both call onViewClicked. Those two clicked views are kept in fields here
 * so that unbind can remove their listeners.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShopOrderActivity_ViewBinding implements Unbinder {
  private MyShopOrderActivity target;

  private View viewLlNoOrder;
  private View viewIvBack;

  @UiThread
  public MyShopOrderActivity_ViewBinding(MyShopOrderActivity target) {
    // When only the activity is given, every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopOrderActivity_ViewBinding(final MyShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch fails at binding time.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.sflMyCustom = Utils.findRequiredViewAsType(source, R.id.sfl_my_custom, "field 'sflMyCustom'", SmartRefreshLayout.class);
    target.rvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'rvMyCustom'", RecyclerView.class);
    // ll_no_order is both a bound field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order' and method 'onViewClicked'");
    target.ll_no_order = Utils.castView(view, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
    viewLlNoOrder = view;
    // The debouncing listener ignores a rapid repeat click before forwarding the tap to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopOrderActivity target = this.target;
    // target is cleared first, so a second call to unbind is rejected by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.sflMyCustom = null;
    target.rvMyCustom = null;
    target.ll_no_order = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewLlNoOrder.setOnClickListener(null);
    viewLlNoOrder = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
