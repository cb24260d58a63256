/*
 * Binds the login screen's views into LoginsActivity's fields with ButterKnife and sends every tap
 * on eight of those views to the activity's onViewClicked. The constructor looks up each view by
 * id under a root view and assigns it to the matching field. Clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners later. A single onViewClicked handles
 * every listener, so it must tell the views apart by id. unbind may run only once; it clears the
 * activity's view fields and then removes the listeners.
 */
package com.alrilia.user.module.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrilia.user.R;

public class LoginsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the bindings as
     * cleared.
     */
    private LoginsActivity target;

    /**
     * Each of these holds one clickable view so unbind can remove its listener, even for views
     * that have no field in the activity.
     */
    private View view7f0a03cd;
    private View view7f0a040f;
    private View view7f0a03ca;
    private View view7f0a0410;
    private View view7f0a03cc;
    private View view7f0a0412;
    private View view7f0a03b7;
    private View view7f0a0402;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs.
     */
    public LoginsActivity_ViewBinding(LoginsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception if the id is absent under source or the view has the
     * wrong type, so the layout must contain every id listed here.
     */
    public LoginsActivity_ViewBinding(final LoginsActivity target, View source) {
        this.target = target;

        View view;
        target.et_login_pwd_phone = Utils.findRequiredViewAsType(source, R.id.et_login_pwd_phone, "field 'et_login_pwd_phone'", EditText.class);
        target.et_login_pwd_password = Utils.findRequiredViewAsType(source, R.id.et_login_pwd_password, "field 'et_login_pwd_password'", EditText.class);
        target.et_login_code_phone = Utils.findRequiredViewAsType(source, R.id.et_login_code_phone, "field 'et_login_code_phone'", EditText.class);
        target.et_login_code_value = Utils.findRequiredViewAsType(source, R.id.et_login_code_value, "field 'et_login_code_value'", EditText.class);
        // For a view that is both a field and a click target, it is found once, cast for the
        // field, then stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd' and method 'onViewClicked'");
        target.tv_login_pwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tv_login_pwd'", TextView.class);
        view7f0a03cd = view;
        // The debouncing listener ignores rapid repeat taps, and each tap goes to the same
        // onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_code, "field 'tv_to_code' and method 'onViewClicked'");
        target.tv_to_code = Utils.castView(view, R.id.tv_to_code, "field 'tv_to_code'", TextView.class);
        view7f0a040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tv_login_code' and method 'onViewClicked'");
        target.tv_login_code = Utils.castView(view, R.id.tv_login_code, "field 'tv_login_code'", TextView.class);
        view7f0a03ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_pwd, "field 'tv_to_pwd' and method 'onViewClicked'");
        target.tv_to_pwd = Utils.castView(view, R.id.tv_to_pwd, "field 'tv_to_pwd'", TextView.class);
        view7f0a0410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_code_get, "field 'tv_login_code_get' and method 'onViewClicked'");
        target.tv_login_code_get = Utils.castView(view, R.id.tv_login_code_get, "field 'tv_login_code_get'", TextView.class);
        view7f0a03cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two containers get fields only and no listener.
        target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        // From here on the views are click-only: the activity has no field for them, so this
        // object's field is the only reference unbind has to them.
        view = Utils.findRequiredView(source, R.id.tv_toregister, "method 'onViewClicked'");
        view7f0a0412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        view7f0a03b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
        view7f0a0402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if called a second time, because target is already null.
     */
    @Override
    public void unbind() {
        LoginsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a failure later in this method still counts as unbound.
        this.target = null;

        target.et_login_pwd_phone = null;
        target.et_login_pwd_password = null;
        target.et_login_code_phone = null;
        target.et_login_code_value = null;
        target.tv_login_pwd = null;
        target.tv_to_code = null;
        target.tv_login_code = null;
        target.tv_to_pwd = null;
        target.tv_login_code_get = null;
        target.ll_pwd = null;
        target.ll_code = null;

        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the views no longer keep it reachable.
        view7f0a03cd.setOnClickListener(null);
        view7f0a03cd = null;
        view7f0a040f.setOnClickListener(null);
        view7f0a040f = null;
        view7f0a03ca.setOnClickListener(null);
        view7f0a03ca = null;
        view7f0a0410.setOnClickListener(null);
        view7f0a0410 = null;
        view7f0a03cc.setOnClickListener(null);
        view7f0a03cc = null;
        view7f0a0412.setOnClickListener(null);
        view7f0a0412 = null;
        view7f0a03b7.setOnClickListener(null);
        view7f0a03b7 = null;
        view7f0a0402.setOnClickListener(null);
        view7f0a0402 = null;
    }
}
