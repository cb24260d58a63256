package com.alrilia.user.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog with the given theme (the home page keeps one for its loading state).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
