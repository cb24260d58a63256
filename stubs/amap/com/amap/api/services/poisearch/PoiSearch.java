// Stand-in for the map search SDK's place search (another company's server): filters the local places list.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category argument is dropped here, so unlike the SDK's query, which can limit
         * results to a place type, this stub filters only by keyword, city and bound.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) { this.pageSize = pageSize; }

        /** Pages count from 1 (0 is taken as the first page too). */
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) { this.query = query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        Places.onMain(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(search()), 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            boolean word = query.query.isEmpty() || p.name.contains(query.query) || p.address.contains(query.query);
            boolean city = query.city.isEmpty() || p.city.startsWith(query.city) || query.city.startsWith(p.city);
            if (!word || !city) {
                continue;
            }
            PoiItem item = Places.item(p);
            if (bound != null) {
                double d = Places.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lon);
                if (d > bound.radius) {
                    continue;
                }
                item.setDistance((int) Math.round(d));
            }
            found.add(item);
        }
        // Only places inside a set bound get a distance, and results are ordered by it; paging
        // then cuts the sorted list locally.
        Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + query.pageSize, found.size())));
    }
}
