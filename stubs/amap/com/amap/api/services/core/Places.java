// Stand-in for the map search SDK's servers: the small local places list (places.json) and distances on it.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class Place {
        public String name, address, city, district, street;
        public double lat, lon;
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("/com/amap/api/services/places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    Place p = new Place();
                    p.name = o.getString("name");
                    p.address = o.getString("address");
                    p.city = o.getString("city");
                    p.district = o.getString("district");
                    p.street = o.getString("street");
                    p.lat = o.getDouble("lat");
                    p.lon = o.getDouble("lon");
                    list.add(p);
                }
            } catch (Exception e) {
                throw new IllegalStateException("places.json unreadable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /**
     * Scans only the bundled places list and returns its closest entry however far away, or null
     * when the list is empty, whereas the SDK's searches ask the provider's servers.
     */
    public static Place nearest(double lat, double lon) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || distance(lat, lon, p.lat, p.lon) < distance(lat, lon, best.lat, best.lon)) {
                best = p;
            }
        }
        return best;
    }

    public static PoiItem item(Place p) {
        return new PoiItem(new LatLonPoint(p.lat, p.lon), p.name, p.address);
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static void onMain(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
