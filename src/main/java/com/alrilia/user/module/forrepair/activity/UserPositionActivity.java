/*
 * Shows a map centered on a single fix of the device's position. In onCreate the MapView gets its
 * lifecycle start, and a location client is built with a one-shot option and this activity as
 * listener. The fix starts at once if fine location is already granted, or in
 * onRequestPermissionsResult after the user grants it. onLocationChanged moves the camera, adds a
 * marker and writes the address text. The MapView is passed resume, pause, save and destroy, and
 * the location client is destroyed with the screen. The repair button opens GetRepairActivity.
 */
package com.alrilia.user.module.forrepair.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.util.getaddresspoiutil.ALocationClientFactory;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

/**
 * Step 1 of a repair report: the user's position on the map, then 我要报修 opens the form.
 */
public class UserPositionActivity extends BaseActivity implements AMapLocationListener {
    /**
     * aMap is only valid after mapView.onCreate, from which getMap obtains it.
     */
    private MapView mapView;
    private AMap aMap;
    private TextView tv_position;
    private AMapLocationClient locationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_position);
        ((TextView) findViewById(R.id.tv_tab_title)).setText("我的位置");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserPositionActivity.this, GetRepairActivity.class));
            }
        });
        tv_position = findViewById(R.id.tv_position);
        mapView = findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap or any drawing.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        AMapLocationClientOption option = ALocationClientFactory.createDefaultOption();
        // Asks for one fix only, so the camera move and marker happen once per startLocation.
        option.setOnceLocation(true);
        locationClient = ALocationClientFactory.createLocationClient(this, option, this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 100 is the request code that onRequestPermissionsResult checks; the two values must
            // match.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the request is denied, or cut off with an empty result array, no fix starts and
        // tv_position keeps whatever the layout set.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or a non-zero error code means no usable fix, so the map is left
        // untouched.
        if (location == null || location.getErrorCode() != 0) {
            tv_position.setText("定位失败");
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Centers the camera at zoom level 15 on the fix, then marks that point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        aMap.addMarker(new MarkerOptions().position(latLng));
        // City, district, street and POI name are joined with no separator between them.
        tv_position.setText(location.getCity() + location.getDistrict() + location.getStreet() + location.getPoiName());
    }

    /**
     * Renders a view that is not on screen into a bitmap, e.g. for a map marker icon.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED on both axes lets a view with no parent take its own wanted size; layout
        // then places it at 0,0 with that size so draw has bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, …) keeps each side at least 1 because createBitmap rejects zero sizes; an
        // empty view measuring 0×0 still gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map and the location client are both released before the base class dismisses the
        // dialog and unregisters the screen.
        mapView.onDestroy();
        locationClient.onDestroy();
        super.onDestroy();
    }
}
