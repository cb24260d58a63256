/*
 * Shows a list dialog of the items from setItems plus a cancel button, and passes the tapped index
 * to the listener. Items are read when showMenu builds the dialog, but the listener field is read
 * at tap time, so a listener set after showMenu still gets the tap.
 */
package com.alrilia.user.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A menu of items with a cancel button; a tap reports the item's position.
 */
public class ActionSheet {
    private final Context mContext;
    /**
     * Empty at first, so showMenu before setItems gives a dialog with only the cancel button.
     */
    private String[] mItems = new String[0];
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int position);
    }

    public ActionSheet(Context context) {
        mContext = context;
    }

    public void setItems(String... items) {
        mItems = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void showMenu() {
        new AlertDialog.Builder(mContext)
                .setItems(mItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onClickItem(which);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
