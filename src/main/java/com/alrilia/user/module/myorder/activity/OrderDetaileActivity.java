/*
 * Shows one repair order's details, maps it, and offers actions that depend on the order type code
 * the caller passes in. On each resume a one-shot location fix sets the route's start point and
 * then loads the order from the server. The answer fills the text views and photo strip, sets the
 * end point and starts a per-second elapsed-time counter for types "1" and "2". Type "2" then
 * polls the engineer's position every five seconds; other types draw start and end markers and a
 * driving route. mHandler runs the counter and markhandler runs the polling; button clicks dial
 * numbers, cancel the order, or open the evaluation or payment screens.
 */
package com.alrilia.user.module.myorder.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.homes.activity.BigPicActivity;
import com.alrilia.user.module.homes.adapter.OrderImgAdapter;
import com.alrilia.user.module.homes.amputil.DrivingRouteOverlay;
import com.alrilia.user.module.homes.bean.OrderDetaileBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.myorder.bean.EngineerGPSbean;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.AMapUtil;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Registers itself as the map's click, marker-click and info-window listener, as the info-window
 * adapter, and as the route search listener. Of these callbacks only onDriveRouteSearched does any
 * work; the rest are empty or return null or false.
 */
public class OrderDetaileActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    /**
     * Built once per activity instance, when its fields are initialised, and shared by the detail,
     * cancel and engineer-position requests.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private OrderImgAdapter imgAdapter;
    private ArrayList<String> imglist;
    /**
     * orderid and type come from the launching intent. phone and num stay null until a successful
     * detail response; phone feeds the call-engineer button and num, the total price as text, is
     * passed to the payment screen.
     */
    private String orderid,type,phone,num;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_call_data)
    TextView tv_call_data;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_contect)
    TextView tv_contect;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_dissmiss)
    LinearLayout ll_dissmiss;
    @BindView(R.id.ll_evaluste)
    LinearLayout ll_evaluste;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    private MapView mapView;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @BindView(R.id.tv_engineer_name)
    TextView tv_engineer_name;
    @BindView(R.id.ll_neigineer_msg)
    LinearLayout ll_neigineer_msg;
    @BindView(R.id.tv_eingineer_phone)
    TextView tv_eingineer_phone;
    private Context mContext;
    /**
     * Selector compared in searchRouteResult; a drive query is sent only when the caller passes
     * this value.
     */
    private final int ROUTE_TYPE_DRIVE = 3;
    /**
     * Route start, set from the device's location fix in mLocationListener.
     */
    private LatLonPoint mStartPoint;
    /**
     * Route end, set from the order's own coordinates in the detail response.
     */
    private LatLonPoint mEndPoint;
    private DriveRouteResult mDriveRouteResult;
    //定位相关
    private AMapLocationClient mLocationClient = null;
    //定位参数
    private AMapLocationClientOption mLocationOption;
    /**
     * begintime and grabtime hold the server's second-based timestamps as decimal text, parsed
     * again by the counters on every tick. gps_* hold the engineer's position, end_* the order's
     * position, and lat/lng the device's position.
     */
    private String grabtime,begintime,gps_lat,gps_lng,distanceLabel,lng,lat,end_lat,end_lng;
    //声明地图控制器
    private AMap aMap;
    /**
     * The counter task currently posted on mHandler; each counter method replaces it, and
     * onDestroy removes it.
     */
    private Runnable runnable;
    private Handler mHandler = new Handler();
    /**
     * Holds only the detail request's subscription, so onDestroy can cancel it.
     */
    private Disposable mDisposable;

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 means the fix succeeded.
                if (aMapLocation.getErrorCode() == 0) {
                    lng = "" + aMapLocation.getLongitude();
                    lat = "" + aMapLocation.getLatitude();
                    // LatLonPoint takes latitude first, then longitude.
                    mStartPoint = new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng));
                    getorderdetaile(orderid);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } else {
                Log.e("定位失败", "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detaile);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        tvTabTitle.setText("工单详情");
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
        // type must be non-null, since a switch on a null String throws NullPointerException. "1"
        // shows customer service and cancel; "2" adds calling the engineer; "3" hides the timer
        // and cancel and shows price and pay; "4" shows evaluate instead of pay; "5" shows only
        // customer service, call and price. Any other value leaves the layout's own visibility.
        switch(type){
            case "1":
                ll_kefu.setVisibility(View.VISIBLE);
                ll_dissmiss.setVisibility(View.VISIBLE);
                ll_call.setVisibility(View.GONE);
                ll_evaluste.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                break;
            case "2":
                ll_kefu.setVisibility(View.VISIBLE);
                ll_dissmiss.setVisibility(View.VISIBLE);
                ll_call.setVisibility(View.VISIBLE);
                ll_evaluste.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                ll_price.setVisibility(View.GONE);
                break;
            case "3":
                ll_time.setVisibility(View.GONE);
                ll_kefu.setVisibility(View.VISIBLE);
                ll_dissmiss.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                ll_evaluste.setVisibility(View.GONE);;
                ll_pay.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.VISIBLE);
                break;
            case "4":
                ll_time.setVisibility(View.GONE);
                ll_kefu.setVisibility(View.VISIBLE);
                ll_dissmiss.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                ll_evaluste.setVisibility(View.VISIBLE);
                ll_pay.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                break;
            case "5":
                ll_time.setVisibility(View.GONE);
                ll_kefu.setVisibility(View.VISIBLE);
                ll_dissmiss.setVisibility(View.GONE);
                ll_call.setVisibility(View.VISIBLE);
                ll_evaluste.setVisibility(View.GONE);
                ll_pay.setVisibility(View.GONE);
                ll_price.setVisibility(View.VISIBLE);
                break;
        }
        // The adapter must exist before a detail response arrives, because onNext hands it the
        // photo list.
        initrecycle();
        // The application context is used later by the route overlay and the route-callback
        // toasts.
        mContext = this.getApplicationContext();

        mapView = findViewById(R.id.map);
        // The MapView must receive onCreate before init calls getMap. The other lifecycle calls
        // are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        init();
    }
    /**
     * Builds a new high-accuracy, one-shot client with mock locations refused and address lookup
     * on. If fine location is not granted, it only requests the permission with request code 100
     * and does not start locating. A fix is taken only on a call made while the permission is
     * already granted.
     */
    public void startLocaion() {
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //是否只定位一次
        mLocationOption.setOnceLocation(true);
        //是否允许模拟定位
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        } else {
            //启动定位
            mLocationClient.startLocation();
        }
    }
    /**
     * Sets up a horizontal photo strip. A tap on a photo's img_repair view opens BigPicActivity
     * with that photo's URL and a shared-element transition named "sharedView".
     */
    private void initrecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //线性排布
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_img.setLayoutManager(linearLayoutManager);
        imgAdapter = new OrderImgAdapter();
        rv_img.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_repair:
                        Intent intent;
                        intent = new Intent(view.getContext(), BigPicActivity.class);
                        Bundle bundle = new Bundle();
                        // imglist is the same list given to the adapter in onNext, so the tapped
                        // position indexes the photo that was shown.
                        bundle.putSerializable("imgUrl", imglist.get(position));
                        intent.putExtras(bundle);
                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity)view.getContext(), view, "sharedView");
                        view.getContext().startActivity(intent, options.toBundle());

                        break;
                }
            }
        });
    }


    /**
     * Needs both points set; it is called from onNext after mEndPoint is assigned.
     * onDriveRouteSearched clears the whole map when the route answer arrives, so these markers
     * last only until then.
     */
    private void setfromandtoMarker() {
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start)));
        aMap.addMarker(new MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end)));
    }

    /**
     * 初始化
     */
    private void init() {
        // The map controller is fetched once and reused by every later drawing call.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        registerListener();
        // The route search reports back to this activity's onDriveRouteSearched.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
    }
    /**
     * 注册监听
     */
    private void registerListener() {

        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);

    }
    /*
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        if (mStartPoint == null) {
            Toast.makeText(this,"起点未设置", Toast.LENGTH_LONG).show();
            return;
        }
        if (mEndPoint == null) {
            Toast.makeText(this,"终点未设置", Toast.LENGTH_LONG).show();
            return;
        }
        showLoadingDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        // Only ROUTE_TYPE_DRIVE sends a query, for a drive route. The answer arrives
        // in onDriveRouteSearched, which dismisses the loading dialog.
        if (routeType == ROUTE_TYPE_DRIVE) {// 驾车路径规划
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
                    null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // A new location client is built on every resume (onPause destroys the last one). Its single
        // fix reloads the detail, which also restarts engineer polling after onPause stopped it.
        startLocaion();
    }

    @Override
    protected void onPause() {
        // Stops engineer polling and destroys the location client; the elapsed-time counter on
        // mHandler keeps running while paused.
        super.onPause();
        mapView.onPause();
        markhandler.removeCallbacks(markrunnable);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Removes the counter and then every other pending message before dropping the handler.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        markhandler.removeCallbacks(markrunnable);
        // A detail answer still on the way would start the countdown on the nulled handler.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * Evaluate and pay start their screen and then finish this one. Call-engineer dials the phone
     * number taken from the detail response.
     */
    @OnClick({R.id.iv_back, R.id.ll_kefu, R.id.ll_evaluste, R.id.ll_dissmiss, R.id.ll_call, R.id.ll_pay})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_kefu:
                 // ACTION_DIAL only opens the dialer with the number filled in, so no call
                 // permission is needed.
                 intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"01000000000"));
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 startActivity(intent);
                break;
            case R.id.ll_call:
                 intent = new Intent( Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_dissmiss:
                dismissorder();
                break;
            case R.id.ll_evaluste:
                // EvaluateActivity needs no import, so it is in this same package; it receives
                // type "1" and the order id.
                intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("orderid",orderid);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_pay:
                // Passes the order id, the fetched total price text in num, and order_type "2".
                intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("orderid",orderid);
                intent.putExtra("num",num);
                intent.putExtra("order_type","2");
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Runs the request on an IO thread and delivers callbacks on the main thread. onSubscribe
     * stores the disposable and shows the loading dialog. A response with code 1 fills the screen
     * and starts the type-specific follow-up work; any other code shows the server's message.
     */
    private void getorderdetaile(String orderid) {
        service.getorderdetaile(orderid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<OrderDetaileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(OrderDetaileBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            Calendar cal = Calendar.getInstance();
                            int createTime = bean.getData().getData_info().getCreate_time();
                            // create_time is in seconds and is widened to long before the ×1000.
                            // For example, 90 becomes 90000 ms, which is then formatted in the
                            // device's default time zone.
                            cal.setTimeInMillis(new Long(createTime) * 1000);
                            String dateStr = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
                            tv_call_data.setText(dateStr);
                            tv_order_num.setText(bean.getData().getData_info().getOrder_sn());
                            tv_contect.setText(bean.getData().getData_info().getContent());
                            tv_name.setText(bean.getData().getData_info().getContact());
                            tv_phone.setText(bean.getData().getData_info().getMobile());
                            phone = bean.getData().getData_info().getMobile();
                            // A null or empty engineer name or phone is shown as "无".
                            if (TextUtils.isEmpty(bean.getData().getData_info().getEngineer_name())){
                                tv_engineer_name.setText("无");
                            }else {
                                tv_engineer_name.setText(bean.getData().getData_info().getEngineer_name());
                            }
                            if (TextUtils.isEmpty(bean.getData().getData_info().getEngineer_mobile())){
                                tv_eingineer_phone.setText("无");
                            }else {
                                tv_eingineer_phone.setText(bean.getData().getData_info().getEngineer_mobile());
                            }
                            tv_address.setText(bean.getData().getData_info().getAddress());
                            tv_brand.setText(""+bean.getData().getData_info().getBrand_name());
                            // Only a guarantee status of exactly "1" shows "是"; every other value
                            // shows "否".
                            if (bean.getData().getData_info().getGuarantee_status().equals("1")){
                                tv_status.setText("是");
                            }else {
                                tv_status.setText("否");
                            }
                            // Kept as text for the counters, which parse them back with
                            // Long.valueOf on every tick.
                            begintime = bean.getData().getData_info().getCreate_time()+"";
                            grabtime = bean.getData().getData_info().getGrab_time()+"";
                            num = bean.getData().getData_info().getTotal_price()+"";
                            tv_price.setText(num+"元");
                            // A new list is built on each load, so repeated loads replace the
                            // photos rather than adding to them.
                            imglist = new ArrayList<>();
                            imglist.addAll(bean.getData().getData_info().getBug_file_list());
                            imgAdapter.setNewData(imglist);
                            end_lat = bean.getData().getData_info().getLat()+"";
                            end_lng = bean.getData().getData_info().getLng()+"";
                            mEndPoint =  new LatLonPoint(Double.valueOf(end_lat), Double.valueOf(end_lng));
                            // Only types "1" and "2" get a counter: type "1" counts from creation
                            // and type "2" from grab time.
                            switch (type){
                                case "1":
                                    countSinceCreate();
                                    break;
                                case "2":
                                    countSinceGrab();
                                    break;
                            }
                            // Type "2" fetches the engineer's position at once and then every 5 s
                            // through markrunnable. Other types draw the start and end markers and
                            // ask for a driving route.
                            if (type.equals("2")){
                                getengineergps(orderid);
                                markhandler.postDelayed(markrunnable,5000);//每5秒执行一次runnable.
                            }else {
                                setfromandtoMarker();
                                searchRouteResult(ROUTE_TYPE_DRIVE, 7);
                            }
                        } else {
                            ToastUtil.showToast(OrderDetaileActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(OrderDetaileActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                            dismissLoadingDialog();
                    }
                });
    }

    /**
     * Posts a JSON body {"id": orderid}. A code of 1 shows a success toast and closes the screen;
     * otherwise the server's message is shown. A network failure shows "取消失败".
     */
    private void dismissorder() {
        JsonObject object = new JsonObject();
        object.addProperty("id", orderid);

        service.dismissorder(RequestBodyUtils.getBody(object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(OrderDetaileActivity.this, "取消成功");
                            finish();
                        } else {
                            ToastUtil.showToast(OrderDetaileActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(OrderDetaileActivity.this, "取消失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private RouteSearch mRouteSearch;
    /**
     * Always dismisses the dialog and clears every overlay first. With code 1000 and at least one
     * path, it draws the first path without node markers, colours it by traffic, and zooms the
     * camera to fit it. With code 1000 but a null result or null paths, it shows a no-data toast;
     * any other code shows nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dismissLoadingDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur)+"("+AMapUtil.getFriendlyLength(dis)+")";
                    float taxiCost = mDriveRouteResult.getTaxiCost();

                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, "对不起，没有搜索到相关数据！");
                }

            } else {
                ToastUtil.show(mContext, "对不起，没有搜索到相关数据！");
            }
        }


    }

    /**
     * Each second, the current time is formatted to whole seconds and parsed back, which drops the
     * milliseconds. It is then turned into seconds and compared with begintime. Subtracting 1 ms
     * rolls an exact second down: 90 s elapsed gives diff 90000, ms 89999, and the display reads
     * 0天0小时1分29秒. The row turns red once ms exceeds 1,800,000, that is, after 30 minutes.
     */
    private void countSinceCreate() {
        runnable=new Runnable(){
            @Override
            public void run() {
                //要做的事情,此方法每一秒执行一次
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String date = df.format(new Date());// new Date()为获取当前系统时间
                Date now = null;
                try {
                    now = df.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                 // Zero-pads the seconds to ten digits; Long.valueOf reads the padded text back to
                 // the same number.
                 date = String.format("%010d", now.getTime()/1000);
                if(Long.valueOf(date) == null | Long.valueOf(begintime) == null){
                    Toast.makeText(OrderDetaileActivity.this,"时间获取失败，请返回重试",Toast.LENGTH_LONG).show();
                    return;
                }else {
                    long diff =(Long.valueOf(date)-Long.valueOf(begintime))*1000;
                    // When the device clock is at or behind the start time, the counter shows
                    // "计算中" instead of a negative duration.
                    if (diff>0){
                        // Kept as long, so an order older than about 24.8 days does not wrap.
                        long ms = diff;
                        ms-=1;
                        int day = (int) (ms / (24 * 60 * 60 * 1000));
                        int hour = (int) (ms / (60 * 60 * 1000) - day * 24);
                        int minute = (int) ((ms / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        int second = (int) (ms / 1000 - (long) day * 24 * 60 * 60 - (long) hour * 60 * 60 - (long) minute * 60);
                        tv_time.setText("工单发布时间: "+day + "天" + hour + "小时" + minute + "分" + second + "秒");
                        if (ms>1800*1000){
                            ll_time.setBackgroundResource(R.drawable.background_all_round_red1_);
                        }
                    }else {
                        tv_time.setText("计算中");
                    }
                }

                // Reposts whatever task the runnable field holds now, so the chain goes on until
                // onDestroy removes it.
                mHandler.postDelayed(runnable, 1000);//延迟一秒执行
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }
    /**
     * Same arithmetic as countSinceCreate, but measured from grabtime. The red threshold is
     * 4*3600*1000 + 10*4*1000 = 14,440,000 ms, which is four hours and forty seconds.
     */
    private void countSinceGrab() {
        runnable=new Runnable(){
            @Override
            public void run() {
                //要做的事情,此方法每一秒执行一次
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String date = df.format(new Date());// new Date()为获取当前系统时间
                Date now = null;
                try {
                    now = df.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                date = String.format("%010d", now.getTime()/1000);
                if(Long.valueOf(date) == null | Long.valueOf(begintime) == null){
                    Toast.makeText(OrderDetaileActivity.this,"时间获取失败，请返回重试",Toast.LENGTH_LONG).show();
                    return;
                }else {
                    long diff =(Long.valueOf(date)-Long.valueOf(grabtime))*1000;
                    if (diff>0){
                        long ms = diff;
                        ms-=1;
                        int day = (int) (ms / (24 * 60 * 60 * 1000));
                        int hour = (int) (ms / (60 * 60 * 1000) - day * 24);
                        int minute = (int) ((ms / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        int second = (int) (ms / 1000 - (long) day * 24 * 60 * 60 - (long) hour * 60 * 60 - (long) minute * 60);
                        tv_time.setText("工单进行时间: "+day + "天" + hour + "小时" + minute + "分" + second + "秒");
                        if (ms>4*3600*1000+10*4*1000){
                            ll_time.setBackgroundResource(R.drawable.background_all_round_red1_);
                        }
                    }else {
                        tv_time.setText("计算中");
                    }
                }

                mHandler.postDelayed(runnable, 1000);//延迟一秒执行
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }


    /**
     * Shows no dialog and keeps no disposable, so a reply can still arrive after polling stops.
     * With code 1, it draws the engineer marker labelled with the server's distance text and the
     * "报修点" marker at the order's position, then animates over 1000 ms to fit both with 10 px
     * padding. Otherwise it shows the server's message, and that repeats on every poll.
     */
    private void getengineergps(String orderid) {
        service.getengineergps(orderid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EngineerGPSbean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EngineerGPSbean sbean) {
                dismissLoadingDialog();
                if (sbean.getCode() == 1) {
                    gps_lat = sbean.getData().getData_info().getLat()+"";
                    gps_lng = sbean.getData().getData_info().getLng()+"";
                    distanceLabel = "距离目的地："+sbean.getData().getData_info().getDistance();
                    setMarker(distanceLabel,Double.valueOf(gps_lat),Double.valueOf(gps_lng),1);
                    setHomeMarker("报修点",Double.valueOf(end_lat),Double.valueOf(end_lng),2);
                    // Arguments go in the order latitude, longitude for each point: the engineer
                    // first, then the order.
                    LatLngBounds bounds = createBounds(Double.valueOf(gps_lat),Double.valueOf(gps_lng), Double.valueOf(end_lat), Double.valueOf(end_lng));
                    // 调用AMap对象的animateCamera方法，其中newLatLngBounds方法接受一个LatLngBounds类型的参数。
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10), 1000, null);
                } else {
                    ToastUtil.showToast(OrderDetaileActivity.this, "" + sbean.getMsg());
                }
            }
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }
    /**
     * Inflates the zdyview layout, puts the label in its tete text view, and renders the view to a
     * bitmap that becomes a non-draggable marker icon. period is passed straight to the marker
     * options.
     */
    public void setMarker(String label, double latitude, double longitude, int period) {
//初始化一个view
        View view = LayoutInflater.from(this).inflate(R.layout.zdyview, null);
//初始化view中tex
        TextView xianshi = view.findViewById(R.id.tete);
        xianshi.setText(label);
//将view解析成bitmap,此bitmap可用作marker的icon
        Bitmap bitmap = UserPositionActivity.convertViewToBitmap(view);
//设置marker位置
        LatLng latLng = new LatLng(latitude, longitude);
//设置图标
        MarkerOptions markerOption = new MarkerOptions()
//position
                .position(latLng)
                .period(period)
//icon
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false);//marker是否允许拖拽
        aMap.addMarker(markerOption);//添加marker
    }
    /**
     * Identical to setMarker except that the icon is drawn from the maphomemarkviewview layout.
     */
    public void setHomeMarker(String label, double latitude, double longitude, int period) {
//初始化一个view
        View view = LayoutInflater.from(this).inflate(R.layout.maphomemarkviewview, null);
//初始化view中tex
        TextView xianshi = view.findViewById(R.id.tete);
        xianshi.setText(label);
//将view解析成bitmap,此bitmap可用作marker的icon
        Bitmap bitmap = UserPositionActivity.convertViewToBitmap(view);
//设置marker位置
        LatLng latLng = new LatLng(latitude, longitude);
//设置图标
        MarkerOptions markerOption = new MarkerOptions()
//position
                .position(latLng)
                .period(period)
//icon
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .draggable(false);//marker是否允许拖拽
        aMap.addMarker(markerOption);//添加marker
    }


    /**
     * Both info-window methods return null, so no custom view is supplied.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Returns false, so the click is not consumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * No bus, walk or ride queries are sent, so these three callbacks do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Drives engineer-position polling for type "2"; both onPause and onDestroy remove
     * markrunnable from it.
     */
    Handler markhandler = new Handler();
    Runnable markrunnable=new Runnable(){
        @Override
        public void run() {
            //要做的事情,此方法每五秒执行一次
            aMap.clear(true);
            getengineergps(orderid);
            // Reposts itself, so a fetch starts about every 5 s for as long as the task stays
            // queued.
            markhandler.postDelayed(this, 5000);//延迟五秒执行
        }
    };

    /**
     * 传入两个点,计算包含它们的矩形,以西南、东北两个角点组成对象返回
     */
    public static LatLngBounds createBounds(Double lat1, Double lng1,Double lat2,Double lng2) {
        Double north = lat1;
        Double east = lng1;
        Double south = lat2;
        Double west = lng2;

        //获取最大的纬度  北
        if (north >= south) {
        } else {
            Double aTmp;
            aTmp = north;
            north = south;
            south = aTmp;
        }

        //获取最大的经度 东
        if (east >= west) {
        } else {
            Double aTmp;
            aTmp = east;
            east = west;
            west = aTmp;
        }

        //定义东北坐标
        LatLng northeast = new LatLng(north, east);
        //定义西南坐标
        LatLng southwest = new LatLng(south, west);

        return new LatLngBounds(southwest, northeast);
    }

}
