/*
 * Connects a web-view screen's title text, web view and back button to the views of its layout.
 * Construction looks up each view and installs the click listener, and unbind later clears those
 * fields and the listener again.
 */
package com.alrilia.user.module.ctoewebview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class CtoeWebviewActivity_ViewBinding implements Unbinder {
  private CtoeWebviewActivity target;

  private View viewBack;

  /**
   * The window's decor view serves as the root, so the activity's content must already be set when
   * this runs.
   */
  public CtoeWebviewActivity_ViewBinding(CtoeWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type. The back button's clicks
   * go to onViewClicked through a debouncing listener that drops rapid repeat taps.
   */
  public CtoeWebviewActivity_ViewBinding(final CtoeWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.wbview = Utils.findRequiredViewAsType(source, R.id.wb_preview, "field 'wbview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so that unbind can detach its listener.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CtoeWebviewActivity target = this.target;
    // Calling unbind a second time fails here, because the first call has already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.wbview = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
