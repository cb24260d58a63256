/*
 * Screen that loads the user's coupon list once and hands the tapped coupon back to whoever
 * started it for a result. onCreate binds views and reads the type extra, then initview sets up
 * the list and starts mycouponlist. A successful response fills arrayList and the adapter from the
 * same data, so a row position indexes both. Tapping a row packs that coupon's fields into the
 * result intent and closes the screen.
 */
package com.alrilia.user.module.coupon.activity;

import android.content.Intent;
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
import com.alrilia.user.module.coupon.adapter.ChoseCopponAdapter;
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

public class ChoseCouponActivity extends BaseActivity {

    private ChoseCopponAdapter adapter;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    /**
     * Holds the adapter's rows in the same order, and the click handler reads the tapped coupon
     * from here by position. Each successful load replaces it rather than clearing it.
     */
    private List<MyCouponListBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Filled from the type extra in onCreate and sent with every list request. The status value
     * stays "1".
     */
    private String type="";
    private String status="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_coupon);
        ButterKnife.bind(this);
        tvTabTitle.setText("我的优惠券");

        type=getIntent().getStringExtra("type");
        initview();
    }

    private void initview() {
        RecyclerViewUtils.initRecyclerView(this, rvMyStore, 10.0F, R.color.bg_color);
        // Keeps up to 500 off-screen item views cached instead of rebinding them.
        rvMyStore.setItemViewCacheSize(500);
        adapter = new ChoseCopponAdapter();
        rvMyStore.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Each value is turned into a string with "", so a null field arrives as the text
                // "null". The caller reads the keys couponid, couponcontent, money and condition.
                intent.putExtra("couponid", arrayList.get(position).getId()+"");
                intent.putExtra("couponcontent", arrayList.get(position).getContent()+"");
                intent.putExtra("money", arrayList.get(position).getMoney()+"");
                intent.putExtra("condition", arrayList.get(position).getThreshold()+"");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mycouponlist();
    }

    /**
     * Adds nothing here. The list is fetched only once, from initview, so it is not reloaded when
     * the screen comes back to the front.
     */
    @Override
    protected void onResume() {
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

    private void mycouponlist(){
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views. The loading dialog opens on subscribe and is dismissed in
        // onNext, onError and onComplete.
        service.mycouponlist("1","500",type,status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MyCouponListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onNext(MyCouponListBean myCouponListBean) {
                dismissLoadingDialog();
                // Code 1 is the success case. Any other code shows the server's message as a toast
                // and leaves the current rows in place.
                if (myCouponListBean.getCode()==1){
                    arrayList=new ArrayList<>();
                    arrayList.addAll(myCouponListBean.getData().getData_list());
                    adapter.setNewData(arrayList);


                }else{
                    ToastUtil.showToast(ChoseCouponActivity.this,myCouponListBean.getMsg()+"");
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(ChoseCouponActivity.this,"我的优惠券网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }
}
