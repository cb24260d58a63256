/*
 * Top-up entry screen: reads an amount from the text field, asks the server to create a top-up
 * order for it and, when the server accepts, opens PayActivity with the returned order id and the
 * same amount, then closes itself. The request's Disposable is kept so onDestroy can cancel a
 * request still running when the screen goes away.
 */
package com.alrilia.user.module.wallet.activity;

import android.content.Intent;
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
import com.alrilia.user.module.wallet.bean.PaycheckBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.view.YanField;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaycheckActivity extends BaseActivity implements YanField.OnClickLinkListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.et_num)
    EditText et_num;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    /**
     * Trimmed amount text from the last submit; sent to the server and forwarded to PayActivity as
     * its num extra.
     */
    private String num;
    /**
     * The top-up order request, disposed when the screen is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycheck);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTabTitle.setText("充值");
    }

    @Override
    public void onClickLink(View v, boolean hasFocus) {

    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                // Trimming means text of only spaces counts as empty; for example " 50 " is sent
                // as "50". Beyond that blank check the text is passed on as typed.
                num = et_num.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(PaycheckActivity.this, "请输入充值金额");
                } else {
                    paycheck();
                }
                break;
        }
    }

    private void paycheck() {
        JsonObject json = new JsonObject();
        // The body carries type "1" and the amount as a JSON string, not a number.
        json.addProperty("type", "1");
        json.addProperty("num", num);
        service.paycheck(RequestBodyUtils.getBody(json.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaycheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before the call runs so onDestroy can dispose it even if no reply
                        // has arrived yet.
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(PaycheckBean bean) {
                        dismissLoadingDialog();
                        // Code 1 means the order was made; its id is the reply's data field turned
                        // into text, passed with the amount so the payment screen can show it.
                        if (bean.getCode() == 1) {
                            Intent intent = new Intent(PaycheckActivity.this, PayActivity.class);
                            intent.putExtra("orderid", "" + bean.getData().getData());
                            intent.putExtra("num", num);
                            startActivity(intent);
                            ToastUtil.showToast(PaycheckActivity.this, "前往支付");
                            // Finishing here removes this screen from the back stack, so backing
                            // out of PayActivity skips it.
                            finish();
                        } else {
                            ToastUtil.showToast(PaycheckActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // The amount field keeps its text, so the user can submit again without
                        // retyping.
                        ToastUtil.showToast(PaycheckActivity.this, "提交失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending call from delivering any further callbacks to the destroyed
        // screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
