package com.alrilia.user.util;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a vertical list on a RecyclerView with a divider of the given height (dp) and colour.
 */
public class RecyclerViewUtils {

    public static void initRecyclerView(Context context, RecyclerView recyclerView, float dividerHeight, int dividerColor) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new BrokenDividerDecoration(ContextCompat.getColor(context, dividerColor),
                dividerHeight * context.getResources().getDisplayMetrics().density));
    }
}
