// Stand-in for the picker library: a Dialog with a NumberPicker over a list of strings and an OK button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The stub shows a plain Dialog with only an OK button, while the library's picker also has a
 * cancel button.
 */
public class OptionsPickerView {

    private final Dialog dialog;
    private final TextView titleView;
    private final NumberPicker picker;
    private List<String> items = new ArrayList<>();

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        titleView = new TextView(context);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(picker);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (!items.isEmpty() && listener != null) {
                listener.onOptionsSelect(picker.getValue(), 0, 0, v);
            }
        });
        bar.addView(ok);
        dialog.setContentView(root);
    }

    /**
     * Only one column is filled here; the library also takes two or three linked lists.
     */
    public void setPicker(List<String> optionsItems) {
        items = optionsItems == null ? new ArrayList<String>() : optionsItems;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            picker.setDisplayedValues(items.toArray(new String[0]));
        }
        picker.setValue(0);
    }

    public void setTitleText(String text) { titleView.setText(text); }
    public void show() { dialog.show(); }
}
