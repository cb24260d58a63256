/*
 * Settings hub. Its rows open other screens: change password, version info, shipping address,
 * payment password, personal info and a web page for the user agreement. The back view closes the
 * hub, and logout calls the server on the io scheduler with callbacks on the main thread. When the
 * server returns code 1, the screen opens the login screen, clears the stored token, the login
 * flag, the cached login bean and the jpush_alias entry, asks AppManager to finish HomeActivity
 * and then finishes itself. Any other code shows the server's message.
 */
package com.alrilia.user.module.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.ctoewebview.CtoeWebviewActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.information.activity.InformationActivity;
import com.alrilia.user.module.login.activity.LoginsActivity;
import com.alrilia.user.module.login.bean.LoginBean;
import com.alrilia.user.module.login.bean.LoginBeanUtils;
import com.alrilia.user.module.shop.activity.AddressActivity;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.AppManager;
import com.alrilia.user.util.Prefs;
import com.alrilia.user.util.SPUtils;
import com.alrilia.user.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置中心
 */
public class SettingCenterActivity extends BaseActivity {
    @BindView(R.id.vf_setting_center_version)
    TextView vfSettingCenterVersion;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.vf_setting_center_change_password)
    TextView vfSettingCenterChangePassword;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.yf_info)
    TextView yf_info;
    @BindView(R.id.yf_agreement)
    TextView yf_agreement;
    /**
     * Built once for each activity instance during construction, so it exists before any click can
     * reach logout.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_center);

        // 绑定ButterKnife
        ButterKnife.bind(this);

        // 初始化Views
        initViews();
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        tvTabTitle.setText("设置中心");

    }


    /**
     * tv_pay_psd has no field in this class but is listed here, so its clicks still reach this
     * handler.
     */
    @OnClick({R.id.iv_back, R.id.vf_setting_center_change_password, R.id.vf_setting_center_version, R.id.tv_logout, R.id.tv_address, R.id.tv_pay_psd, R.id.yf_info, R.id.yf_agreement})
    public void onViewClicked(View view) {
        // Each id in the @OnClick list maps to one case, and an id that is not listed never
        // reaches this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                // 回退
                finish();
                break;

            case R.id.vf_setting_center_change_password:
                // 修改密码
                startActivity(new Intent(SettingCenterActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.vf_setting_center_version:
                // 版本信息
                startActivity(new Intent(SettingCenterActivity.this, GetVertionActivity.class));
                break;
            case R.id.tv_address:
                // 收货地址
                startActivity(new Intent(SettingCenterActivity.this, AddressActivity.class));
                break;
            case R.id.tv_pay_psd:
                // 设置支付密码
                startActivity(new Intent(SettingCenterActivity.this, SettingPayPsdActivity.class));
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.yf_info:
                startActivity(new Intent(SettingCenterActivity.this, InformationActivity.class));
                break;
            case R.id.yf_agreement:
                Intent intent = new Intent(SettingCenterActivity.this, CtoeWebviewActivity.class);
                // The page URL is HOST_ADDRESS with the agreement path appended directly. The URL
                // and the screen title are passed as intent extras.
                intent.putExtra("url", TLConstants.HOST_ADDRESS + "api/Web/register_licence");
                intent.putExtra("title", "煤改电app用户使用协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 登出
     */

    private void logout() {
        service.logout()
                .subscribeOn(Schedulers.io())                                // 在新线程中进行任务
                .observeOn(AndroidSchedulers.mainThread())                          // 将回调放在主线程执行
                .subscribe(new Observer<LoginBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loading indicator when the request starts. It is hidden only
                        // in onComplete or onError, not in onNext.
                        showLoading();
                    }

                    @Override
                    public void onNext(LoginBean result) {

                        // Only code 1 counts as success. Any other code leaves the local session
                        // data untouched and shows the server's message.
                        if (result.getCode() == 1) {
                            // startActivity only queues the login screen. The clearing below runs
                            // in this same main-thread callback, so it finishes before the login
                            // screen's onCreate can run.
                            Intent intent = new Intent(SettingCenterActivity.this, LoginsActivity.class);
                            startActivity(intent);
                            Prefs.saveToken("");
                            Prefs.saveFlogin("");
                            LoginBeanUtils.resetLoginBean(SettingCenterActivity.this);
                            SPUtils.remove(SettingCenterActivity.this, "jpush_alias");
                            AppManager.getInstance().finishActivity(HomeActivity.class);
                            finish();
                        } else {
                            ToastUtil.showToast(SettingCenterActivity.this, "" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showToast(SettingCenterActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
