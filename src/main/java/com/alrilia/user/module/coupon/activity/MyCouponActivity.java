/*
 * Shows the user's current coupons in a list and sends each tap to another screen. Each time the
 * screen resumes, mycouponlist requests status "1" coupons, puts the result in arrayList and hands
 * it to the adapter, so the tap handler's position lookups read the rows just loaded. The running
 * request is held in mDisposable, which onDestroy disposes. The right-hand header button opens the
 * history screen.
 */
package com.alrilia.user.module.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.coupon.adapter.MyCopponAdapter;
import com.alrilia.user.module.coupon.bean.MyCouponListBean;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.shop.activity.MyShopOrderActivity;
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

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private MyCopponAdapter adapter;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    /**
     * Rows shown by the adapter. Each successful load reassigns it rather than clearing it, and
     * the tap handler reads it by position.
     */
    private List<MyCouponListBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    /**
     * Sent unchanged with every request; nothing on this screen assigns it.
     */
    private String type = "";
    /**
     * The only request argument that differs from the history screen, which sends "2".
     */
    private String status = "1";
    /**
     * The list request started on resume, disposed when the screen is destroyed.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        ButterKnife.bind(this);
        tvTabTitle.setText("我的优惠券");
        tv_right.setText("历史");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.blue_color));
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
                // Type "1" coupons lead to the repair flow, the others to the shop orders
                if (arrayList.get(position).getType().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(MyCouponActivity.this, UserPositionActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MyCouponActivity.this, MyShopOrderActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list each time the user comes back,
        // for example from the history screen or an order screen opened from a row.
        mycouponlist();
        super.onResume();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The history screen runs its own request; no extras are passed to it.
                startActivity(new Intent(this, MyCouponHistoryActivity.class));
                break;
        }
    }

    private void mycouponlist() {
        // The first two arguments are fixed strings. The call runs on the io scheduler and
        // delivers one MyCouponListBean to the observer on the main thread.
        service.mycouponlist("1", "500", type, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCouponListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can stop delivery to this activity. A later resume
                        // overwrites it with the newer request.
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(MyCouponListBean bean) {
                        dismissLoadingDialog();
                        // A code of 1 marks success. Any other code shows the server's msg, and
                        // concatenating with "" turns a null message into the text "null".
                        if (bean.getCode() == 1) {
                            // The tap handler reads arrayList by position, so it is reassigned
                            // here together with the adapter's data.
                            arrayList = new ArrayList<>();
                            arrayList.addAll(bean.getData().getData_list());
                            adapter.setNewData(arrayList);
                        } else {
                            ToastUtil.showToast(MyCouponActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // Any failed request ends here with a fixed message and leaves the
                        // previous rows on screen.
                        ToastUtil.showToast(MyCouponActivity.this, "我的优惠券网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Also closes the dialog when the stream completes without delivering a
                        // bean.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a request that is still running is disposed, so its callbacks do not reach the
        // destroyed screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
