/*
 * Feeds AMap input tips into an AutoCompleteTextView's dropdown. One shared instance holds the
 * application context, the view from setAdapter and the last list of LocationBeans. searchTips
 * starts an asynchronous request, and onGetInputtips rebuilds the beans and the dropdown rows from
 * its answer. Answers that arrive before setAdapter are dropped. getBean gives the list from the
 * latest accepted answer, index for index with the dropdown rows.
 */
package com.alrilia.user.util.getaddresspoiutil;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public class InputTipTask implements Inputtips.InputtipsListener {
    private static InputTipTask instance;
    private Context context;
    private AutoCompleteTextView autoText;
    /**
     * Replaced rather than cleared on each accepted answer, so a list taken earlier from getBean
     * keeps the older tips.
     */
    private List<LocationBean> beans = new ArrayList<>();

    private InputTipTask(Context context) {
        this.context = context;
    }

    public static InputTipTask getInstance(Context context) {
        if (instance == null) {
            instance = new InputTipTask(context.getApplicationContext());
        }
        return instance;
    }

    public InputTipTask setAdapter(AutoCompleteTextView autoText) {
        this.autoText = autoText;
        return this;
    }

    public void searchTips(String keyword, String city) {
        Inputtips inputtips = new Inputtips(context, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }

    public List<LocationBean> getBean() {
        return beans;
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // A failed answer leaves the previous beans and dropdown as they were.
        if (rCode != 1000 || autoText == null) {
            return;
        }
        beans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Tip tip : tips) {
            // Tips without a point are skipped in both lists, which keeps row i and
            // getBean().get(i) the same tip: tips A, B (no point) and C give rows A and C.
            if (tip.getPoint() == null) {
                continue;
            }
            beans.add(new LocationBean(tip.getPoint().getLongitude(), tip.getPoint().getLatitude(), tip.getName(), tip.getAddress()));
            names.add(tip.getName());
        }
        // The rows must stay in the order of getBean(), so the dropdown shows every tip unfiltered.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(autoText.getContext(), android.R.layout.simple_list_item_1, names) {
            @Override
            public Filter getFilter() {
                // ArrayAdapter's own filter would keep only names starting with the typed text;
                // this one returns all names whatever the constraint.
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.values = names;
                        results.count = names.size();
                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        notifyDataSetChanged();
                    }
                };
            }
        };
        autoText.setAdapter(adapter);
        // The dropdown is shown only while the view is attached to a window.
        if (autoText.getWindowToken() != null) {
            autoText.showDropDown();
        }
    }
}
