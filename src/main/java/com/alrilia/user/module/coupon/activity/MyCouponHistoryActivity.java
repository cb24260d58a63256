/*
 * Shows past coupons. It sends the same list request as the main coupon screen but with status
 * "2", reruns it on every resume and disposes it on destroy. Results replace arrayList and go to
 * the adapter. Tapping a row shows a toast only when that coupon's status is 2. The only header
 * action is going back.
 */
package com.alrilia.user.module.coupon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.coupon.adapter.MyCopponAdapter;
import com.alrilia.user.module.coupon.bean.MyCouponListBean;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.RecyclerViewUtils;
import com.alrilia.user.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCouponHistoryActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    private MyCopponAdapter adapter;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    /**
     * Rebuilt on each successful load and read by position when a row is tapped.
     */
    private List<MyCouponListBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    private String type = "";
    /**
     * The only request argument that differs from the main coupon screen, which sends "1".
     */
    private String status = "2";
    /**
     * The list request started on resume, disposed when the screen is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon_history);
        ButterKnife.bind(this);
        tvTabTitle.setText("优惠券历史");
        initview();
    }

    private void initview() {
        RecyclerViewUtils.initRecyclerView(this, rvMyStore, 10, R.color.bg_color);
        // A cache of 500 item views keeps rows that scroll off screen instead of rebinding them.
        rvMyStore.setItemViewCacheSize(500);
        adapter = new MyCopponAdapter();
        rvMyStore.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Status is compared as an int here, while the request sends it as a string. Rows
                // with any other status do nothing when tapped.
                if (arrayList.get(position).getStatus() == 2) {
                    ToastUtil.showToast(MyCouponHistoryActivity.this, "该优惠券已使用过");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloaded on each resume, so returning to this screen refreshes the list.
        mycouponlist();
        super.onResume();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void mycouponlist() {
        // Same arguments as the main screen except status. The bean arrives on the main thread.
        service.mycouponlist("1", "500", type, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved for onDestroy. Each resume replaces it with the newest request.
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(MyCouponListBean bean) {
                        dismissLoadingDialog();
                        // Success requires code 1. Otherwise the server msg is shown, or the text
                        // "null" when the message is missing.
                        if (bean.getCode() == 1) {
                            // Reassigned together with the adapter data so the tap handler reads
                            // the rows now shown.
                            arrayList = new ArrayList<>();
                            arrayList.addAll(bean.getData().getData_list());
                            adapter.setNewData(arrayList);
                        } else {
                            ToastUtil.showToast(MyCouponHistoryActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // A failure leaves the previous rows in place and shows the same fixed
                        // message as the main screen.
                        ToastUtil.showToast(MyCouponHistoryActivity.this, "我的优惠券网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Also closes the dialog when the stream completes without a bean.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a running request keeps its callbacks from reaching this destroyed screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
