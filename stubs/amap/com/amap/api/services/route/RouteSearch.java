// Stand-in for the map search SDK's route search (another company's server): a straight drive at 30 km/h.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) { this.from = from; this.to = to; }
        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Mode, waypoints, avoid polygons and avoided road are all ignored here, though the SDK
         * plans with them. The result is one straight step from start to end, timed at 30 km/h, so
         * 1000 m gives round(1000 / 8.33) = 120 s.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private static final double METRES_PER_SECOND = 30 / 3.6;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo ft = query == null ? null : query.getFromAndTo();
        Places.onMain(() -> {
            if (listener == null) {
                return;
            }
            if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
                listener.onDriveRouteSearched(null, 1901);
                return;
            }
            LatLonPoint a = ft.getFrom();
            LatLonPoint b = ft.getTo();
            float distance = (float) Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            long duration = Math.round(distance / METRES_PER_SECOND);
            DriveStep step = new DriveStep(Arrays.asList(a, b));
            DrivePath path = new DrivePath(distance, duration, Collections.singletonList(step));
            listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path), a, b), 1000);
        });
    }
}
