/*
 * Binds SettingPayPsdActivity to its layout. The title TextView is stored on the activity, and
 * iv_back plus the three payment-password items get debouncing click listeners that all call
 * onViewClicked. The four clicked views are kept in private fields only so unbind can detach their
 * listeners. Unbind may run once; a second call throws.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class SettingPayPsdActivity_ViewBinding implements Unbinder {
    private SettingPayPsdActivity target;

    private View view2131362229;
    private View view2131362819;
    private View view2131362702;
    private View view2131362770;

    public SettingPayPsdActivity_ViewBinding(SettingPayPsdActivity target) {
        // The decor view is the search root, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SettingPayPsdActivity_ViewBinding(final SettingPayPsdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_tab_title is missing or is not a TextView; the quoted text only feeds that
        // error message.
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_paypsd, "method 'onViewClicked'");
        view2131362819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_paypsd, "method 'onViewClicked'");
        view2131362702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_make_new_paypsd, "method 'onViewClicked'");
        view2131362770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingPayPsdActivity target = this.target;
        // this.target is null only after an earlier unbind, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;

        // Removing the listeners stops the views from referencing the activity through the
        // anonymous listener objects.
        view2131362229.setOnClickListener(null);
        view2131362229 = null;
        view2131362819.setOnClickListener(null);
        view2131362819 = null;
        view2131362702.setOnClickListener(null);
        view2131362702 = null;
        view2131362770.setOnClickListener(null);
        view2131362770 = null;
    }
}
