/*
 * Connects ServiceCenterActivity's title and call views and sends clicks from the call and back
 * views into its handlers. unbind may run only once. It clears both view fields and removes both
 * listeners through the views held in view7f0a0386 and view7f0a01b5.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
    private ServiceCenterActivity target;
    private View view7f0a0386;
    private View view7f0a01b5;

    public ServiceCenterActivity_ViewBinding(ServiceCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        // tv_call needs both a field and a click handler. It is found once as a View and cast for
        // the field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onViewClicked'");
        target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
        view7f0a0386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back view carries two handler bindings, so a single click runs the View overload
        // first and then the no-argument one.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked' and method 'onViewClicked'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceCenterActivity target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.tv_call = null;

        view7f0a0386.setOnClickListener(null);
        view7f0a0386 = null;
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
    }
}
