/*
 * Looks up the repair-request screen's views in a given root, stores them in the activity's
 * fields, and wires four clickable views to the activity's single onViewClicked method. unbind
 * later reverses both steps. Construction must happen after the activity's layout is set, because
 * each lookup fails when its id is missing. The view7f… fields hold the four clickable views only
 * so that unbind can detach their listeners after the activity's own fields are cleared.
 */
package com.alrilia.user.module.forrepair.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.YanField;

public class GetRepairActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind call is detected.
   */
  private GetRepairActivity target;

  private View view7f0801a0;

  private View view7f080315;

  private View view7f080129;

  private View view7f080371;

  public GetRepairActivity_ViewBinding(GetRepairActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public GetRepairActivity_ViewBinding(final GetRepairActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field
    // when the id is absent or the view has a different type. A layout change therefore shows up
    // at bind time rather than as a later null.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rv_brandone = Utils.findRequiredViewAsType(source, R.id.rv_brandone, "field 'rv_brandone'", RecyclerView.class);
    target.rg_buy = Utils.findRequiredViewAsType(source, R.id.rg_buy, "field 'rg_buy'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.rg_begin_time = Utils.findRequiredViewAsType(source, R.id.rg_begin_time, "field 'rg_begin_time'", RadioGroup.class);
    target.rb_now = Utils.findRequiredViewAsType(source, R.id.rb_now, "field 'rb_now'", RadioButton.class);
    target.rb_later = Utils.findRequiredViewAsType(source, R.id.rb_later, "field 'rb_later'", RadioButton.class);
    target.ll_begin_time = Utils.findRequiredViewAsType(source, R.id.ll_begin_time, "field 'll_begin_time'", LinearLayout.class);
    target.rg_top = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rg_top'", RadioGroup.class);
    target.rb_top_yes = Utils.findRequiredViewAsType(source, R.id.rb_top_yes, "field 'rb_top_yes'", RadioButton.class);
    target.rb_top_no = Utils.findRequiredViewAsType(source, R.id.rb_top_no, "field 'rb_top_no'", RadioButton.class);
    target.vf_time = Utils.findRequiredViewAsType(source, R.id.vf_time, "field 'vf_time'", YanField.class);
    // tv_address is both a field and a click source. The view is found once, cast for the field,
    // and kept in view7f0801a0 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view7f0801a0 = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tv_brand' and method 'onViewClicked'");
    target.tv_brand = Utils.castView(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    view7f080315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vf_user = Utils.findRequiredViewAsType(source, R.id.vf_user, "field 'vf_user'", YanField.class);
    target.vf_phone = Utils.findRequiredViewAsType(source, R.id.vf_phone, "field 'vf_phone'", YanField.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // iv_back and tv_sub get listeners but no field, so only view7f080129 and view7f080371 hold
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four listeners forward to the same onViewClicked and pass it the view that was tapped.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view7f080371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetRepairActivity target = this.target;
    // A second unbind has nothing left to clear, so it fails immediately here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout even while the activity object
    // lives on.
    target.tvTabTitle = null;
    target.rv_brandone = null;
    target.rg_buy = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.rg_begin_time = null;
    target.rb_now = null;
    target.rb_later = null;
    target.ll_begin_time = null;
    target.rg_top = null;
    target.rb_top_yes = null;
    target.rb_top_no = null;
    target.vf_time = null;
    target.tv_address = null;
    target.et_address = null;
    target.tv_brand = null;
    target.vf_user = null;
    target.vf_phone = null;
    target.et_content = null;

    // Detaching each listener drops the anonymous listener object, which holds the activity
    // through the captured target.
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
    view7f080315.setOnClickListener(null);
    view7f080315 = null;
    view7f080129.setOnClickListener(null);
    view7f080129 = null;
    view7f080371.setOnClickListener(null);
    view7f080371 = null;
  }
}
