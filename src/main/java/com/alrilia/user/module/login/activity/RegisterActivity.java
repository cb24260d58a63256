/*
 * Registration screen: text watchers copy the phone, password and SMS code into fields as the user
 * types, keeping only an MD5 hex digest of the password. A checkbox sets the agreement flag. One
 * click handler sends taps to four actions: go back, open the agreement page, request a code, or
 * register. A code request posts the trimmed phone to the verification endpoint and, on a success
 * code of 1, starts a 60-tick countdown that locks the resend button. Registration first checks
 * the agreement and every field, then posts the data and, on success, opens LoginsActivity and
 * closes this screen. onDestroy stops any running countdown.
 */
package com.alrilia.user.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.ctoewebview.CtoeWebviewActivity;
import com.alrilia.user.module.login.bean.RegisterBean;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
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

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_first_login_account)
    EditText etFirstLoginAccount;
    @BindView(R.id.et_first_login_password)
    EditText etFirstLoginPassword;
    @BindView(R.id.cb_first_login_agreement)
    CheckBox cbFirstLoginAgreement;
    @BindView(R.id.tv_first_login)
    TextView tvFirstLogin;
    @BindView(R.id.et_login_code_value)
    EditText etLoginCodeValue;
    @BindView(R.id.tv_login_code_get)
    TextView tvLoginCodeGet;
    private View contentView;
    /**
     * Subscription of the resend countdown, kept so onDestroy can stop it.
     */
    private Disposable mDisposable;
    /**
     * Both the number of countdown ticks and the base for the seconds shown on the button.
     */
    private int timeDown = 60;
    /**
     * One API service instance serves both the code request and registration.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().
            buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * These mirror the inputs and stay null until the user first edits the field or checkbox;
     * validValue checks these values, not the views.
     */
    private String mPhone;
    private String mPwd;
    private String mCode;
    private boolean mIsAgree;
    /**
     * Lowercase lookup table for toHexString, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * ButterKnife.bind must follow setContentView, because the bound ids are looked up in that
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        //让后续 ButterKnife 生成的代码 能通过 id 找到对应的 view
        ButterKnife.bind(this);

        //黑色字体的沉浸式
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar()
                .statusBarDarkFont(true).fullScreen(true).init();
        initViews();
    }

    private void initViews() {

        etFirstLoginAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored untrimmed, unlike the phone that getCode reads straight from the view.
                mPhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etFirstLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-hashed on every keystroke, so the plain password is never kept; typing "abc"
                // stores 900150983cd24fb0d6963f7d28e17f72, while clearing the field stores "" so
                // validValue rejects it.
                mPwd = s.length() == 0 ? "" : md5(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        etLoginCodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        cbFirstLoginAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsAgree = isChecked;
            }
        });
    }
    /**
     * All four views share this handler through the binding, so each case is chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.tv_tologin, R.id.tv_agreement, R.id.tv_first_login, R.id.tv_login_code_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tologin:
                // Closes this screen, which returns to whatever activity is beneath it.
                finish();
                break;
            case R.id.tv_agreement:
                Intent intentAgreement = new Intent(this, CtoeWebviewActivity.class);
                // The web page address is the host constant followed by a fixed path; the title
                // extra is passed along with it.
                intentAgreement.putExtra("url", TLConstants.HOST_ADDRESS + "api/Web/register_licence");
                intentAgreement.putExtra("title", "煤改电服务app用户使用协议");
                startActivity(intentAgreement);
                break;
            case R.id.tv_first_login:
                validValue();
                break;
            case R.id.tv_login_code_get:
                getCode();
                break;
            default:
                break;
        }
    }
    /**
     * Checks run in order and stop at the first failure, so an unchecked agreement is reported
     * even when every field is empty.
     */
    public void validValue(){
        if(!mIsAgree){
            ToastUtil.show(this,"请认真阅读并同意协议后注册");
            return;
        }
        if(mPhone == null || "".equals(mPhone)){
            ToastUtil.show(this,"请填写完整信息");
            return;
        }
        if(mPwd == null || "".equals(mPwd)){
            ToastUtil.show(this,"请填写完整信息");
            return;
        }
        if(mCode == null || "".equals(mCode)){
            ToastUtil.show(this,"请填写完整信息");
            return;
        }
        register(mPhone,mPwd,mCode);
    }
    /**
     * 发送验证码接口
     */
    private void getCode() {
        // Reads the view directly and trims it, so leading or trailing spaces in the phone are not
        // sent.
        String phone = etFirstLoginAccount.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("type","1");
        service.getVerificationCode(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The spinner appears on subscribe and is hidden by onError or onComplete,
                        // whichever ends the request.
                        showLoading();
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // Only a result code of 1 counts as sent, and only then does the resend
                        // countdown start.
                        if (resultBean.getCode()==1) {
                            ToastUtil.showToast(RegisterActivity.this, "发送成功");
                            startTimeDown();
                        } else {
                            // Adding "" makes a null message show as the text "null" instead of
                            // passing null.
                            ToastUtil.showToast(RegisterActivity.this, resultBean.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showToast(RegisterActivity.this, "获取验证码失败");
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });

    }
    //重新发送验证码的倒计时器的方法
    private void startTimeDown() {
        // interval(0, 1 s) emits 0, 1, 2 and so on, starting at once; take(60) stops after value
        // 59. The label shows timeDown - aLong - 1, so it runs from 59 down to 0, and onComplete
        // fires right after the last tick, about 59 s in.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timeDown).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the timer before it touches views of a
                        // destroyed activity.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Set on every tick, so the button stays locked for the whole countdown;
                        // onComplete unlocks it and shows the no-code text.
                        tvLoginCodeGet.setClickable(false);
                        tvLoginCodeGet.setTextColor(ContextCompat.getColor
                                (RegisterActivity.this, R.color.c6c));
                        tvLoginCodeGet.setText(String.format(getResources().getString(R.string.login_get_code_re_send), timeDown - aLong - 1 + ""));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvLoginCodeGet.setClickable(true);
                        tvLoginCodeGet.setTextColor(ContextCompat.getColor
                                (RegisterActivity.this, R.color.red_color));
                        tvLoginCodeGet.setText(getResources().getString(R.string.login_get_code_no_receive_re_send));
                    }
                });

    }
    /**
     * pwd is already the MD5 hex digest from the password watcher, so the server receives the
     * digest, never the typed text.
     */
    private void register(String phone,String pwd,String code){
        //注册操作
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message_code", code);
        jsonObject.addProperty("password", pwd);
        jsonObject.addProperty("mobile", phone);
        jsonObject.addProperty("type", "1");
        service.RegisterByPhone(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is dismissed in onNext, onError and onComplete, so it closes
                        // however the request ends.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(RegisterBean resultBean) {
                        dismissLoadingDialog();
                        // On success, login is opened and this screen finishes, so Back does not
                        // return to registration.
                        if (resultBean.getCode()==1) {
                            ToastUtil.show(RegisterActivity.this,"注册成功");
                            Intent intent = new Intent(RegisterActivity.this,LoginsActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(RegisterActivity.this, "" + resultBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.show(RegisterActivity.this, "注册失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Only the countdown is cancelled here; a null or already-disposed subscription is
        // skipped.
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
            mDisposable =null;
        }
    }
    //密码加密的两个方法
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Encodes the text with the platform default charset (UTF-8 on Android) and returns the
     * lowercase hex digest. If MD5 is unavailable it returns "", which validValue treats as a
     * missing password.
     */
    public String md5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
