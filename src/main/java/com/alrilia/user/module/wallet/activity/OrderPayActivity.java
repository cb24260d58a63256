/*
 * Runs payment for one order. It reads the order id, amount and order type from the launching
 * Intent, and the user picks Alipay, WeChat or wallet balance through three radio buttons that
 * share pay_type. The user may also pick a coupon from ChoseCouponActivity, which lowers the
 * displayed amount. On submit, the wallet path first shows PayFragment for a password, which is
 * hashed with MD5 and checked by the server. After that, every path runs addcoupon when a coupon
 * was chosen, then paycheck, which asks the server to pay and branches on pay_type. Alipay runs
 * PayTask on a worker thread and reports back through mHandler, while WeChat fills the PayReq
 * prepared by regToWx in onCreate.
 */
package com.alrilia.user.module.wallet.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.coupon.activity.ChoseCouponActivity;
import com.alrilia.user.module.login.bean.ResultBean;
import com.alrilia.user.module.wallet.bean.PaycheckBean;
import com.alrilia.user.module.wallet.fragment.PayFragment;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.alrilia.user.util.alipay.AuthResult;
import com.alrilia.user.util.alipay.PayResult;
import com.alrilia.user.view.PayPassWordView;
import com.alrilia.user.view.YanField;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Implementing InputCallBack lets PayFragment hand the entered wallet password back through
 * onInputFinish.
 */
