/*
 * Binds BusinessActivity's views in the way ButterKnife does. The title TextView and the
 * RecyclerView are stored into the activity. The back, all, in and out views each get a debounced
 * listener that forwards the click to target.onViewClicked, where the view's id decides what
 * happens. unbind nulls both fields and removes all four listeners.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class BusinessActivity_ViewBinding implements Unbinder {
    private BusinessActivity target;

    /**
     * These four fields keep the click targets so unbind can detach their listeners. Each one is
     * set only once, in the constructor.
     */
    private View view7f0a01b5;
    private View view7f0a037f;
    private View view7f0a03be;
    private View view7f0a03e3;

    public BusinessActivity_ViewBinding(BusinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every findRequired lookup throws if the id is missing from source or the view has the wrong
     * type. Binding therefore fails loudly rather than leaving a null field behind.
     */
    public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.rvMyStore = Utils.findRequiredViewAsType(source, R.id.rv_my_store, "field 'rvMyStore'", RecyclerView.class);
        // From here on, one local variable is reused for each clickable view. Each view is first
        // copied into its own field, then given its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The all, in and out tabs share the same handler. onViewClicked tells them apart by
        // getId.
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        view7f0a037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in, "method 'onViewClicked'");
        view7f0a03be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
        view7f0a03e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessActivity target = this.target;
        // Clearing target first makes any later unbind call throw instead of trying to detach the
        // listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops them from pointing at views once the bindings are
        // gone.
        target.tvTabTitle = null;
        target.rvMyStore = null;

        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
        view7f0a037f.setOnClickListener(null);
        view7f0a037f = null;
        view7f0a03be.setOnClickListener(null);
        view7f0a03be = null;
        view7f0a03e3.setOnClickListener(null);
        view7f0a03e3 = null;
    }
}
