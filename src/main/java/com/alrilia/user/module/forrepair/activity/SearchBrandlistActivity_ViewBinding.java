/*
 * Finds the brand-search screen's title, right-hand text, search field and list in the given root
 * and assigns them to the activity's fields. It also routes taps on iv_back to the activity's
 * onViewClicked. unbind clears those fields and the back button's listener, and it throws if
 * called a second time.
 */
package com.alrilia.user.module.forrepair.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SearchBrandlistActivity_ViewBinding implements Unbinder {
  private SearchBrandlistActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener, since iv_back has no field of
   * its own.
   */
  private View view7f080129;

  public SearchBrandlistActivity_ViewBinding(SearchBrandlistActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public SearchBrandlistActivity_ViewBinding(final SearchBrandlistActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.sv_search = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'sv_search'", SearchView.class);
    target.rvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'rvMyCustom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchBrandlistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_right = null;
    target.sv_search = null;
    target.rvMyCustom = null;

    view7f080129.setOnClickListener(null);
    view7f080129 = null;
  }
}
