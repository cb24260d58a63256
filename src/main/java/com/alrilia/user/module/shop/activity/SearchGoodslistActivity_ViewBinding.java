/*
 * Links SearchGoodslistActivity's four annotated view fields and its back-button handler to the
 * layout, and undoes that link in unbind. The constructor finds each view by id under a root view
 * and fails at once on a missing id or a wrong type. The back button's listener forwards taps to
 * onViewClicked. The back button is the only view kept in a field here, because it is the only one
 * whose listener unbind must remove.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.MyGridView;

public class SearchGoodslistActivity_ViewBinding implements Unbinder {
  private SearchGoodslistActivity target;

  private View viewIvBack;

  @UiThread
  public SearchGoodslistActivity_ViewBinding(SearchGoodslistActivity target) {
    // When only the activity is given, every id is searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodslistActivity_ViewBinding(final SearchGoodslistActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.sv_search = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'sv_search'", SearchView.class);
    target.mgvHomeTop = Utils.findRequiredViewAsType(source, R.id.mgv_home_top, "field 'mgvHomeTop'", MyGridView.class);
    // The back button has no field on the activity; it is looked up here only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a rapid repeat click before forwarding the tap to
    // onViewClicked.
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
    SearchGoodslistActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.tv_right = null;
    target.sv_search = null;
    target.mgvHomeTop = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
