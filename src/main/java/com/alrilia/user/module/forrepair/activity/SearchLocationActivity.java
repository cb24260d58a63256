/*
 * Shows a map for choosing a place and returns the choice as a LocationBean with RESULT_OK. On
 * start the device location is requested; the fix centers the map, fills the address line and
 * loads nearby places into a list. Whenever the camera stops, the map center is reverse-geocoded,
 * currentLoc is rebuilt from it and the nearby list is reloaded for that point. The user can
 * return currentLoc with the confirm button or return a tapped list entry directly. Typing in the
 * search box shows suggestions, and picking one moves the map, which triggers the same camera
 * path.
 */
package com.alrilia.user.module.forrepair.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.getaddresspoiutil.ALocationClientFactory;
import com.alrilia.user.util.getaddresspoiutil.GeoCoderUtil;
import com.alrilia.user.util.getaddresspoiutil.InputTipTask;
import com.alrilia.user.util.getaddresspoiutil.LatLngEntity;
import com.alrilia.user.util.getaddresspoiutil.LocationBean;
import com.alrilia.user.util.getaddresspoiutil.PoiSearchTask;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, AdapterView.OnItemClickListener, TextWatcher, AMap.OnCameraChangeListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    private ImageView iv_back;
    private MapView mMapView = null;
    private AMap aMap;
    /**
     * Set only when the camera stops moving, so the confirm button does nothing until then.
     */
    private LocationBean currentLoc;
    private String resultAddress;
    private AMapLocationClient locationClient;
    private MyLocationStyle myLocationStyle;
    private LinearLayout ll_poi;
    private PoiAdapter poiAdapter;
    private ListView lv_data;
    private AutoCompleteTextView autotext;
    private  TextView tvAddressDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_search);
        initViews(savedInstanceState);
        ButterKnife.bind(this);
        tvTabTitle.setText("地图选点");
        // Keeps the keyboard closed on entry even though the layout holds a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The location client reports back to this activity's onLocationChanged.
        locationClient = ALocationClientFactory.createLocationClient(this, ALocationClientFactory.createDefaultOption(), this);
        locationClient.startLocation();
    }

    private void initViews(Bundle savedInstanceState) {
        // 初始化地图控制器对象
        mMapView = findViewById(R.id.mapView);
        // The MapView must receive the saved state before its map is used, and each later
        // lifecycle callback is forwarded to it as well.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        //去掉缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Camera events drive the address lookups, so the listener is attached as soon as the map
        // exists.
        aMap.setOnCameraChangeListener(this);
        findViewById(R.id.btn_ensure).setOnClickListener(this);
        ll_poi = findViewById(R.id.ll_poi);
        iv_back = findViewById(R.id.iv_back);
        autotext = findViewById(R.id.et_search);
        // The text field and the place list share one item-click handler, which branches on the
        // parent view's id.
        autotext.addTextChangedListener(this);
        autotext.setOnItemClickListener(this);
        iv_back.setOnClickListener(this);
        tvAddressDesc = findViewById(R.id.addressDesc);

        lv_data = findViewById(R.id.lv_data);
        poiAdapter = new PoiAdapter(this);
        lv_data.setOnItemClickListener(this);
        lv_data.setAdapter(poiAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                // No place has been picked yet, so the tap is ignored.
                if (currentLoc == null) {
                    return;
                }
                Intent intent = new Intent();
                // The same bean is stored under two keys, so a caller reading "bean" gets it from
                // either return path.
                intent.putExtra("android.nfc.extra.DATA", currentLoc);
                intent.putExtra("bean",currentLoc);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Clearing the field starts no tip search and leaves the old suggestions as they are.
        if (charSequence.length() <= 0) return;
        // The trimmed text is searched for tips, which are shown through the autotext's adapter.
        InputTipTask.getInstance(this).setAdapter(autotext).searchTips(charSequence.toString().trim(), "010");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.lv_data) {

            // A place from the nearby list is returned at once, without going through currentLoc.
            LocationBean b = (LocationBean) poiAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("bean", b);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Any parent other than lv_data is the suggestion dropdown. Its position indexes the
            // beans held by InputTipTask, so the two lists must be in the same order.
            List<LocationBean> beans = InputTipTask.getInstance(this).getBean();
            // Moving the camera here fires onCameraChangeFinish, which geocodes the new point and
            // updates currentLoc and the list.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(beans.get(position).getLat(), beans.get(position).getLon()), 15));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        dismissLoadingDialog();
        // An error code of 0 marks a successful fix. A null or failed fix leaves the map where it
        // was.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0){
            //设置定位的坐标为地图的中心点
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15));
            final double latitude = aMapLocation.getLatitude();
            final double longitude = aMapLocation.getLongitude();
            String area = aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet();
            // Parts are joined without separators. With city A, district B, street C, an empty AOI
            // name and POI name D, the text is "ABCD附近". With an AOI name E, it is "ABCE".
            String address = TextUtils.isEmpty(aMapLocation.getAoiName()) ? area + aMapLocation.getPoiName() + "附近" : area + aMapLocation.getAoiName();
            resultAddress = address;
            tvAddressDesc.setText(address);
            // The nearby search passes empty strings for its first two arguments together with
            // this fix's coordinates, and the results are delivered into poiAdapter.
            PoiSearchTask.getInstance(this).setAdapter(poiAdapter).onSearch("", "", latitude, longitude);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {
        // Uses the camera target, which is the point at the center of the map.
        LatLngEntity startPoint = new LatLngEntity(cameraPosition.target.latitude, cameraPosition.target.longitude);
        GeoCoderUtil.getInstance(this).geoAddress(startPoint, new GeoCoderUtil.GeoCoderAddressListener() {
            @Override
            public void onAddressResult(String address) {

                // Typed search text takes precedence over the geocoded address, both for the label
                // and for the returned bean.
                if(!autotext.getText().toString().trim().equals("")) {
                    tvAddressDesc.setText(autotext.getText().toString().trim());
                    // LocationBean takes longitude before latitude.
                    currentLoc = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude,
                            autotext.getText().toString().trim(), "");
                }else {
                    tvAddressDesc.setText(address);
                    currentLoc = new LocationBean(cameraPosition.target.longitude, cameraPosition.target.latitude,
                            address, "");
                }
                // Refreshes the nearby list around the new center once the address is known.
                PoiSearchTask.getInstance(SearchLocationActivity.this).setAdapter(poiAdapter).onSearch("", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        // Every camera stop, including the one caused by the first fix, stops location updates. A
        // later fix therefore cannot pull the map away from where the user moved it.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down and the location client is stopped and destroyed before
        // super.onDestroy runs.
        mMapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    public class PoiAdapter extends BaseAdapter {

        /**
         * The row layout inflated for each new list row.
         */
        private static final int RESOURCE = R.layout.app_list_item_poi;

        private List<LocationBean> datas = new ArrayList<>();

        public PoiAdapter(Context context) {

        }


        @Override
        public int getCount() {
            // The count comes from the last list passed to setData.
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since the rows have no stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new view gets a ViewHolder stored in its tag, and a reused view
            // takes its holder back from the tag, which skips the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(RESOURCE, null);
                holder.tv_title = convertView.findViewById(R.id.address);
                holder.tv_text = convertView.findViewById(R.id.addressDesc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LocationBean bean = (LocationBean) getItem(position);
            holder.tv_title.setText(bean.getTitle());
            holder.tv_text.setText(bean.getContent());
            return convertView;
        }

        public void setData(List<LocationBean> datas) {
            // Replaces the list reference rather than copying the entries. The nearby panel is
            // shown when there are entries, and hidden with a toast when the result is empty.
            dismissLoadingDialog();
            this.datas = datas;
            if (datas.size() > 0) {
                ll_poi.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.showToast(SearchLocationActivity.this, "没有搜索结果");
                ll_poi.setVisibility(View.GONE);
            }
        }

        private class ViewHolder {
            public TextView tv_title, tv_text;
        }
    }
}
