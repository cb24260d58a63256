/*
 * Runs a two-step reset form. getCode() asks the server to text a code to the phone, and submit()
 * sends the phone, the code and two new passwords through reset(). Both requests go through
 * call(), which shows a loading dialog. When the server answers with code 1, call() either starts
 * a resend countdown of timeDown ticks or closes the screen. Subclasses change the title, the code
 * type and the reset request by overriding getTitleText, getCodeType and reset, as
 * ForgetPasswordActivity does for the login password.
 */
package com.alrilia.user.module.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Resets the pay password by an SMS code; ForgetPasswordActivity does the same for the login password.
 */
public class ForgetPayPsdActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.et_change_password_phone)
    EditText etChangePasswordPhone;
    @BindView(R.id.et_change_password_code)
    EditText etChangePasswordCode;
    @BindView(R.id.tv_change_password_get_code)
    TextView tvChangePasswordGetCode;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_psds)
    EditText et_psds;

    /**
     * Protected so that subclasses can build their own reset request on the same service.
     */
    protected RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Handle of the running countdown. It is disposed in onDestroy so that ticks stop touching
     * views after the screen is gone.
     */
    private Disposable mDisposable;
    /**
     * Countdown length in ticks, also used to compute the number shown on each tick.
     */
    private int timeDown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        // Runs after bind so that tvTabTitle is set; the title comes from the overridable hook.
        tvTabTitle.setText(getTitleText());
    }

    protected String getTitleText() {
        return "重置支付密码";
    }

    protected String getCodeType() {
        return "4";
    }

    /**
     * Both passwords are MD5 hashed before sending, and type is fixed at "1" here.
     */
    protected Observable<ResultBean> reset(String phone, String code, String password, String confirmPassword) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "1");
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("message_code", code);
        jsonObject.addProperty("pay_pass", md5(password));
        jsonObject.addProperty("re_pass", md5(confirmPassword));
        return service.makepaypsd(RequestBodyUtils.getBody(jsonObject.toString()));
    }

    /**
     * One handler serves all three click sources, told apart by view id.
     */
    @OnClick({R.id.tv_change_password_get_code, R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password_get_code:
                getCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                submit();
                break;
        }
    }

    private void getCode() {
        String phone = etChangePasswordPhone.getText().toString().trim();
        // Only the phone is checked, and only for emptiness; its format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("type", getCodeType());
        call(service.getVerificationCode(RequestBodyUtils.getBody(jsonObject.toString())), true);
    }

    private void submit() {
        String phone = etChangePasswordPhone.getText().toString().trim();
        String code = etChangePasswordCode.getText().toString().trim();
        String password = et_psd.getText().toString().trim();
        String confirmPassword = et_psds.getText().toString().trim();
        // All four fields must be non-empty after trimming. The two passwords are not compared
        // here; both are sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(this, "请填写完整信息");
            return;
        }
        call(reset(phone, code, password, confirmPassword), false);
    }

    /**
     * isCode picks the success action: true starts the resend countdown, and false shows a success
     * toast and finishes.
     */
    private void call(Observable<ResultBean> observable, final boolean isCode) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        dismissLoadingDialog();
                        // Any code other than 1 shows the server's msg. Appending "" turns a null
                        // msg into the text "null" instead of passing null.
                        if (bean.getCode() != 1) {
                            ToastUtil.showToast(ForgetPayPsdActivity.this, bean.getMsg() + "");
                        } else if (isCode) {
                            startTimeDown();
                        } else {
                            ToastUtil.showToast(ForgetPayPsdActivity.this, "重置成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures dismiss the dialog and show a generic error,
                        // leaving the form as typed.
                        dismissLoadingDialog();
                        ToastUtil.showToast(ForgetPayPsdActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Ticks at once and then every second. take(timeDown) with 60 gives the values 0 to 59 and
     * then completes.
     */
    private void startTimeDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeDown)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The code button stays unclickable for the whole countdown, so a second
                        // request cannot start until onComplete.
                        tvChangePasswordGetCode.setClickable(false);
                        tvChangePasswordGetCode.setTextColor(ContextCompat.getColor(ForgetPayPsdActivity.this, R.color.c6c));
                        // The number shown is timeDown - aLong - 1. With timeDown at 60, the first
                        // tick shows 59 and the last, at aLong 59, shows 0.
                        tvChangePasswordGetCode.setText(String.format(getResources().getString(R.string.login_get_code_re_send), timeDown - aLong - 1 + ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // After the last tick the button is clickable again and offers a resend.
                        tvChangePasswordGetCode.setClickable(true);
                        tvChangePasswordGetCode.setTextColor(ContextCompat.getColor(ForgetPayPsdActivity.this, R.color.red_color));
                        tvChangePasswordGetCode.setText("重新发送");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the countdown is disposed; call() keeps no handle to its requests.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Hashes text.getBytes(), which uses the platform default charset, and hex-encodes the digest
     * through ChangePasswordActivity.toHexString. If MD5 is unavailable it returns an empty
     * string.
     */
    protected static String md5(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes());
            return ChangePasswordActivity.toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
