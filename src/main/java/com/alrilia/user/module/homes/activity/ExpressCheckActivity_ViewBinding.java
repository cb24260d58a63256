/*
 * Connects ExpressCheckActivity to its views. It assigns the title, courier field, number input,
 * trace list and scan button fields, and routes clicks on the scan button, back button and submit
 * view to onViewClicked. Each clickable view is stored so unbind can detach its listener. unbind
 * may run only once and leaves the activity's view fields null, so the activity must not use them
 * afterwards.
 */
package com.alrilia.user.module.homes.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.YanField;

public class ExpressCheckActivity_ViewBinding implements Unbinder {
  private ExpressCheckActivity target;

  private View view2131361979;

  private View view2131362229;

  private View view2131362823;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the activity's
   * content once setContentView has run.
   */
  public ExpressCheckActivity_ViewBinding(ExpressCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressCheckActivity_ViewBinding(final ExpressCheckActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.vf_express = Utils.findRequiredViewAsType(source, R.id.vf_express, "field 'vf_express'", YanField.class);
    target.vf_express_num = Utils.findRequiredViewAsType(source, R.id.vf_express_num, "field 'vf_express_num'", EditText.class);
    target.rv_text = Utils.findRequiredViewAsType(source, R.id.rv_text, "field 'rv_text'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onViewClicked'");
    target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", Button.class);
    view2131361979 = view;
    // After a click, the debouncing listener ignores other clicks until the main thread has run a
    // posted task. This drops extra taps that arrive in the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view2131362823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.vf_express = null;
    target.vf_express_num = null;
    target.rv_text = null;
    target.btn_scan = null;

    // Removing the listeners breaks the link from these views back to the activity through their
    // click callbacks.
    view2131361979.setOnClickListener(null);
    view2131361979 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362823.setOnClickListener(null);
    view2131362823 = null;
  }
}
