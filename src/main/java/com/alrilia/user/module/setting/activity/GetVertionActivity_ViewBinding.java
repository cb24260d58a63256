/*
 * Fills GetVertionActivity's three text views from the layout and makes the back view call its
 * no-argument onViewClicked, which does not need to know which view was clicked. The back view is
 * kept in view7f0a01b5 because the activity has no field for it. unbind may run only once; it
 * clears the fields and removes that listener.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class GetVertionActivity_ViewBinding implements Unbinder {
    private GetVertionActivity target;
    private View view7f0a01b5;

    public GetVertionActivity_ViewBinding(GetVertionActivity target) {
        // The search starts at the decor view, so setContentView must have run before this.
        this(target, target.getWindow().getDecorView());
    }

    public GetVertionActivity_ViewBinding(final GetVertionActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.tv_versionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tv_versionname'", TextView.class);
        target.tv_versioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tv_versioncode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GetVertionActivity target = this.target;
        // Clearing target first means a repeated unbind throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.tv_versionname = null;
        target.tv_versioncode = null;

        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
    }
}
