/*
 * Builds a prompt in a fixed order: the constructor keeps the context, builder inflates
 * view_alert_dialog into a Dialog, the setters fill in and reveal views, and show displays it.
 * Each setter returns this so calls chain. The setters need builder to have run first, because the
 * view fields are null until then. Both buttons go through setButton, whose wrapper runs the
 * caller's listener and then dismisses the dialog.
 */
package com.alrilia.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrilia.user.R;

/**
 * Builder-style prompt: title, message and up to two buttons; a button's listener runs, then the dialog closes.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be the first call after the constructor; calling it again makes a new view and Dialog
     * and drops the old ones.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Hides all four views, so only the ones later set by setTitle, setMsg or a button setter are
     * shown.
     */
    public AlertDialog setGone() {
        txt_title.setVisibility(View.GONE);
        txt_msg.setVisibility(View.GONE);
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    /**
     * A null listener is allowed; the button then only closes the dialog.
     */
    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so the listener still sees the dialog open.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
