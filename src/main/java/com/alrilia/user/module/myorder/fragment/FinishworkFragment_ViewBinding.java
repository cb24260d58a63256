/*
 * Binds a FinishworkFragment's refresh layout, order list and empty-state view from an inflated
 * layout, and sends taps on the empty-state view to the fragment's onViewClicked. Lookups all
 * happen in the constructor and unbind reverses them, so unbind must be called once, after
 * construction.
 */
package com.alrilia.user.module.myorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinishworkFragment_ViewBinding implements Unbinder {
    private FinishworkFragment target;
    /**
     * Kept so that unbind can remove the listener from the exact view it was attached to.
     */
    private View llNoOrderView;

    public FinishworkFragment_ViewBinding(final FinishworkFragment target, View source) {
        this.target = target;

        target.sflMyCustom = Utils.findRequiredViewAsType(source, R.id.sfl_my_custom, "field 'sflMyCustom'", SmartRefreshLayout.class);
        target.rvMyCustom = Utils.findRequiredViewAsType(source, R.id.rv_my_custom, "field 'rvMyCustom'", RecyclerView.class);
        // One lookup supplies both the field and the click target, which is why the error text
        // mentions both.
        View view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'll_no_order' and method 'onViewClicked'");
        target.ll_no_order = Utils.castView(view, R.id.ll_no_order, "field 'll_no_order'", LinearLayout.class);
        llNoOrderView = view;
        // Repeated quick taps are filtered by the debouncing listener before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinishworkFragment target = this.target;
        // Calling unbind twice fails here, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sflMyCustom = null;
        target.rvMyCustom = null;
        target.ll_no_order = null;

        // Clearing the listener releases the fragment reference captured by the anonymous
        // listener.
        llNoOrderView.setOnClickListener((View.OnClickListener) null);
        llNoOrderView = null;

    }
}
