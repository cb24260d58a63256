/*
 * Finds AMap points of interest for a keyword near a point and shows them in the search screen's
 * PoiAdapter. One shared instance keeps the application context and the adapter from setAdapter.
 * onSearch starts the query, and onPoiSearched turns each result into a LocationBean and replaces
 * the adapter's data.
 */
package com.alrilia.user.util.getaddresspoiutil;

import android.content.Context;

import com.alrilia.user.module.forrepair.activity.SearchLocationActivity;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchTask implements PoiSearch.OnPoiSearchListener {
    private static PoiSearchTask instance;
    private Context context;
    private SearchLocationActivity.PoiAdapter adapter;

    private PoiSearchTask(Context context) {
        this.context = context;
    }

    public static PoiSearchTask getInstance(Context context) {
        if (instance == null) {
            instance = new PoiSearchTask(context.getApplicationContext());
        }
        return instance;
    }

    public PoiSearchTask setAdapter(SearchLocationActivity.PoiAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public void onSearch(String keyword, String city, double lat, double lng) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of 20 results is requested.
        query.setPageSize(20);
        query.setPageNum(1);
        PoiSearch search = new PoiSearch(context, query);
        // Limited to a 1000 m circle around lat, lng.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        List<LocationBean> list = new ArrayList<>();
        // Every answer replaces the data, so a failed search empties the list instead of keeping
        // the last results.
        if (rCode == 1000 && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                LatLonPoint p = item.getLatLonPoint();
                list.add(new LocationBean(p.getLongitude(), p.getLatitude(), item.getTitle(), item.getSnippet()));
            }
        }
        // With no adapter set, the results are dropped.
        if (adapter != null) {
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }
}
