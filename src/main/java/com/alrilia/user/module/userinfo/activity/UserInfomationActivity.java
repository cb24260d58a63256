/*
 * Shows the user's profile and sends taps to the address, head-image and real-name screens. Each
 * onResume builds a fresh one-shot AMap location client. When a fix arrives, the listener stores
 * longitude and latitude as strings and calls getuserinfo, which sends them with the app version
 * to the service. The response fills the phone, avatar, real-name status and name views on the
 * main thread. The status saved from that response decides what a tap on the real-name row does,
 * and onDestroy releases the location client and disposes of the latest request.
 */
package com.alrilia.user.module.userinfo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.aop.annotation.CheckTokenBehavior;
import com.alrilia.user.module.homes.bean.UserInfomationBean;
import com.alrilia.user.module.shop.activity.AddressActivity;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.getVersionutil;
import com.alrilia.user.view.RoundImageView;
import com.alrilia.user.view.YanField;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and are null before that.
 */
public class UserInfomationActivity extends BaseActivity implements YanField.OnClickLinkListener {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.vf_name)
    YanField vf_name;
    @BindView(R.id.vf_phone)
    YanField vf_phone;
    @BindView(R.id.ll_realname)
    LinearLayout ll_realname;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.ll_headimg)
    LinearLayout ll_headimg;
    @BindView(R.id.riv_header)
    RoundImageView riv_header;
    /**
     * One Retrofit service is built when the activity is constructed and reused for every
     * getuserinfo call.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * lng and lat stay null until the first successful fix; they hold the text form of the
     * doubles, so a longitude of 116.4 becomes "116.4".
     */
    private String lng;
    private String lat;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption;
    /**
     * Holds the subscription of the most recent getuserinfo request so that onDestroy can dispose
     * of it.
     */
    private Disposable mDisposable;
    /**
     * Runs when the client reports a fix; with once-location set in startLocaion, each started
     * client reports once.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means success, and only then is the profile requested; other codes
                // are only logged and no request is made.
                if (amapLocation.getErrorCode() == 0) {
                    lng = "" + amapLocation.getLongitude();
                    lat = "" + amapLocation.getLatitude();
                    getuserinfo();

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            } else {
                Log.e("定位失败", "");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_infomation);
        ButterKnife.bind(this);
        initViews();
    }


    /**
     * Called from every onResume, so a new client and option set are created each time the screen
     * comes back to the foreground; the earlier client is destroyed first.
     */
    public void startLocaion() {

        //初始化client
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(this);
        // The listener is attached before startLocation so that the fix reaches getuserinfo.
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);

        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);

        // Applies the options built above before the client is started below.
        mLocationClient.setLocationOption(mLocationOption);

        // Without fine-location permission the client is not started here; 100 is the request code
        // Android hands back with the permission result.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);

        } else {
            mLocationClient.startLocation();

        }


    }


    /**
     * Only the title is set here; the other views are filled from the network response.
     */
    private void initViews() {
        tvTabTitle.setText("个人中心");
    }

    /**
     * Authentication status as text from the last successful profile response; it is null until
     * one arrives.
     */
    private String realname_status;

    @CheckTokenBehavior
    @Override
    public void onClickLink(View view, boolean isLink) {
        switch (view.getId()) {
        }
    }

    /**
     * One handler serves four views and picks the action by view id; the binding class attaches it
     * to each of them.
     */
    @OnClick({R.id.iv_back, R.id.ll_realname, R.id.ll_address, R.id.ll_headimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.ll_headimg:
                startActivity(new Intent(this, AddHeadImgActivity.class));
                break;
            case R.id.ll_realname:
                // "2" (shown as verified) and "1" (under review) block entry with a toast. Any
                // other value, including "0" and null before the profile has loaded, opens
                // AddRealMessageActivity.
                if ("2".equals(realname_status)) {
                    ToastUtil.showToast(this, "您已经进行过实名认证");
                    return;

                } else if ("1".equals(realname_status)) {
                    ToastUtil.showToast(this, "实名认证审核中，请稍后");
                    return;


                } else {
                    startActivity(new Intent(this, AddRealMessageActivity.class));
                }
                break;
        }
    }


    private void getuserinfo() {
        // Passes "1", the app version name and the current coordinates as the four arguments. The
        // request runs on an io thread, and results come back on the main thread so the views can
        // be updated.
        service.getuserinfo("1", getVersionutil.getVerName(this), lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfomationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved before any result arrives, so onDestroy can cancel a request that
                        // is still in flight.
                        mDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(UserInfomationBean userInfomationBean) {
                        // hideLoading runs on every terminal path; on success it runs twice, once
                        // here and once in onComplete.
                        hideLoading();
                        // Code 1 marks success; any other code shows msg, which the "" + turns
                        // into "null" when msg is missing.
                        if (userInfomationBean.getCode() == 1) {
                            vf_phone.setValue("" + userInfomationBean.getData().getData_info().getMobile());

                            String headimg = userInfomationBean.getData().getData_info().getHead_img();

                            Glide.with(riv_header.getContext())
                                    .load(headimg)
                                    .into(riv_header);

                            // Concatenating with "" turns the status into text, so a numeric 2
                            // becomes "2". A value outside 0 to 2 matches no case and leaves
                            // tv_realname unchanged.
                            realname_status = ""+userInfomationBean.getData().getData_info().getAuthentication_status();
                            switch (realname_status) {
                                case "0":
                                    tv_realname.setText("未实名");
                                    break;
                                case "1":
                                    tv_realname.setText("审核中");
                                    break;
                                case "2":
                                    tv_realname.setText("已实名");
                                    break;
                            }

                            // TextUtils.isEmpty covers both null and "", so a missing true_name
                            // clears vf_name instead of keeping an older value.
                            if (TextUtils.isEmpty(userInfomationBean.getData().getData_info().getAuthentication().getTrue_name())) {
                                vf_name.setValue("");
                            } else {
                                vf_name.setValue(userInfomationBean.getData().getData_info().getAuthentication().getTrue_name());

                            }
                        } else {
                            ToastUtil.showToast(UserInfomationActivity.this, "" + userInfomationBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        // Any error shows one fixed message; the Throwable itself is neither shown
                        // nor logged.
                        ToastUtil.showToast(UserInfomationActivity.this, "获取详情失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the profile is fetched again after the user comes
        // back from the address, head-image or real-name screens.
        startLocaion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last client created in startLocaion.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Disposing stops a pending response from reaching the views of a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
