/*
 * Wallet home screen: each time it resumes it fetches the balance and pay-password flag from the
 * server, shows the balance, and prompts the user to set a pay password when the flag is "0".
 * Clicks open the business, top-up or cash-out screens; cash-out is redirected to the same prompt
 * while the flag is "0". paypsd_status is shared between the fetch callback and the click handler,
 * so cash-out behaviour depends on whether a fetch has finished.
 */
package com.alrilia.user.module.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.dialog.AlertDialog;
import com.alrilia.user.module.setting.activity.SettingPayPsdActivity;
import com.alrilia.user.module.wallet.bean.MoneyinfoBean;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WalletActivity extends BaseActivity {


    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_cash_out)
    TextView tv_cash_out;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    private String money;

    /**
     * Server flag as text; null until the first successful fetch, and "0" when the pay-password
     * prompt should show.
     */
    private String paypsd_status;

    /**
     * Built once in initViews and reconfigured by showdialog every time it is shown.
     */
    private AlertDialog myDialog ;
    /**
     * The balance request started on resume, disposed when the screen is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTabTitle.setText("我的钱包");
        myDialog = new AlertDialog(this).builder();
    }


    @OnClick({R.id.iv_back, R.id.ll_business, R.id.tv_cash_out, R.id.tv_paycheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_business:
                startActivity(new Intent(this, BusinessActivity.class));
                break;
            case R.id.tv_cash_out:
                // The constant comes first, so a null status before any reply is simply not "0"
                // and cash-out opens directly.
                if ("0".equals(paypsd_status)){
                    showdialog();
                }else {
                    startActivity(new Intent(this, CashoutActivity.class));
                }
                break;
            case R.id.tv_paycheck:
                startActivity(new Intent(this, PaycheckActivity.class));
                break;
        }
    }

    private void moneyinfo() {

        service.moneyinfo("1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoneyinfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(MoneyinfoBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            // The "" + turns the values into text; a null value becomes "null",
                            // which never matches "0".
                            money = "" + bean.getData().getData_info().getMoney();
                            tv_money.setText(money);
                            paypsd_status = "" + bean.getData().getData_info().getPay_pass();
                            // Runs on every successful fetch, so the prompt reappears on each
                            // resume until the server flag changes.
                            if (paypsd_status.equals("0")) {
                                showdialog();
                            }
                        } else {
                            ToastUtil.showToast(WalletActivity.this, "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading dialog closes; the balance keeps its
                        // previous text and paypsd_status its previous value.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void showdialog() {
        // Reconfigures the shared dialog with a title and message; the negative button dismisses
        // it and the positive one opens the pay-password settings screen.
        myDialog.setGone().setTitle("提示").setMsg("请前往设置支付密码")
                .setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {

                        myDialog.dismiss();

                    }

                })

                .setPositiveButton("立即前往", new View.OnClickListener() {



                    @Override

                    public void onClick(View v) {

                        Intent intent = new Intent();

                        intent.setClass(WalletActivity.this, SettingPayPsdActivity.class);

                        startActivity(intent);


                    }

                })

                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balance and flag after returning
        // from top-up, cash-out or the settings screen.
        moneyinfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the most recent fetch if still pending, so its callbacks do not touch views of
        // the destroyed screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
