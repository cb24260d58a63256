/*
 * Connects UserInfomationActivity's annotated fields and its onViewClicked handler to views under
 * a root view. The three row layouts are looked up once and serve both as fields and as click
 * sources. The back button is only clicked, while the two YanFields, two TextViews and the
 * RoundImageView are fields only. Each clicked view is kept so that unbind can remove its listener
 * after nulling the activity's fields.
 */
package com.alrilia.user.module.userinfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.RoundImageView;
import com.alrilia.user.view.YanField;

public class UserInfomationActivity_ViewBinding implements Unbinder {
  private UserInfomationActivity target;

  private View view7f0a0215;

  private View view7f0a01ef;

  private View view7f0a0202;

  private View view7f0a01b5;

  public UserInfomationActivity_ViewBinding(UserInfomationActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfomationActivity_ViewBinding(final UserInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.vf_name = Utils.findRequiredViewAsType(source, R.id.vf_name, "field 'vf_name'", YanField.class);
    target.vf_phone = Utils.findRequiredViewAsType(source, R.id.vf_phone, "field 'vf_phone'", YanField.class);
    // findRequiredView fails when the id is missing, and castView then checks the type separately.
    // One lookup serves both the field and the listener, and the message names both uses for that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_realname, "field 'll_realname' and method 'onViewClicked'");
    target.ll_realname = Utils.castView(view, R.id.ll_realname, "field 'll_realname'", LinearLayout.class);
    view7f0a0215 = view;
    // Each listener forwards to the same onViewClicked; debouncing ignores another tap until a
    // task posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view7f0a01ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_headimg, "field 'll_headimg' and method 'onViewClicked'");
    target.ll_headimg = Utils.castView(view, R.id.ll_headimg, "field 'll_headimg'", LinearLayout.class);
    view7f0a0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundImageView.class);
    // The back button is found only to attach the click, so it gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfomationActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.vf_name = null;
    target.vf_phone = null;
    target.ll_realname = null;
    target.ll_address = null;
    target.tv_realname = null;
    target.ll_headimg = null;
    target.riv_header = null;

    // Detaching each listener drops the view's reference to the activity through the anonymous
    // class, and the stored view is then cleared.
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
    view7f0a01ef.setOnClickListener(null);
    view7f0a01ef = null;
    view7f0a0202.setOnClickListener(null);
    view7f0a0202 = null;
    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
  }
}
