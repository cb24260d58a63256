/*
 * Connects MyCouponActivity's annotated fields and click handler to the views of its layout, and
 * detaches them again. The constructor finds each required view under the given root. It stores
 * the two clickable views so that unbind can remove their listeners. unbind may run only once.
 */
package com.alrilia.user.module.coupon.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View tvRightView;
    private View backView;

    /**
     * With no root given, the search uses the window's decor view, which holds the whole content
     * layout.
     */
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        // tv_right is both a field and a click target, so it is looked up once, cast, and reused
        // for the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        // The debouncing listener ignores taps that arrive right after a previous one, so rapid
        // repeats do not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMyStore = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'rvMyStore'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind fails at once instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.tv_right = null;
        target.rvMyStore = null;

        // Removing the listeners drops the views' references to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
