/*
 * Changes the account's login password. Tapping the submit view reads the current, new and
 * repeated passwords and stops with a message if any is blank. Otherwise it sends all three as
 * lowercase hex MD5 digests in a JSON body. Code 1 closes the screen; any other code shows the
 * server's message. The request runs on an io thread with results on the main thread, and
 * onDestroy disposes of it if it is still running.
 */
package com.alrilia.user.module.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.et_new_psd)
    EditText et_new_psd;
    @BindView(R.id.et_new_psds)
    EditText et_new_psds;

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private Disposable mDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        tvTabTitle.setText("修改密码");
    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        // iv_back closes the screen without sending anything, and tv_sub submits the form.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_sub:
                changePassword();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    private void changePassword() {
        // Trimming means leading and trailing spaces are not part of the hashed password, so "
        // abc " and "abc" give the same digest.
        String oldPassword = et_psd.getText().toString().trim();
        String newPassword = et_new_psd.getText().toString().trim();
        String confirmPassword = et_new_psds.getText().toString().trim();
        // The non-short-circuit | still evaluates all three checks, and any blank field blocks the
        // request.
        if (TextUtils.isEmpty(oldPassword) | TextUtils.isEmpty(newPassword)| TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(this, "请填写完整信息");
            return;
        }
        // The dialog opens before the request is built; onSubscribe then calls showLoading as
        // well.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("original_password", md5(oldPassword));
        jsonObject.addProperty("new_password", md5(newPassword));
        // The confirmation is hashed and sent alongside the new password; no comparison between
        // the two is made in this method.
        jsonObject.addProperty("new_pass", md5(confirmPassword));

        service.changePassword(RequestBodyUtils.getBody(jsonObject.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel a request still in flight.
                        mDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(ChangePasswordActivity.this, "修改成功");
                            // The screen closes only on code 1; with any other code the form stays
                            // open for another try.
                            ChangePasswordActivity.this.finish();
                        } else {
                            ToastUtil.showToast(ChangePasswordActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both onError and onComplete dismiss the dialog, so it is hidden
                        // whichever way the request ends.
                        dismissLoadingDialog();
                        ToastUtil.showToast(ChangePasswordActivity.this, "修改失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }


    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Turns each byte into two lowercase hex characters, high nibble first. For example, 0x3A
     * gives "3a" and -1 gives "ff", because masking with 0xf0 before the shift keeps the index in
     * 0..15. A 16-byte MD5 digest gives 32 characters.
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0xf]);
        }
        return sb.toString();
    }

    /**
     * Hashes the bytes of text in the platform default charset. If MD5 is unavailable, it prints
     * the exception and returns an empty string.
     */
    public String md5(String text) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(text.getBytes());
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
