/*
 * Login screen with two modes, phone plus password and phone plus SMS code, switched by showing
 * one of two layouts. TextWatchers copy each field into a member string and rerun a check that
 * enables that mode's login button only when both of its fields are non-empty. Requests go through
 * the Retrofit service on an IO thread, and results are handled on the main thread. A reply code
 * of 1 stores the token and phone and opens the home screen. Requesting a code starts a one-second
 * countdown on the send button, and onDestroy disposes the countdown and the latest login
 * subscription.
 */
package com.alrilia.user.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.login.bean.LoginBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.setting.activity.ForgetPasswordActivity;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.Prefs;
import com.alrilia.user.util.SPUtils;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public class LoginsActivity extends BaseActivity {

    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;
    @BindView(R.id.tv_login_code)
    TextView tv_login_code;
    @BindView(R.id.tv_to_code)
    TextView tv_to_code;
    @BindView(R.id.tv_to_pwd)
    TextView tv_to_pwd;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.tv_login_code_get)
    TextView tv_login_code_get;
    @BindView(R.id.et_login_pwd_phone)
    EditText et_login_pwd_phone;
    @BindView(R.id.et_login_pwd_password)
    EditText et_login_pwd_password;
    @BindView(R.id.et_login_code_phone)
    EditText et_login_code_phone;
    @BindView(R.id.et_login_code_value)
    EditText et_login_code_value;

    /**
     * mPhone and mPwd mirror the password-mode fields, and mCodePhone and mCode mirror the
     * code-mode fields; each stays null until its field is first edited.
     */
    private String mPhone;
    private String mPwd;
    private String mCodePhone;
    private String mCode;
    /**
     * Countdown subscription, disposed in onDestroy so that ticks stop updating views once the
     * screen is gone.
     */
    private Disposable mDisposable;
    /**
     * Only the most recent login subscription is held, so a later login attempt replaces the
     * earlier one.
     */
    private Disposable mLoginDisposable;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Number of one-second ticks in the resend countdown, and also the base from which the
     * remaining seconds shown are computed.
     */
    private int timeDown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //这个是透明状态栏
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
        initViews();
        // Attaching the @OnClick listeners during bind makes these views clickable, so both are
        // switched off here until the input checks enable them.
        tv_login_pwd.setClickable(false);
        tv_login_code.setClickable(false);

    }

    private void initViews() {
        et_login_pwd_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged already receives the full new text, so the member is updated on
                // every keystroke, deletions included.
                mPhone = s.toString();
                checkPasswordLoginInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_login_pwd_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPwd = s.toString();
                checkPasswordLoginInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_login_code_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCodePhone = s.toString();
                checkCodeLoginInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_login_code_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCode = s.toString();
                checkCodeLoginInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkPasswordLoginInput() {
        // Both values must be non-empty, so a phone typed with an empty or never-edited password
        // keeps the button grey and unclickable.
        if (mPhone == null || "".equals(mPhone) || mPwd == null || "".equals(mPwd)) {
            tv_login_pwd.setBackgroundResource(R.drawable.shape_login_bt_noclicked);
            tv_login_pwd.setClickable(false);
        } else {
            tv_login_pwd.setBackgroundResource(R.mipmap.back_login);
            tv_login_pwd.setClickable(true);
        }
    }

    private void checkCodeLoginInput() {
        // Same rule for the code mode: the button is enabled only while both the phone and the
        // code are non-empty.
        if (mCodePhone == null || "".equals(mCodePhone) || mCode == null || "".equals(mCode)) {
            tv_login_code.setBackgroundResource(R.drawable.shape_login_bt_noclicked);
            tv_login_code.setClickable(false);
        } else {
            tv_login_code.setBackgroundResource(R.mipmap.back_login);
            tv_login_code.setClickable(true);
        }
    }

    @OnClick({R.id.tv_login_pwd, R.id.tv_login_code, R.id.tv_forget_pwd, R.id.tv_login_code_get, R.id.tv_to_code, R.id.tv_to_pwd,R.id.tv_set,R.id.tv_toregister})
    public void onViewClicked(View view) {
        // Dispatch is by view id across all eight bound views.
        switch (view.getId()) {
            case R.id.tv_login_pwd:
                login_pwd();
                break;
            case R.id.tv_login_code:
                login_code();
                break;
            case R.id.tv_login_code_get:
                // Only emptiness is checked here, so any non-empty text is sent as the phone
                // number.
                if (TextUtils.isEmpty(mCodePhone)) {
                    ToastUtil.showToast(this, "请输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.tv_to_code:
                // The two modes share this screen, so switching only toggles which layout is
                // visible, and values typed in the hidden one are kept.
                ll_pwd.setVisibility(View.GONE);
                ll_code.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_to_pwd:
                ll_pwd.setVisibility(View.VISIBLE);
                ll_code.setVisibility(View.GONE);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_set:
                // This screen finishes when server selection opens, and server selection starts a
                // new login screen when it returns.
                startActivity(new Intent(this, LoginSetActivity.class));
                finish();
                break;
            case R.id.tv_toregister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    private void login_pwd() {
        //设置登录参数
        JsonObject jsonObject = new JsonObject();
        // type "1" marks a password login, and the password is sent as the lowercase hex MD5
        // digest from md5, not as typed.
        jsonObject.addProperty("type", "1");
        jsonObject.addProperty("password", md5(mPwd));
        jsonObject.addProperty("mobile", mPhone);
        service
                .loginByPhone(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoginDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(LoginBean data) {
                        dismissLoadingDialog();
                        // Only code 1 counts as success, and any other code shows the reply's
                        // message. The token is saved before the home screen opens.
                        if (data.getCode() == 1) {
                            Prefs.saveToken(data.getData().getToken());
                            // Stores the phone typed in this mode under the key "phone"; code
                            // login stores its own phone field under the same key.
                            SPUtils.put(LoginsActivity.this, "phone", mPhone);

                            Intent intent = new Intent(LoginsActivity.this, HomeActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so going back from the home
                            // screen does not return here.
                            finish();
                        } else {
                            ToastUtil.showToast(LoginsActivity.this, data.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError, so the loading dialog is dismissed
                        // in both callbacks.
                        dismissLoadingDialog();
                        ToastUtil.showToast(LoginsActivity.this, "登陆异常");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void login_code() {
        //设置登录参数
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_code", mCode);
        jsonObject.addProperty("mobile", mCodePhone);
        // type "3" is also sent by getCode when requesting the SMS code that this login uses.
        jsonObject.addProperty("type", "3");

        service
                .loginByValidShortCode(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoginDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(LoginBean data) {
                        dismissLoadingDialog();
                        if (data.getCode() == 1) {
                            Prefs.saveToken(data.getData().getToken());
                            SPUtils.put(LoginsActivity.this, "phone", mCodePhone);

                            Intent intent = new Intent(LoginsActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showToast(LoginsActivity.this, data.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(LoginsActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();

                    }
                });
    }

    /**
     * Requests an SMS code for the code-mode phone. The countdown starts only on a reply code of
     * 1, so a failed request leaves the send button usable.
     */
    private void getCode() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mCodePhone);
        jsonObject.addProperty("type", "3");

        service
                .getVerificationCode(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean data) {
                        dismissLoadingDialog();
                        if (data.getCode() == 1) {
                            startTimeDown();
                        } else {
                            ToastUtil.showToast(LoginsActivity.this, data.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(LoginsActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();

                    }
                });
    }

    /**
     * Lowercase hex digits, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 把字节数组转为16进制字符串
     *
     * @param bytes 输入的字节数组
     * @return 字节数组的16进制字符串
     */
    public static String toHexString(byte[] bytes) {
        // Each byte becomes exactly two characters, so the capacity is twice the byte count, and a
        // 16-byte MD5 digest gives 32 characters.
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf0 before the unsigned shift drops the sign extension of negative
            // bytes. For example, byte 0xAB is -85, and (-85 & 0xf0) >>> 4 is 10, giving 'a'. The
            // next line's -85 & 0x0f is 11, giving 'b'.
            sb.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * md5摘要
     *
     * @param src 待处理数据
     * @return 16进制摘要，算法不可用时为空串
     */
    public String md5(String src) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on that charset.
            md5.update(src.getBytes());
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When MD5 is unavailable, login_pwd sends this empty string as the password.
            return "";
        }
    }

    private void startTimeDown() {
        // Emits 0, 1, 2 and so on, starting at once and then once per second. take stops after
        // timeDown values, so with 60 the last tick is 59, about 59 seconds in, and onComplete
        // follows.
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
                        // The button is disabled again on every tick, so it stays unclickable for
                        // the whole countdown.
                        tv_login_code_get.setClickable(false);
                        tv_login_code_get.setTextColor(ContextCompat.getColor(LoginsActivity.this, R.color.c6c));
                        // Remaining seconds are timeDown - tick - 1, so tick 0 shows 59 and the
                        // final tick 59 shows 0. The subtraction runs before the string
                        // concatenation because evaluation goes left to right.
                        tv_login_code_get.setText(String.format(getResources().getString(R.string.login_get_code_re_send), timeDown - aLong - 1 + ""));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs only after every tick has been emitted, and re-enables the button
                        // so the user can request a new code.
                        tv_login_code_get.setClickable(true);
                        tv_login_code_get.setTextColor(ContextCompat.getColor(LoginsActivity.this, R.color.red_color));
                        tv_login_code_get.setText("重新发送");

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing a countdown that is still running means its onComplete never runs and no
        // further ticks touch the button.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // Disposing a login subscription that has already finished has no effect, so no isDisposed
        // check is made here.
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
    }
}
