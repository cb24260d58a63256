/*
 * Screen for claiming coupons, split into two tabs that request list type "1" or "2". Every
 * onResume and every tab tap calls getcouponlist. On success, that call replaces arrayList and
 * attaches the adapter matching the current type before filling it. Tapping a row either shows a
 * toast, when the coupon's receive status is "1", or calls getcoupon with its id, and a successful
 * claim reloads the list. The title bar's right text opens CouponEXPActivity.
 */
package com.alrilia.user.module.coupon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.coupon.adapter.GetCopponshopAdapter;
import com.alrilia.user.module.coupon.adapter.GetCopponworkAdapter;
import com.alrilia.user.module.coupon.bean.GetCouPonListBean;
import com.alrilia.user.module.coupon.bean.GetCouponBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.RecyclerViewUtils;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetCouponActivity  extends BaseActivity {

    /**
     * One adapter per tab. Only one is attached to rvMyStore at a time, chosen by type when a list
     * arrives.
     */
    private GetCopponworkAdapter adapter_work;
    private GetCopponshopAdapter adapter_shop;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    @BindView(R.id.btn_work)
    Button btn_work;
    @BindView(R.id.btn_shop)
    Button btn_shop;
    /**
     * Holds the rows of whichever list loaded last. Both click handlers index into it by position,
     * so it must match the attached adapter's rows.
     */
    private List<GetCouPonListBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * List type sent to the server: "1" for the btn_work tab and "2" for btn_shop. It starts as
     * "1", so the first load fills the work adapter.
     */
    private String type = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getcoupon);
        ButterKnife.bind(this);
        tvTabTitle.setText("优惠券");
        tv_right.setText("说明");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.blue_color));
        initview();
    }

    private void initview() {
        RecyclerViewUtils.initRecyclerView(this, rvMyStore, 10.0F, R.color.bg_color);

        // No adapter is attached to rvMyStore here. getcouponlist attaches one after the first
        // successful load.
        adapter_work = new GetCopponworkAdapter();

        adapter_work.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A receive status of "1" blocks the request and only shows a toast. Any other
                // value sends a claim for this coupon's id.
                if (arrayList.get(position).getReceive_status().equals("1")) {
                    ToastUtil.showToast(GetCouponActivity.this, "今日已经领取过同类优惠券");
                } else {
                    getcoupon(arrayList.get(position).getId() + "");
                }

            }
        });

        adapter_shop= new GetCopponshopAdapter();

        // Same rule as the work adapter. Both tabs read arrayList, which holds only the rows of
        // the tab loaded last.
        adapter_shop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (arrayList.get(position).getReceive_status().equals("1")) {
                    ToastUtil.showToast(GetCouponActivity.this, "今日已经领取过同类优惠券");
                } else {
                    getcoupon(arrayList.get(position).getId() + "");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first start and the return from the explanation
        // screen.
        getcouponlist();
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.btn_work,R.id.btn_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, CouponEXPActivity.class));
                break;
            case R.id.btn_work:
                // Highlights the chosen tab in blue, resets the other to black, then reloads with
                // the new type.
                btn_work.setTextColor(Color.BLUE);
                btn_shop.setTextColor(Color.BLACK);
                type="1";
                getcouponlist();
                break;
            case R.id.btn_shop:
                btn_work.setTextColor(Color.BLACK);
                btn_shop.setTextColor(Color.BLUE);
                type="2";
                getcouponlist();
                break;
        }
    }

    private void getcouponlist() {
        // The fixed strings "1" and "200" go with type on every call. Work runs on the io
        // scheduler and results come back on the main thread. The dialog shown on subscribe is
        // dismissed in onNext, onError and onComplete.
        service.getcouponlist("1", "200", type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetCouPonListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onNext(GetCouPonListBean getCouPonListBean) {
                dismissLoadingDialog();
                if (getCouPonListBean.getCode() == 1) {
                    arrayList = new ArrayList<>();
                    arrayList.addAll(getCouPonListBean.getData().getData_list());
                    // The adapter is chosen by type at response time. For example, after a
                    // btn_shop tap sets type to "2", the arriving list goes to adapter_shop.
                    if (type.equals("1")){
                        rvMyStore.setAdapter(adapter_work);
                        adapter_work.setNewData(arrayList);
                    }else {
                        rvMyStore.setAdapter(adapter_shop);
                        adapter_shop.setNewData(arrayList);
                    }

                } else {
                    // Any code other than 1 keeps the previous rows and shows the server message.
                    ToastUtil.showToast(GetCouponActivity.this, getCouPonListBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(GetCouponActivity.this, "获取待领取优惠券网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    private void getcoupon(String couponid) {
        // The request body is a JSON object with one string property, id, for example {"id":"12"}
        // when coupon 12 is tapped.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", couponid);
        service.getcoupon(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn((Schedulers.io()))
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribe(new Observer<GetCouponBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(GetCouponBean getCouponBean) {
                        dismissLoadingDialog();
                        // On success, the reload of the current tab's list starts before the
                        // success toast is shown.
                        if (getCouponBean.getCode() == 1) {
                            getcouponlist();
                            ToastUtil.showToast(GetCouponActivity.this, "领取成功");

                        } else {
                            ToastUtil.showToast(GetCouponActivity.this, getCouponBean.getMsg() + "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(GetCouponActivity.this, "领取优惠券网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }
}
