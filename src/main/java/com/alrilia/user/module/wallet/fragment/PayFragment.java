/*
 * Inflates the dialog layout, fills three text lines from the fragment arguments and hands the
 * stored callback to the password view. The callback is read only inside onCreateView, so
 * setPaySuccessCallBack must be called before the dialog is shown; if it is set later, it never
 * reaches the view.
 */
package com.alrilia.user.module.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alrilia.user.R;
import com.alrilia.user.view.PayPassWordView;

/**
 * The pay-password dialog: the lines of its arguments (extra_content, extra_content2, extra_content3)
 * over a PayPassWordView whose six digits go to the callback.
 */
public class PayFragment extends DialogFragment {
    private PayPassWordView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPassWordView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        // Arguments must be set before showing: a null bundle makes the next lines throw, while a
        // missing key only leaves its line empty.
        Bundle bundle = getArguments();
        ((TextView) view.findViewById(R.id.tv_content)).setText(bundle.getString("extra_content"));
        ((TextView) view.findViewById(R.id.tv_content2)).setText(bundle.getString("extra_content2"));
        ((TextView) view.findViewById(R.id.tv_content3)).setText(bundle.getString("extra_content3"));
        PayPassWordView passWordView = view.findViewById(R.id.pwd_view);
        passWordView.setInputCallBack(inputCallBack);
        return view;
    }
}
