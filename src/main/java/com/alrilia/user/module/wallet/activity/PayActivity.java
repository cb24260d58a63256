/*
 * Takes an order id and amount from the launching intent, lets the user pick a payment channel,
 * asks the server to start payment for that order, and hands the reply to the Alipay SDK or the
 * WeChat open SDK. pay_type holds the chosen channel code and is read when the reply arrives, so a
 * switch made while the request is in flight changes which branch runs. The WeChat API object and
 * PayReq are created in onCreate before any click can reach paycheck. The Alipay result comes back
 * from a worker thread through mHandler to the main thread.
 */
package com.alrilia.user.module.wallet.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.wallet.bean.PaycheckBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.alipay.AuthResult;
import com.alrilia.user.util.alipay.PayResult;
import com.alrilia.user.view.YanField;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayActivity extends BaseActivity implements YanField.OnClickLinkListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.yf_num)
    YanField yf_num;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    /**
     * pay_type starts at "2", the code the Alipay button sets, so submitting without touching a
     * radio button uses that channel; "5" is the code the WeChat button sets. orderinfo carries
     * the server's order string from the reply into the payment thread.
     */
    private String num, pay_type = "2", orderid, orderinfo;

    /**
     * Values for Message.what sent to mHandler; the payment thread posts SDK_PAY_FLAG together
     * with the SDK's result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    //凭借微信开放平台申请审核下来的appid
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    private PayReq req;
    /**
     * WeChat's refresh receiver, unregistered when the screen is destroyed.
     */
    private BroadcastReceiver wxReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initViews();
        initRadioGroup();
        // Must run before any paycheck call, because the WeChat branch of the reply writes into
        // req and calls api, and both stay null until this runs.
        regToWx();
    }

    private void initViews() {
        tvTabTitle.setText("支付");
        // Both extras are set by the top-up screen; either is null if its extra is missing. num is
        // only displayed here and is not sent with the pay request.
        orderid = getIntent().getStringExtra("orderid");
        num = getIntent().getStringExtra("num");
        yf_num.setValue(num);
    }

    @Override
    public void onClickLink(View v, boolean hasFocus) {

    }

    private void initRadioGroup() {
        rb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button unchecks the other itself, so after either click exactly one of the
                // two is checked and pay_type matches it.
                pay_type = "2";
                rb_zfb.setChecked(true);
                rb_wx.setChecked(false);
            }
        });
        rb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_type = "5";
                rb_wx.setChecked(true);
                rb_zfb.setChecked(false);

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub:
                paycheck();
                break;
        }
    }

    private void paycheck() {
        // Builds the JSON body: user and order type fixed at "1", the order id from the intent,
        // the selected channel code and an empty auth code, wrapped by RequestBodyUtils.
        JsonObject json = new JsonObject();
        json.addProperty("user_type", "1");
        json.addProperty("order_type", "1");
        json.addProperty("order_id", orderid);
        json.addProperty("pay_method", pay_type);
        json.addProperty("auth_code", "");
        service.pay(RequestBodyUtils.getBody(json.toString())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaycheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens at subscribe time; onNext, onError and
                        // onComplete each dismiss it, so a successful reply dismisses it twice.
                        showLoadingDialog("发起支付");
                    }

                    @Override
                    public void onNext(PaycheckBean demo) {
                        dismissLoadingDialog();
                        // Only code 1 counts as success; any other code shows the server's
                        // message, and the "" + turns a null message into the text "null".
                        if (demo.getCode() == 1) {
                            // The payload is turned into text before the switch, so in the Alipay
                            // branch orderinfo already holds the order string that payV2 hands to
                            // PayTask.
                            orderinfo = "" + demo.getData().getData();
                            switch (pay_type) {
                                case "2":
                                    orderinfo = "" + demo.getData().getData();
                                    payV2();
                                    break;
                                case "5":
                                    // For WeChat the prepay fields come from data_info of the
                                    // reply; the filled PayReq is handed to the WeChat app and
                                    // this screen closes right away without waiting for a result.
                                    req.appId = demo.getData().getData_info().getAppId();
                                    req.partnerId = "YOUR_WX_PARTNER_ID";
                                    req.prepayId = demo.getData().getData_info().getPrepay_id();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = demo.getData().getData_info().getNonceStr();
                                    req.timeStamp = demo.getData().getData_info().getTimeStamp();
                                    req.sign = demo.getData().getData_info().getTimeStamp();
                                    api.sendReq(req);
                                    finish();
                                    break;
                                case "1":
                                    ToastUtil.showToast(PayActivity.this, "支付成功");
                                    finish();
                                    break;
                            }

                        } else {
                            ToastUtil.showToast(PayActivity.this, "" + demo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(PayActivity.this, "提交失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * A null listener on the positive button only dismisses the dialog; onDismiss may be null,
     * which is what the one-argument overload passes.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result map from PayTask.payV2, wrapped in PayResult to
                    // read its status and result fields.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showAlert(PayActivity.this, "支付成功：");
                        // On success the alert shows and the screen finishes; on failure it stays
                        // open, so tapping submit again sends a fresh pay request.
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showAlert(PayActivity.this, "支付失败：");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        showAlert(PayActivity.this, "支付成功：");
                        finish();
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(PayActivity.this, "支付失败：");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * PayTask.payV2 blocks until the user leaves the payment flow, so it runs on a new thread,
     * reading orderinfo as set by the latest successful reply, and its result map is posted back
     * as an SDK_PAY_FLAG message.
     */
    public void payV2() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void regToWx() {
        req = new PayReq();
        api = WXAPIFactory.createWXAPI(this, null);
        // registerApp returns whether registration succeeded; the result is only logged, and the
        // broadcast receiver below calls it again whenever WeChat sends its refresh intent.
        Log.e("TAG>>>>>>>>>>>>>>>", "regToWx: "+api.registerApp(APP_ID) );
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxReceiver);
    }
}
