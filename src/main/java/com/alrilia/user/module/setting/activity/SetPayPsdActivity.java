/*
 * Screen for setting the payment password. The user types a new password twice, and submit sends
 * both entries to the server in a JSON body with type "1", each hashed to a lowercase hex MD5
 * string. The request runs on the io scheduler and its results come back on the main thread. A
 * result code of 1 shows a success toast and closes the screen, any other code shows the server's
 * message, and a failed request shows a network error. md5 and toHexString build the hashed
 * values.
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

/**
 * 设置支付密码
 */
public class SetPayPsdActivity extends BaseActivity {


    /**
     * Lookup table for hex output, indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    @BindView(R.id.et_new_psd)
    EditText et_new_psd;
    @BindView(R.id.et_new_psds)
    EditText et_new_psds;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_paypsd);

        // 绑定ButterKnife
        ButterKnife.bind(this);

        // 初始化Views
        initViews();
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        tvTabTitle.setText("设置支付密码");
    }


    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                setpaypsd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 设置
     */
    private void setpaypsd() {
        String newPassword = et_new_psd.getText().toString().trim();
        String confirmPassword = et_new_psds.getText().toString().trim();
        // Both fields are checked after trimming. If either is empty, a toast asks for complete
        // input and no request is sent.
        if (TextUtils.isEmpty(newPassword)
                | TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(this, "请填写完整信息");
            return;
        }
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("type", "1");
        // Each entry is hashed separately, so the body carries the two digests rather than the
        // typed text.
        object.addProperty("pay_pass", md5(newPassword));
        object.addProperty("re_pass", md5(confirmPassword));


        service.setpaypsd(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())                                // 在新线程中进行任务
                .observeOn(AndroidSchedulers.mainThread())                          // 将回调放在主线程执行
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown when the subscription starts. onComplete
                        // and onError are the callbacks that dismiss the loading dialog.
                        showLoading();
                    }

                    @Override
                    public void onNext(ResultBean result) {
                        if (result.getCode() == 1) {
                            ToastUtil.showToast(SetPayPsdActivity.this, "设置成功");
                            finish();

                        } else {
                            ToastUtil.showToast(SetPayPsdActivity.this, "" + result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(SetPayPsdActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String toHexString(byte[] b) {
        // The capacity is two characters per byte, for example 32 for the 16-byte MD5 digest.
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Each byte is split into two 4-bit halves, high half first. Masking before the shift
            // avoids sign extension: the byte -1 (0xFF) gives 0xF0, which shifts to 15 and then
            // 'f', and the low mask also gives 'f', so the result is "ff".
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }


    public String md5(String key) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the digest of non-ASCII input
            // depends on that setting.
            md5.update(key.getBytes());
            return toHexString(md5.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
