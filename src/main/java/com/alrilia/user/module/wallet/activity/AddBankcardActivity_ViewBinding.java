/*
 * Binds AddBankcardActivity's views by hand in the way ButterKnife does: the title TextView is
 * stored into the activity, and the back button and the confirm button both send clicks to
 * target.onViewClicked. unbind later clears the stored field and detaches both listeners.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class AddBankcardActivity_ViewBinding implements Unbinder {
    private AddBankcardActivity target;

    private View view7f0a01b5;
    private View view7f0a037c;

    /**
     * Binds against the window's decor view, so the ids are looked up across the whole activity
     * layout.
     */
    public AddBankcardActivity_ViewBinding(AddBankcardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBankcardActivity_ViewBinding(final AddBankcardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        // The back view is kept only as a click target. It is stored here so that unbind can
        // remove its listener afterwards.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01b5 = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_store_confirm, "method 'onViewClicked'");
        view7f0a037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankcardActivity target = this.target;
        // A second call to unbind throws, because target has already been set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
        view7f0a037c.setOnClickListener(null);
        view7f0a037c = null;
    }
}
