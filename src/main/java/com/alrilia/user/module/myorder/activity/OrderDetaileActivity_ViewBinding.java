/*
 * Wires OrderDetaileActivity to its layout. It looks up 22 views under a root view, stores them in
 * the activity's fields, and hooks six views (the back icon and five LinearLayouts) to the
 * activity's single onViewClicked(View) handler. The constructor does every lookup at once, so
 * each id must exist in the layout or construction fails. unbind() undoes all of this by nulling
 * every field and removing each listener, and it may run only once per instance.
 */
package com.alrilia.user.module.myorder.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class OrderDetaileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetaileActivity target;
  /**
   * Each view_* field keeps a clicked view so that unbind() can detach its listener. iv_back has
   * no activity field, so this is its only reference.
   */
  private View view_iv_back;
  private View view_ll_kefu;
  private View view_ll_evaluste;
  private View view_ll_dissmiss;
  private View view_ll_call;
  private View view_ll_pay;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below find nothing.
   */
  public OrderDetaileActivity_ViewBinding(OrderDetaileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws if the id is missing under source or if the view is not of
   * the given class. The quoted strings only name the member in that error message.
   */
  public OrderDetaileActivity_ViewBinding(final OrderDetaileActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_call_data = Utils.findRequiredViewAsType(source, R.id.tv_call_data, "field 'tv_call_data'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_contect = Utils.findRequiredViewAsType(source, R.id.tv_contect, "field 'tv_contect'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_engineer_name = Utils.findRequiredViewAsType(source, R.id.tv_engineer_name, "field 'tv_engineer_name'", TextView.class);
    target.tv_eingineer_phone = Utils.findRequiredViewAsType(source, R.id.tv_eingineer_phone, "field 'tv_eingineer_phone'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_neigineer_msg = Utils.findRequiredViewAsType(source, R.id.ll_neigineer_msg, "field 'll_neigineer_msg'", LinearLayout.class);
    // iv_back gets a listener but no activity field, so it is found with findRequiredView and
    // never cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick forwards the view.
    // Since all six views share one handler, onViewClicked has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For views that are both a field and a click source, the view is found once and cast for the
    // field, and the uncast reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onViewClicked'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    view_ll_kefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluste, "field 'll_evaluste' and method 'onViewClicked'");
    target.ll_evaluste = Utils.castView(view, R.id.ll_evaluste, "field 'll_evaluste'", LinearLayout.class);
    view_ll_evaluste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dissmiss, "field 'll_dissmiss' and method 'onViewClicked'");
    target.ll_dissmiss = Utils.castView(view, R.id.ll_dissmiss, "field 'll_dissmiss'", LinearLayout.class);
    view_ll_dissmiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "field 'll_call' and method 'onViewClicked'");
    target.ll_call = Utils.castView(view, R.id.ll_call, "field 'll_call'", LinearLayout.class);
    view_ll_call = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view_ll_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetaileActivity target = this.target;
    // A second unbind() throws IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy after this.target is nulled, so the activity no
    // longer holds views from its layout.
    target.tvTabTitle = null;
    target.tv_call_data = null;
    target.tv_order_num = null;
    target.tv_contect = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_brand = null;
    target.tv_status = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_engineer_name = null;
    target.tv_eingineer_phone = null;
    target.rv_img = null;
    target.ll_time = null;
    target.ll_price = null;
    target.ll_neigineer_msg = null;
    target.ll_kefu = null;
    target.ll_evaluste = null;
    target.ll_dissmiss = null;
    target.ll_call = null;
    target.ll_pay = null;

    // Removing each listener drops the anonymous classes that captured the final target, so the
    // views no longer reach the activity through them.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_kefu.setOnClickListener(null);
    view_ll_kefu = null;
    view_ll_evaluste.setOnClickListener(null);
    view_ll_evaluste = null;
    view_ll_dissmiss.setOnClickListener(null);
    view_ll_dissmiss = null;
    view_ll_call.setOnClickListener(null);
    view_ll_call = null;
    view_ll_pay.setOnClickListener(null);
    view_ll_pay = null;
  }
}
