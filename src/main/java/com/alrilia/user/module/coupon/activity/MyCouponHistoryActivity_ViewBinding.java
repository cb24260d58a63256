/*
 * Binds MyCouponHistoryActivity's title, list and back button to its layout, and undoes this in
 * unbind. Only the back button gets a click listener, so it is the only view kept for cleanup.
 */
package com.alrilia.user.module.coupon.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class MyCouponHistoryActivity_ViewBinding implements Unbinder {
    private MyCouponHistoryActivity target;

    private View backView;

    public MyCouponHistoryActivity_ViewBinding(MyCouponHistoryActivity target) {
        // When no root is passed, the search uses the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponHistoryActivity_ViewBinding(final MyCouponHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rvMyStore = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'rvMyStore'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Debounced so rapid taps on back do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCouponHistoryActivity target = this.target;
        // Calling unbind a second time throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer holds the bound views.
        target.tvTabTitle = null;
        target.rvMyStore = null;

        // Clearing the listener drops the button's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