public class OrderPayActivity extends BaseActivity implements PayPassWordView.InputCallBack {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_chose)
    TextView tv_chose;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.yf_num)
    YanField yf_num;
    @BindView(R.id.rb_zfb)
    RadioButton rb_zfb;
    @BindView(R.id.rb_wx)
    RadioButton rb_wx;
    @BindView(R.id.rb_wallet)
    RadioButton rb_wallet;
    @BindView(R.id.ll_chose)
    LinearLayout ll_chose;
    /**
     * Both are created in regToWx during onCreate; paycheck's WeChat branch fills req and sends it
     * through api.
     */
    private IWXAPI api;
    private PayReq req;
    /**
     * WeChat's refresh receiver, unregistered when the screen is destroyed.
     */
    private BroadcastReceiver wxReceiver;
    /**
     * orderid, num and order_type come from Intent extras. old_num and coupon_num are preset only
     * for order_type "3" or by a chosen coupon; otherwise the submit click fills them with
     * defaults before the wallet dialog.
     */
    private String orderid, num, old_num, coupon_num;
    /**
     * Read by the submit click and sent by paycheck as pay_method; it holds the Alipay code until
     * a radio button is clicked.
     */
    private String pay_type = "2";//1钱包 2支付宝 5微信
    private PayFragment fragment;
    /**
     * One Retrofit service built with a Gson converter at field initialization, shared by
     * paycheck, addcoupon and checkpaypsd.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Set from the pay response on the main thread and read by payV2's worker thread.
     */
    private String orderinfo;
    /**
     * An empty couponid means no coupon was chosen; the submit paths test it with
     * TextUtils.isEmpty to decide whether addcoupon must run before paycheck.
     */
    private String couponid = "";
    private String couponcontent = "";
    private String money = "";
    private String condition;
    private String order_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must follow setContentView so the views exist, and precede initViews, which
        // writes to them.
        ButterKnife.bind(this);
        initViews();
        initRadioGroup();
        regToWx();
    }

    private void initViews() {
        tvTabTitle.setText("支付");
        orderid = getIntent().getStringExtra("orderid");
        num = getIntent().getStringExtra("num");
        order_type = getIntent().getStringExtra("order_type");
        yf_num.setValue(num);
        // The launching Intent must carry order_type, because equals is called on it directly.
        if (order_type.equals("3")) {//商品订单不能使用优惠券
            ll_chose.setVisibility(View.GONE);
            // For type "3" the caller passes the original price and the discount, which the wallet
            // dialog shows as its first and third lines.
            old_num = getIntent().getStringExtra("old_num");
            coupon_num = getIntent().getStringExtra("money");
        } else {
            ll_chose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each listener sets pay_type and itself checks exactly one of the three buttons, so they
     * behave as one group.
     */
    private void initRadioGroup() {
        //支付宝
        rb_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "2";
                rb_zfb.setChecked(true);
                rb_wx.setChecked(false);
                rb_wallet.setChecked(false);
            }
        });
        //微信
        rb_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "5";
                rb_wx.setChecked(true);
                rb_zfb.setChecked(false);
                rb_wallet.setChecked(false);
            }
        });
        //账户余额
        rb_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay_type = "1";
                rb_wx.setChecked(false);
                rb_zfb.setChecked(false);
                rb_wallet.setChecked(true);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sub, R.id.tv_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chose:
                Intent intent = new Intent(this, ChoseCouponActivity.class);
                intent.putExtra("type", "1");
                // Request code 88 is the one onActivityResult accepts, and "type" "1" is passed to
                // the coupon picker.
                startActivityForResult(intent, 88);
                break;
            case R.id.tv_sub:
                if (pay_type.equals("1")) {//钱包则显示密码框
                    // These defaults apply when no original price was passed and no coupon was
                    // chosen. For example, num "50" gives "原价50" and "优惠券减免¥0".
                    if (old_num == null) {
                        old_num = num;
                    }
                    if (coupon_num == null) {
                        coupon_num = "0";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_content", "原价" + old_num);
                    // The middle line is the amount yf_num currently shows, which onActivityResult
                    // may have reduced by a coupon.
                    bundle.putString("extra_content2", yf_num.getValue().trim() + "");
                    bundle.putString("extra_content3", "优惠券减免¥" + coupon_num);
                    fragment = new PayFragment();
                    fragment.setArguments(bundle);
                    fragment.setPaySuccessCallBack(this);
                    fragment.show(getSupportFragmentManager(), "Pay");
                } else {
                    // For Alipay and WeChat, a chosen coupon is first attached to the order on the
                    // server, and payment starts only after that succeeds.
                    if (TextUtils.isEmpty(couponid)) {//没有使用优惠券 直接提交支付
                        paycheck();
                    } else {//使用了优惠券提交前先添加优惠券
                        addcoupon(couponid);
                    }
                }
                break;
        }
    }

    /**
     * 密码框结果回调
     */
    @Override
    public void onInputFinish(String result) {
        // The dialog closes at once while verification runs asynchronously. On success,
        // checkpaypsd goes on to paycheck or addcoupon.
        checkpaypsd(result);//校验支付密码是否正确
        fragment.dismiss();
    }

    /**
     * 支付
     */
    private void paycheck() {
        // The request carries user_type "1", the order type and id, pay_type as pay_method, and an
        // empty auth_code.
        JsonObject object = new JsonObject();
        object.addProperty("user_type", "1");
        object.addProperty("order_type", order_type);
        object.addProperty("order_id", orderid);
        object.addProperty("pay_method", pay_type);
        object.addProperty("auth_code", "");
        service.pay(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PaycheckBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog("发起支付");
                    }

                    @Override
                    public void onNext(PaycheckBean bean) {
                        dismissLoadingDialog();
                        // Code 1 is success. Any other code shows the server's message and leaves
                        // the screen open for another try.
                        if (bean.getCode() == 1) {
                            // For Alipay this string is the order info passed to PayTask in payV2,
                            // which reads the field rather than taking a parameter.
                            orderinfo = bean.getData().getData() + "";
                            switch (pay_type) {
                                case "1"://余额
                                    ToastUtil.showToast(OrderPayActivity.this, "支付成功");
                                    finish();
                                    break;
                                case "2"://支付宝,得到orderinfo去支付
                                    orderinfo = bean.getData().getData() + "";
                                    payV2();
                                    break;
                                case "5"://微信
                                    // The WeChat request fields are copied from getData_info. The
                                    // activity finishes right after sendReq, so it never sees the
                                    // WeChat result.
                                    req.appId = bean.getData().getData_info().getAppId();
                                    req.partnerId = "WECHAT_PARTNER_ID";
                                    req.prepayId = bean.getData().getData_info().getPrepay_id();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = bean.getData().getData_info().getNonceStr();
                                    req.timeStamp = bean.getData().getData_info().getTimeStamp();
                                    req.sign = bean.getData().getData_info().getTimeStamp();
                                    api.sendReq(req);
                                    finish();
                                    break;
                            }
                        } else {
                            ToastUtil.showToast(OrderPayActivity.this, "" + bean.getMsg());
                        }
                    }

                    // Both onError and onComplete dismiss the loading dialog that onSubscribe
                    // opened.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(OrderPayActivity.this, "提交失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 支付宝
     */

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message.what values that tell handleMessage which kind of result msg.obj holds; payV2 posts
     * SDK_PAY_FLAG.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created on the main thread at field initialization, so handleMessage runs on the UI thread,
     * where dialogs and finish are allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The alert is shown and the activity finishes immediately, without
                        // waiting for the alert to be dismissed.
                        showAlert(OrderPayActivity.this, "支付成功：");
                        finish();
                    } else {
                        // Any other status shows failure and keeps the screen open, so the user
                        // can submit again.
                        showAlert(OrderPayActivity.this, "支付失败：");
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
                        showAlert(OrderPayActivity.this, "支付成功：");
                        finish();
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(OrderPayActivity.this, "支付失败：");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        // The one-argument overload passes null here, so nothing runs when that alert is
        // dismissed.
        new AlertDialog.Builder(ctx).setMessage(info).setPositiveButton(R.string.confirm, null).setOnDismissListener(onDismiss).show();
    }

    /**
     * 支付宝支付
     */
    public void payV2() {
        // The PayTask call runs on a new thread rather than the UI thread. Its result map is sent
        // back through mHandler with SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信注册
     */
    private void regToWx() {
        // A single PayReq is reused, and paycheck overwrites its fields on each WeChat payment.
        req = new PayReq();
        // The API is created with a null app id, and registerApp then registers the fixed id. Its
        // boolean result is only logged.
        api = WXAPIFactory.createWXAPI(this, null);
        boolean b = api.registerApp("WECHAT_APP_ID");
        Log.e("TAG>>>>>>>>>>>>>>>", "regToWx: " + b);
        // The receiver registers the app again whenever the refresh broadcast arrives. It is kept
        // in wxReceiver so onDestroy can unregister it.
        registerReceiver(wxReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the coupon picker (request 88) that return RESULT_OK and carry data
        // are used.
        if (requestCode == 88 && resultCode == Activity.RESULT_OK && data != null) {
            condition = data.getExtras().getString("condition");
            // A coupon applies only when the amount is strictly above its condition. For example,
            // num "100" with condition "100" is rejected, while condition "99" is accepted.
            // Non-numeric values throw NumberFormatException.
            if (Double.valueOf(num) > Double.valueOf(condition)) {
                couponid = data.getExtras().getString("couponid");
                couponcontent = data.getExtras().getString("couponcontent");
                money = data.getExtras().getString("money");
                // coupon_num feeds the wallet dialog's discount line.
                coupon_num = money;
                // BigDecimal keeps the subtraction exact, so "100.00" minus "10.5" shows "89.50".
                // The coupon is always subtracted from the original num, so picking another coupon
                // replaces the discount rather than adding to it.
                yf_num.setValue(new BigDecimal(num).subtract(new BigDecimal(money)).toPlainString());
                tv_chose.setText(couponcontent);
                tv_chose.setTextColor(ContextCompat.getColor(this, R.color.red_color));
            } else {
                ToastUtil.showToast(this, "不满足优惠券使用条件");
            }
        }
    }

    /**
     * 添加优惠券
     */
    private void addcoupon(String cid) {
        // The coupon cid is linked to orderid on the server. paycheck runs only on code 1, so a
        // rejected coupon stops the payment.
        JsonObject object = new JsonObject();
        object.addProperty("id", orderid);
        object.addProperty("cid", cid);
        service.addcoupon(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            paycheck();
                        } else {
                            ToastUtil.showToast(OrderPayActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(OrderPayActivity.this, "添加优惠券网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 校验支付密码
     */
    private void checkpaypsd(String psd) {
        JsonObject object = new JsonObject();
        object.addProperty("type", "1");
        // The password is sent as the lowercase hex MD5 of its bytes, not as typed.
        object.addProperty("pay_pass", md5(psd));
        service.checkpaypsd(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBean>() {
                    // No loading dialog opens during password verification.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBean bean) {
                        if (bean.getCode() == 1) {
                            // Type "3" orders skip the coupon step even when couponid is set,
                            // since their coupon row is hidden.
                            if (order_type.equals("3") || TextUtils.isEmpty(couponid)) {//商品订单或没有使用优惠券 直接支付
                                paycheck();
                            } else {
                                addcoupon(couponid);
                            }
                        } else {
                            ToastUtil.showToast(OrderPayActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(OrderPayActivity.this, "修改失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Lowercase hex digits, indexed by a 4-bit value.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two characters, high nibble first. Masking before the unsigned shift keeps
     * negative bytes in range 0 to 15, so byte 0xAB (-85) gives "ab".
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * The 16-byte digest becomes 32 hex characters. If MD5 is unavailable, an empty string is
     * returned instead of throwing.
     */
    public String md5(String string) {
        byte[] hash;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        return toHexString(hash);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registerReceiver call in regToWx, which onCreate always runs.
        unregisterReceiver(wxReceiver);
    }
}
