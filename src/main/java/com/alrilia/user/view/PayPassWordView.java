/*
 * Builds its layout in code: a row of six bordered boxes above a 4×3 keypad made from KEYS. Every
 * key goes through onKey, which edits the password buffer, shows a dot in each filled box and
 * calls the InputCallBack whenever the buffer holds six digits. The buffer is never cleared here,
 * so a digit pressed at six is dropped but fires the callback again with the same password.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six password boxes over a number keypad; the sixth digit hands the password to the InputCallBack.
 */
public class PayPassWordView extends LinearLayout {
    private static final int LENGTH = 6;
    /**
     * Read row by row as r * 3 + c. The empty entry makes a blank key to the left of 0, and the
     * last entry is the delete key that onKey matches.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private InputCallBack inputCallBack;

    public interface InputCallBack {
        void onInputFinish(String result);
    }

    public PayPassWordView(Context context) {
        this(context, null);
    }

    public PayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 44 dp in pixels, e.g. 88 px at density 2.
        int height = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setBackground(border);
            // Width 0 with weight 1 splits the row evenly among the boxes.
            row.addView(boxes[i], new LayoutParams(0, height, 1));
        }
        addView(row);
        for (int r = 0; r < 4; r++) {
            row = new LinearLayout(context);
            for (int c = 0; c < 3; c++) {
                final String key = KEYS[r * 3 + c];
                Button button = new Button(context);
                button.setText(key);
                // INVISIBLE rather than GONE, so the blank key keeps its third of the row and 0
                // stays in the middle.
                button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row);
        }
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    private void onKey(String key) {
        if (key.equals("删除")) {
            // Delete on an empty buffer does nothing.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(password.toString());
        }
    }
}
