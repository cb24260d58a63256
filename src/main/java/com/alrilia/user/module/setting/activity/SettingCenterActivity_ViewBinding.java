/*
 * Wires SettingCenterActivity to its layout. The constructor looks up each view by id under a root
 * view and stores seven of them as TextView fields on the activity. It gives eight of them
 * debouncing click listeners that all call the activity's onViewClicked, which has to tell them
 * apart by view id. Each clicked view is also kept in a private field so unbind can detach its
 * listener later. Bindings last from construction until a single unbind; a second unbind throws,
 * and after unbind the activity's bound fields are null.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SettingCenterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the sign that the bindings
     * are already cleared.
     */
    private SettingCenterActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can remove it; for iv_back
     * and tv_pay_psd they are the only references, since the activity has no fields for those two.
     */
    private View view2131362871;
    private View view2131362870;
    private View view2131362916;
    private View view2131362907;
    private View view2131362685;
    private View view2131362767;
    private View view2131362229;
    private View view2131362790;

    public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
        // Uses the window's decor view as the search root, so the views are only found once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingCenterActivity_ViewBinding(final SettingCenterActivity target, View source) {
        this.target = target;

        View view;
        // Field only, with no listener, so unbind just nulls it; the quoted text appears only in
        // the exception thrown when the view is missing or is not a TextView.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vf_setting_center_version, "field 'vfSettingCenterVersion' and method 'onViewClicked'");
        target.vfSettingCenterVersion = Utils.castView(view, R.id.vf_setting_center_version, "field 'vfSettingCenterVersion'", TextView.class);
        view2131362871 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, so adding a clickable view here also needs
                // a matching case on its id in the activity.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vf_setting_center_change_password, "field 'vfSettingCenterChangePassword' and method 'onViewClicked'");
        target.vfSettingCenterChangePassword = Utils.castView(view, R.id.vf_setting_center_change_password, "field 'vfSettingCenterChangePassword'", TextView.class);
        view2131362870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yf_info, "field 'yf_info' and method 'onViewClicked'");
        target.yf_info = Utils.castView(view, R.id.yf_info, "field 'yf_info'", TextView.class);
        view2131362916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yf_agreement, "field 'yf_agreement' and method 'onViewClicked'");
        target.yf_agreement = Utils.castView(view, R.id.yf_agreement, "field 'yf_agreement'", TextView.class);
        view2131362907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        view2131362685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onViewClicked'");
        target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        view2131362767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only binding: nothing is written on the activity for iv_back or tv_pay_psd.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_psd, "method 'onViewClicked'");
        view2131362790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingCenterActivity target = this.target;
        // A repeat call fails fast instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the bound layout.
        target.tvTabTitle = null;
        target.vfSettingCenterVersion = null;
        target.vfSettingCenterChangePassword = null;
        target.yf_info = null;
        target.yf_agreement = null;
        target.tv_address = null;
        target.tv_logout = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // holds the activity.
        view2131362871.setOnClickListener(null);
        view2131362871 = null;
        view2131362870.setOnClickListener(null);
        view2131362870 = null;
        view2131362916.setOnClickListener(null);
        view2131362916 = null;
        view2131362907.setOnClickListener(null);
        view2131362907 = null;
        view2131362685.setOnClickListener(null);
        view2131362685 = null;
        view2131362767.setOnClickListener(null);
        view2131362767 = null;
        view2131362229.setOnClickListener(null);
        view2131362229 = null;
        view2131362790.setOnClickListener(null);
        view2131362790 = null;
    }
}
