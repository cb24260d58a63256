/*
 * Wires AddRealMessageActivity to its layout: the constructor finds the title, the two YanField
 * inputs and the three RecyclerViews by id and stores them in the activity's fields, then hooks
 * the back button and the tv_sub view to the activity's onViewClicked. The two clicked views are
 * kept in fields so that unbind can detach their listeners. unbind must follow the constructor and
 * may run only once.
 */
package com.alrilia.user.module.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.YanField;

public class AddRealMessageActivity_ViewBinding implements Unbinder {
  private AddRealMessageActivity target;

  private View view7f0a01b5;

  private View view7f0a0407;

  public AddRealMessageActivity_ViewBinding(AddRealMessageActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddRealMessageActivity_ViewBinding(final AddRealMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted text only
    // names the member in that error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.vf_realname = Utils.findRequiredViewAsType(source, R.id.vf_realname, "field 'vf_realname'", YanField.class);
    target.vf_idcardnum = Utils.findRequiredViewAsType(source, R.id.vf_idcardnum, "field 'vf_idcardnum'", YanField.class);
    target.rv_idcard_front = Utils.findRequiredViewAsType(source, R.id.rv_idcard_front, "field 'rv_idcard_front'", RecyclerView.class);
    target.rv_idcard_back = Utils.findRequiredViewAsType(source, R.id.rv_idcard_back, "field 'rv_idcard_back'", RecyclerView.class);
    target.rv_idcard_hand = Utils.findRequiredViewAsType(source, R.id.rv_idcard_hand, "field 'rv_idcard_hand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01b5 = view;
    // The debouncing listener ignores further clicks until a task posted to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view7f0a0407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRealMessageActivity target = this.target;
    // The field is copied to a local and then nulled, so a second unbind fails here instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.vf_realname = null;
    target.vf_idcardnum = null;
    target.rv_idcard_front = null;
    target.rv_idcard_back = null;
    target.rv_idcard_hand = null;

    view7f0a01b5.setOnClickListener(null);
    view7f0a01b5 = null;
    view7f0a0407.setOnClickListener(null);
    view7f0a0407 = null;
  }
}
