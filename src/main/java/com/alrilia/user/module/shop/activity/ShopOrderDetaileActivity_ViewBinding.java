/*
 * Connects the view fields and the onViewClicked handler of ShopOrderDetaileActivity to the views
 * of a layout root, and undoes that on unbind. The constructor looks up each view by id and
 * assigns it to the matching activity field. For the six clickable views, it installs a debouncing
 * listener that forwards to onViewClicked and keeps the view in a field. unbind may run only once:
 * it nulls the activity fields and removes each listener through those saved views.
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

public class ShopOrderDetaileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which lets a second unbind call detect that
   * and throw.
   */
  private ShopOrderDetaileActivity target;

  /**
   * Saved click views: view2131361965 is btn_copy, view2131362229 is iv_back, view2131362303 is
   * ll_evaluate, view2131362309 is ll_kefu, view2131362317 is ll_pay and view2131362326 is
   * ll_recrived.
   */
  private View view2131361965;

  private View view2131362229;

  private View view2131362303;

  private View view2131362309;

  private View view2131362317;

  private View view2131362326;

  @UiThread
  public ShopOrderDetaileActivity_ViewBinding(ShopOrderDetaileActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // content. It must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderDetaileActivity_ViewBinding(final ShopOrderDetaileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_deliver_name = Utils.findRequiredViewAsType(source, R.id.tv_deliver_name, "field 'tv_deliver_name'", TextView.class);
    target.tv_deliver_num = Utils.findRequiredViewAsType(source, R.id.tv_deliver_num, "field 'tv_deliver_num'", TextView.class);
    target.tv_send_data = Utils.findRequiredViewAsType(source, R.id.tv_send_data, "field 'tv_send_data'", TextView.class);
    target.ll_deliver = Utils.findRequiredViewAsType(source, R.id.ll_deliver, "field 'll_deliver'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view2131362317 = view;
    // DebouncingOnClickListener drops a click that comes before an earlier one has been handled,
    // across all such listeners. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recrived, "field 'll_recrived' and method 'onViewClicked'");
    target.ll_recrived = Utils.castView(view, R.id.ll_recrived, "field 'll_recrived'", LinearLayout.class);
    view2131362326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate' and method 'onViewClicked'");
    target.ll_evaluate = Utils.castView(view, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    view2131362303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    // iv_back, ll_kefu and btn_copy have no field in the activity, so only their listeners are set
    // and their views kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view2131362309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    view2131361965 = view;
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
    ShopOrderDetaileActivity target = this.target;
    // Fails on a second unbind instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_all_price = null;
    target.tv_order_num = null;
    target.tv_data = null;
    target.tv_deliver_name = null;
    target.tv_deliver_num = null;
    target.tv_send_data = null;
    target.ll_deliver = null;
    target.ll_pay = null;
    target.ll_recrived = null;
    target.ll_evaluate = null;
    target.rv_goods = null;

    // Removing each listener drops the path from the view back to target through the anonymous
    // listener.
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362326.setOnClickListener(null);
    view2131362326 = null;
    view2131362303.setOnClickListener(null);
    view2131362303 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362309.setOnClickListener(null);
    view2131362309 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
  }
}
