/*
 * Binds the payment-password reset screen's views into the fields of a ForgetPayPsdActivity and
 * sends clicks from the get-code, back and submit views to its onViewClicked(View), which gets the
 * clicked view so it can tell them apart. The constructor does every lookup and attaches every
 * listener. unbind undoes that once: it clears the activity's fields and removes each listener.
 * The three view fields hold the clickable views only so that unbind can still reach them after
 * the activity's references are cleared.
 */
package com.alrilia.user.module.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class ForgetPayPsdActivity_ViewBinding implements Unbinder {
    private ForgetPayPsdActivity target;
    private View view7f0a038d;
    private View view7f0a01b5;
    private View view7f0a0407;

    public ForgetPayPsdActivity_ViewBinding(ForgetPayPsdActivity target) {
        // The decor view is used as the search root, so ids are looked up across the whole
        // activity layout, and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPayPsdActivity_ViewBinding(final ForgetPayPsdActivity target, View source) {
        this.target = target;

        View view;
        target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
        target.etChangePasswordPhone = Utils.findRequiredViewAsType(source, R.id.et_change_password_phone, "field 'etChangePasswordPhone'", EditText.class);
        target.etChangePasswordCode = Utils.findRequiredViewAsType(source, R.id.et_change_password_code, "field 'etChangePasswordCode'", EditText.class);
        // The get-code view needs both a field and a click listener. It is found once as a plain
        // View and then cast, and that same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_change_password_get_code, "field 'tvChangePasswordGetCode' and method 'onViewClicked'");
        target.tvChangePasswordGetCode = Utils.castView(view, R.id.tv_change_password_get_code, "field 'tvChangePasswordGetCode'", TextView.class);
        view7f0a038d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
        target.et_psds = Utils.findRequiredViewAsType(source, R.id.et_psds, "field 'et_psds'", EditText.class);
        // The back and submit views have no field in the activity. They are stored here only so
        // their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
        view7f0a0407 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPayPsdActivity target = this.target;
        // A second unbind call ends here with an exception, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabTitle = null;
        target.etChangePasswordPhone = null;
        target.etChangePasswordCode = null;
        target.tvChangePasswordGetCode = null;
        target.et_psd = null;
        target.et_psds = null;

        view7f0a038d.setOnClickListener(null);
        view7f0a038d = null;
        view7f0a01b5.setOnClickListener(null);
        view7f0a01b5 = null;
        view7f0a0407.setOnClickListener(null);
        view7f0a0407 = null;
    }
}
