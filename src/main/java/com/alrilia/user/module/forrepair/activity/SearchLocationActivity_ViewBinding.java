/*
 * Finds the map screen's title view in the given root and assigns it to the activity's tvTabTitle.
 * unbind clears it, and a second unbind throws because the target is already null.
 */
package com.alrilia.user.module.forrepair.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Searching from the decor view reaches any id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLocationActivity_ViewBinding(SearchLocationActivity target, View source) {
    this.target = target;

    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
  }
}
