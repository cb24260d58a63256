/*
 * Binds CashoutActivity's views in the way ButterKnife does, storing eleven view fields into the
 * activity. Three views (sub, cash-out and back) get debounced listeners that forward to
 * target.onViewClicked. Two of them, tv_sub and tv_cash_out, are both stored fields and click
 * targets. unbind nulls every field and detaches the three listeners.
 */
package com.alrilia.user.module.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class CashoutActivity_ViewBinding implements Unbinder {
    private CashoutActivity target;

    /**
     * Holds the submit view for unbind. The two fields below hold the cash-out view and the back
     * view.
     */
    private View view7f0a0407;
    private View view7f0a038c;
    private View view7f0a01b5;

    public CashoutActivity_ViewBinding(CashoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type makes the matching lookup throw, which aborts the binding.
     */
    public CashoutActivity_ViewBinding(final CashoutActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        // This view is both a field and a click target. It is looked up once with
        // findRequiredView, then castView checks that it is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
        target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        view7f0a0407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These plain fields only receive references and get no listeners: the two inputs, the two
        // panels that makeresult toggles, and the quote's text views.
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_zfbid = Utils.findRequiredViewAsType(source, R.id.et_zfbid, "field 'et_zfbid'", EditText.class);
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.ll_cash_out = Utils.findRequiredViewAsType(source, R.id.ll_cash_out, "field 'll_cash_out'", LinearLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_s_num = Utils.findRequiredViewAsType(source, R.id.tv_s_num, "field 'tv_s_num'", TextView.class);
        target.tv_s_rate = Utils.findRequiredViewAsType(source, R.id.tv_s_rate, "field 'tv_s_rate'", TextView.class);
        target.tv_real_num = Utils.findRequiredViewAsType(source, R.id.tv_real_num, "field 'tv_real_num'", TextView.class);
        // The cash-out button follows the same pattern as tv_sub. It lives inside the confirmation
        // panel, but it is bound at construction like every other view.
        view = Utils.findRequiredView(source, R.id.tv_cash_out, "field 'tv_cash_out' and method 'onViewClicked'");
        target.tv_cash_out = Utils.castView(view, R.id.tv_cash_out, "field 'tv_cash_out'", TextView.class);
        view7f0a038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
        // The back view is not stored in the activity; it is kept here only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CashoutActivity target = this.target;
        // Once target has been cleared, calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.tv_sub = null;
        target.et_num = null;
        target.et_zfbid = null;
        target.ll_result = null;
        target.ll_cash_out = null;
        target.tv_num = null;
        target.tv_s_num = null;
        target.tv_s_rate = null;
        target.tv_real_num = null;
        target.tv_cash_out = null;
        target.tv_zfb = null;

        // Removing the listeners lets the anonymous classes stop holding the activity.
        view7f0a0407.setOnClickListener(null);
        view7f0a0407 = null;
        view7f0a038c.setOnClickListener(null);
        view7f0a038c = null;
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
    }
}
