/*
 * Every screen that extends this class registers itself with AppManager when it is created and
 * unregisters when it is destroyed. It owns at most one ProgressDialog, which is made on the first
 * show and reused after that. Subclasses and BaseFragment show and hide the dialog through these
 * methods, and showLoading and hideLoading are only aliases for them.
 */
package com.alrilia.user.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alrilia.user.util.AppManager;

/**
 * Base of every screen: one loading dialog, and the screen registered with AppManager while open.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Made lazily by showLoadingDialog, so it stays null until the first show.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away so the dialog is not left attached to a destroyed
        // activity.
        dismissLoadingDialog();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中");
    }

    public void showLoadingDialog(String msg) {
        // A finishing activity can no longer show a window, so the call does nothing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // The message is replaced even when the dialog is already showing, so a second call only
        // changes the text.
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        dismissLoadingDialog();
    }
}
