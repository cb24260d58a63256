/*
 * A Dialog whose two text buttons call a ClickListenerInterface: tv_check calls docheck and
 * tv_cancel calls doCancel. Neither handler dismisses the dialog, so the listener has to close it.
 * The listener must be set before a button is tapped.
 */
package com.alrilia.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrilia.user.R;

/**
 * Tells that the repair order was sent: 查看工单 opens it, 关闭 closes.
 */
public class SendOrderSussDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void docheck();

        void doCancel();
    }

    public SendOrderSussDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_order_suss);
        // Only touches outside the dialog are blocked; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.docheck();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
