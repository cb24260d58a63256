/*
 * Draws one DrivePath on an AMap. The constructor turns start and end into LatLng values. addToMap
 * builds points from the start, each step's polyline and the end, and adds one polyline, the start
 * and end markers and a plain marker for each through point. zoomToSpan fits the camera to those
 * points, and removeFromMap removes what was added. Call addToMap before zoomToSpan, or zoomToSpan
 * finds no points and returns.
 */
package com.alrilia.user.module.homes.amputil;

import android.content.Context;
import android.graphics.Color;

import com.alrilia.user.R;
import com.alrilia.user.util.AMapUtil;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a drive route on the map: start and end markers and the route line.
 */
public class DrivingRouteOverlay {
    private AMap mAMap;
    private DrivePath drivePath;
    private LatLng startPoint;
    private LatLng endPoint;
    private List<LatLonPoint> throughPointList;
    private boolean nodeIconVisible = true;
    /**
     * Picks the line color: green when true, blue when false. It takes effect only if set before
     * addToMap.
     */
    private boolean isColorfulline = true;
    /**
     * Map objects already added, kept so removeFromMap can remove them.
     */
    private List<Marker> markers = new ArrayList<>();
    private List<Polyline> lines = new ArrayList<>();
    /**
     * Coordinates of the last drawn route, read by zoomToSpan. removeFromMap does not clear them,
     * so zoomToSpan can still fit a route that has been removed.
     */
    private List<LatLng> points = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
        this.mAMap = amap;
        this.drivePath = path;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(end);
        this.throughPointList = throughPointList;
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    public void setIsColorfulline(boolean iscolorfulline) {
        isColorfulline = iscolorfulline;
    }

    public void addToMap() {
        // points is reset on each call, but markers and lines are not, so two calls without
        // removeFromMap draw the route twice.
        points.clear();
        points.add(startPoint);
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                // Example: a path with two steps of 3 and 4 points gives 1 + 3 + 4 + 1 = 9 points,
                // start and end included.
                points.add(AMapUtil.convertToLatLng(p));
            }
        }
        points.add(endPoint);
        // The line is 18 wide and its color comes from isColorfulline.
        lines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(isColorfulline ? Color.GREEN : Color.BLUE).width(18)));
        markers.add(mAMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.start))));
        markers.add(mAMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.end))));
        // A null through-point list just means no extra markers.
        if (throughPointList != null) {
            for (LatLonPoint p : throughPointList) {
                markers.add(mAMap.addMarker(new MarkerOptions().position(AMapUtil.convertToLatLng(p))));
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : lines) {
            line.remove();
        }
        // The lists are cleared after removal, so a second call does nothing.
        markers.clear();
        lines.clear();
    }

    public void zoomToSpan() {
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (LatLng p : points) {
            b.include(p);
        }
        // Fits every point of the route inside the view with 50 pixels of padding on each side.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 50));
    }
}
