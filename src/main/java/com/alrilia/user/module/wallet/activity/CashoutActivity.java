/*
 * Runs a two-step withdrawal. The first submit validates the amount and account and calls
 * makeresult, which fetches a quote and switches the layout from the input panel to a confirmation
 * panel. The cash-out button then opens PayFragment; when the password has been entered, it is
 * hashed with MD5 and checked by checkpaypsd. Only a successful check goes on to cashout, which
 * finishes the activity on success. The num and alipay_account fields carry the user's input from
 * the first step into both later requests.
 */
package com.alrilia.user.module.wallet.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.wallet.bean.MakeResultBean;
import com.alrilia.user.module.wallet.fragment.PayFragment;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.view.PayPassWordView;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 提现
 */
public class CashoutActivity extends BaseActivity implements PayPassWordView.InputCallBack {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_zfbid)
    EditText et_zfbid;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_cash_out)
    LinearLayout ll_cash_out;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_s_num)
    TextView tv_s_num;
    @BindView(R.id.tv_s_rate)
    TextView tv_s_rate;
    @BindView(R.id.tv_real_num)
    TextView tv_real_num;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    private PayFragment fragment;

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Set from et_num when tv_sub is tapped. It is later used by makeresult, by the PayFragment
     * amount text and by cashout.
     */
    private String num;
    private String alipay_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashout);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTabTitle.setText("提现");
    }

    @OnClick({R.id.iv_back, R.id.tv_cash_out, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                // Both inputs are trimmed, so text made only of spaces counts as empty.
                num = et_num.getText().toString().trim();
                alipay_account = et_zfbid.getText().toString().trim();
                // The bitwise | evaluates both isEmpty checks. If either field is empty, a toast
                // is shown and no request is sent.
                if (TextUtils.isEmpty(num) | TextUtils.isEmpty(alipay_account)) {
                    ToastUtil.showToast(CashoutActivity.this, "请输入完成信息");
                    return;
                }
                makeresult();
                break;
            case R.id.tv_cash_out:
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "提现");
                // The amount shown in the payment dialog is the stored num with "¥" in front, for
                // example "¥100" for an input of 100.
                bundle.putString("extra_content2", "¥" + num);
                bundle.putString("extra_content3", "");
                fragment = new PayFragment();
                fragment.setArguments(bundle);
                // The activity registers itself as the InputCallBack, so onInputFinish receives
                // the entered password.
                fragment.setPaySuccessCallBack(this);
                fragment.show(getSupportFragmentManager(), "Pay");
                break;
        }
    }

    /**
     * Starts the asynchronous password check and closes the dialog right away, without waiting for
     * the check's result.
     */
    @Override
    public void onInputFinish(String password) {
        checkpaypsd(password);
        fragment.dismiss();
    }

    private void makeresult() {
        JsonObject para = new JsonObject();
        // The quote request sends type "1" and the amount only. The account is sent later, in
        // cashout.
        para.addProperty("type", "1");
        para.addProperty("num", num);
        service.makeresult(RequestBodyUtils.getBody(para.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MakeResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onNext(MakeResultBean makeResultBean) {
                dismissLoadingDialog();
                if (makeResultBean.getCode() == 1) {
                    // A successful quote hides the input panel and shows the confirmation panel.
                    // That panel holds tv_cash_out, which starts the payment step.
                    ll_result.setVisibility(View.GONE);
                    ll_cash_out.setVisibility(View.VISIBLE);
                    tv_num.setText("¥" + makeResultBean.getData().getData_info().getNum());
                    // The service fee is shown with the fixed suffix "(最低¥10)" after it, whatever
                    // the returned value is.
                    tv_s_num.setText("¥" + makeResultBean.getData().getData_info().getService_money() + "(最低¥10)");
                    tv_s_rate.setText(makeResultBean.getData().getData_info().getService_rate() + "");
                    tv_real_num.setText("¥" + makeResultBean.getData().getData_info().getActual_money());
                    // The account shown comes from the local input, not from the server's
                    // response.
                    tv_zfb.setText(alipay_account);
                } else {
                    ToastUtil.showToast(CashoutActivity.this, makeResultBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(CashoutActivity.this, "生成订单网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    private void cashout() {
        JsonObject para = new JsonObject();
        para.addProperty("type", "1");
        para.addProperty("num", num);
        para.addProperty("alipay_account", alipay_account);
        service.cashout(RequestBodyUtils.getBody(para.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onNext(ResultBean resultBean) {
                dismissLoadingDialog();
                // On code 1 the screen closes after the success toast. Any other code leaves the
                // user on the confirmation panel.
                if (resultBean.getCode() == 1) {
                    ToastUtil.showToast(CashoutActivity.this, "提现成功");
                    finish();
                } else {
                    ToastUtil.showToast(CashoutActivity.this, resultBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(CashoutActivity.this, "网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    // Verifies the pay password, then submits the cash-out
    private void checkpaypsd(String psd) {
        JsonObject para = new JsonObject();
        para.addProperty("type", "1");
        // Only the MD5 hex digest of the password goes into the request, under pay_pass.
        para.addProperty("pay_pass", md5(psd));
        service.checkpaypsd(RequestBodyUtils.getBody(para.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResultBean resultBean) {
                if (resultBean.getCode() == 1) {
                    // The withdrawal is submitted only after the server accepts the password,
                    // which chains the two requests one after the other.
                    cashout();
                } else {
                    ToastUtil.showToast(CashoutActivity.this, resultBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(CashoutActivity.this, "修改失败");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Lowercase hex digits, indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Turns each byte into two lowercase hex characters, so n bytes give 2n chars; a 16-byte MD5
     * digest becomes 32 characters. Masking with 0xf0 before the unsigned shift removes the sign
     * extension. For example, the byte 0xAB is -85 as an int, which is 0xFFFFFFAB; masked it
     * becomes 0xA0, and shifted it becomes 0xA, giving 'a'. The low mask 0xf gives 0xB, giving
     * 'b', so the result is "ab".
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
     * Hashes the bytes of input in the platform's default charset. If MD5 is unavailable it
     * returns the empty string.
     */
    public String md5(String input) {
        String md5str = "";
        try {
            // 1 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");

            // 2 将消息经行转换
            byte[] bs = messageDigest.digest(input.getBytes());

            // 3 转换成md5值
            md5str = toHexString(bs);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5str;
    }

}
