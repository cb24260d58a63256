/*
 * A Dialog that shows the title given at construction and passes its two buttons on to a
 * ClickListenerInterface. The layout and handlers are set in onCreate, which runs on the first
 * show. Cancel dismisses the dialog and then calls doCancel. OK only calls doConfirm, so closing
 * is left to the listener.
 */
package com.alrilia.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrilia.user.R;

/**
 * The update dialog: a title, the content (set by the caller in tv_content), OK and cancel.
 */
public class GetVersionDialog extends Dialog {
    private String title;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public GetVersionDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tv_title exists only after this inflation, which is why the title is applied in onCreate
        // and not in the constructor.
        setContentView(R.layout.dialog_get_version);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                clickListenerInterface.doCancel();
            }
        });
    }

    /**
     * Must be set before the user can tap a button, since both handlers call it without a check.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
