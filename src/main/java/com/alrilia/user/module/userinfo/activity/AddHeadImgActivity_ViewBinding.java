/*
 * Generated ButterKnife binder for AddHeadImgActivity: it looks up the title and grid views by id,
 * stores them in the activity's fields, and routes clicks on the back and submit views to
 * onViewClicked. unbind reverses all of it and may run only once.
 */
package com.alrilia.user.module.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class AddHeadImgActivity_ViewBinding implements Unbinder {
  private AddHeadImgActivity target;

  private View view7f0a01b5;

  private View view7f0a037b;

  public AddHeadImgActivity_ViewBinding(AddHeadImgActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddHeadImgActivity_ViewBinding(final AddHeadImgActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rvLicense = Utils.findRequiredViewAsType(source, R.id.rv_license, "field 'rvLicense'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    view7f0a01b5 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_headimg, "method 'onViewClicked'");
    view7f0a037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddHeadImgActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rvLicense = null;

    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a037b.setOnClickListener(null);
    view7f0a037b = null;
  }
}
