/*
 * Connects ChoseAddressActivity's title and address list to its fields and sends taps on iv_back
 * through a debounced listener to onViewClicked. unbind may run once; it clears both fields and
 * the listener.
 */
package com.alrilia.user.module.shop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class ChoseAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, so a repeat call is detected.
   */
  private ChoseAddressActivity target;

  private View viewIvBack;

  @UiThread
  public ChoseAddressActivity_ViewBinding(ChoseAddressActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseAddressActivity_ViewBinding(final ChoseAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another view class.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    ChoseAddressActivity target = this.target;
    // A second unbind throws rather than failing on the null back view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rv_address = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
