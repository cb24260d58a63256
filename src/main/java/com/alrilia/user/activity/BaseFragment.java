/*
 * Fragments pass their loading-dialog calls on to the host activity. If the host is not a
 * BaseActivity, or the fragment is detached and getActivity returns null, the instanceof check
 * fails and the call does nothing.
 */
package com.alrilia.user.activity;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab and list fragments; the loading dialog is the host screen's.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Subclasses load their content here; the caller decides when it runs.
     */
    public abstract void getData();

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void showLoadingDialog(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(msg);
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }
}
