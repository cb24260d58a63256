/*
 * Binds RegisterActivity's inputs, checkbox and buttons by id under a root view and sends taps on
 * four views to the activity's onViewClicked. The constructor looks up each view and assigns it to
 * the matching field. Clickable views are also kept here so unbind can detach their listeners.
 * unbind may run once: it clears the activity's fields, then removes the listeners.
 */
package com.alrilia.user.module.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View view7f0a03b4;
    private View view7f0a03cc;
    private View view7f0a037e;
    private View view7f0a0411;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws if the id is missing or the view has the wrong type, so all six fields
     * and four click targets must exist in the layout.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etFirstLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_first_login_account, "field 'etFirstLoginAccount'", EditText.class);
        target.etFirstLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_first_login_password, "field 'etFirstLoginPassword'", EditText.class);
        target.cbFirstLoginAgreement = Utils.findRequiredViewAsType(source, R.id.cb_first_login_agreement, "field 'cbFirstLoginAgreement'", CheckBox.class);
        // The register button is both a field and a click target, so it is found once, cast for
        // the field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_first_login, "field 'tvFirstLogin' and method 'onViewClicked'");
        target.tvFirstLogin = Utils.castView(view, R.id.tv_first_login, "field 'tvFirstLogin'", TextView.class);
        view7f0a03b4 = view;
        // The debouncing listener drops quick repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etLoginCodeValue = Utils.findRequiredViewAsType(source, R.id.et_login_code_value, "field 'etLoginCodeValue'", EditText.class);
        // The resend button's field lets the countdown change its text and clickability, and its
        // listener lets taps request a code.
        view = Utils.findRequiredView(source, R.id.tv_login_code_get, "field 'tvLoginCodeGet' and method 'onViewClicked'");
        target.tvLoginCodeGet = Utils.castView(view, R.id.tv_login_code_get, "field 'tvLoginCodeGet'", TextView.class);
        view7f0a03cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement link and back link have no fields; this object's references are the only
        // ones unbind can use to detach them.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        view7f0a037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tologin, "method 'onViewClicked'");
        view7f0a0411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws on a second call because target is already null; clearing target first marks the
     * bindings as gone even if a later step fails.
     */
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFirstLoginAccount = null;
        target.etFirstLoginPassword = null;
        target.cbFirstLoginAgreement = null;
        target.tvFirstLogin = null;
        target.etLoginCodeValue = null;
        target.tvLoginCodeGet = null;

        // Clearing the listeners releases the references they hold to the activity.
        view7f0a03b4.setOnClickListener(null);
        view7f0a03b4 = null;
        view7f0a03cc.setOnClickListener(null);
        view7f0a03cc = null;
        view7f0a037e.setOnClickListener(null);
        view7f0a037e = null;
        view7f0a0411.setOnClickListener(null);
        view7f0a0411 = null;
    }
}
