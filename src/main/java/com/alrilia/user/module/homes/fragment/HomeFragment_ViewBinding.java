/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it, stores it in the fragment's fields, and routes clicks on two views to the
 * fragment's onViewClicked. unbind reverses this by clearing those fields and both listeners. The
 * two click views are kept in fields of this object because unbind still needs them after the
 * fragment's fields are cleared.
 */
package com.alrilia.user.module.homes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.alrilia.user.view.MyGridView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewRlHomeMessage;

  private View viewImgGetCoupon;

  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * or method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivHomeNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_home_new_message, "field 'ivHomeNewMessage'", ImageView.class);
    // rl_home_message is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_home_message, "field 'rlHomeMessage' and method 'onViewClicked'");
    target.rlHomeMessage = Utils.castView(view, R.id.rl_home_message, "field 'rlHomeMessage'", RelativeLayout.class);
    viewRlHomeMessage = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession. Both views call the
    // same onViewClicked and pass along the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'tvHomeName'", TextView.class);
    target.tvHomeJobName = Utils.findRequiredViewAsType(source, R.id.tv_home_job_name, "field 'tvHomeJobName'", TextView.class);
    target.llHomeTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'llHomeTop'", LinearLayout.class);
    target.bannerHomeTop = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'bannerHomeTop'", Banner.class);
    target.mgvHomeTop = Utils.findRequiredViewAsType(source, R.id.mgv_home_top, "field 'mgvHomeTop'", MyGridView.class);
    target.mgv_goods = Utils.findRequiredViewAsType(source, R.id.mgv_goods, "field 'mgv_goods'", MyGridView.class);
    target.srlHomePage = Utils.findRequiredViewAsType(source, R.id.srl_home_page, "field 'srlHomePage'", SwipeRefreshLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeview, "field 'marqueeView'", MarqueeView.class);
    // img_get_coupon is only a click target with no field in the fragment, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.img_get_coupon, "method 'onViewClicked'");
    viewImgGetCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeNewMessage = null;
    target.rlHomeMessage = null;
    target.tvHomeName = null;
    target.tvHomeJobName = null;
    target.llHomeTop = null;
    target.bannerHomeTop = null;
    target.mgvHomeTop = null;
    target.mgv_goods = null;
    target.srlHomePage = null;
    target.marqueeView = null;

    // Removing the listeners stops these views from pointing back to the fragment through the
    // anonymous classes.
    viewRlHomeMessage.setOnClickListener(null);
    viewRlHomeMessage = null;
    viewImgGetCoupon.setOnClickListener(null);
    viewImgGetCoupon = null;
  }
}
