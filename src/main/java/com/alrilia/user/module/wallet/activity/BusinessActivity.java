/*
 * Shows the user's transaction list. It fetches a BusinessBean through RetrofitApi.businesslist
 * and puts the returned data_list into a BusinessAdapter. The field type is shared state: the tab
 * clicks change it and then reload, so every request carries the most recently chosen filter.
 * Network work runs on the io scheduler and results are handled on the main thread, where a
 * loading dialog is shown and then dismissed.
 */
package com.alrilia.user.module.wallet.activity;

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
import com.alrilia.user.module.wallet.adapter.BusinessAdapter;
import com.alrilia.user.module.wallet.bean.BusinessBean;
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

/**
 * 交易明细
 */
public class BusinessActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.rv_my_store)
    RecyclerView rvMyStore;
    private BusinessAdapter adapter;
    /**
     * Holds the rows currently shown. Each successful load replaces this list with a new one
     * instead of appending to it.
     */
    private List<BusinessBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Filter sent with every request. It starts as "" and the tab buttons set it to "", "1" or
     * "2".
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        tvTabTitle.setText("交易明细");
        // The load starts before initview, but its result is delivered through the main-thread
        // scheduler. By the time onNext runs, onCreate has returned and the adapter has been
        // created.
        businesslist();
        initview();
    }

    private void initview() {
        RecyclerViewUtils.initRecyclerView(BusinessActivity.this, rvMyStore, 10.0F, R.color.bg_color);
        adapter = new BusinessAdapter();
        rvMyStore.setAdapter(adapter);
        // The item click listener is empty, so tapping a row has no effect.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The three filter tabs each set type and then reload the whole list. Tapping the current tab
     * again simply fetches the same data once more.
     */
    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_in, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                type = "";
                businesslist();
                break;
            case R.id.tv_in:
                type = "1";
                businesslist();
                break;
            case R.id.tv_out:
                type = "2";
                businesslist();
                break;
        }
    }

    private void businesslist() {
        // Sends the current type along with the fixed arguments "1" and "999". The same call is
        // reused for the first load and for every tab change.
        service.businesslist(type, "1", "999").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BusinessBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs at subscription time, so the loading dialog appears before the
                // request leaves.
                showLoadingDialog();
            }

            @Override
            public void onNext(BusinessBean businessBean) {
                // The dialog is dismissed in onNext, onError and onComplete alike, so it closes on
                // whichever path ends the request.
                dismissLoadingDialog();
                // Only code 1 updates the list. For any other code the server's message is shown
                // and the old rows stay on screen.
                if (businessBean.getCode() == 1) {
                    arrayList = new ArrayList<BusinessBean.DataBean.DataListBean>();
                    arrayList.addAll(businessBean.getData().getData_list());
                    // setNewData swaps the adapter's entire data set for the fresh list.
                    adapter.setNewData(arrayList);
                } else {
                    // Appending "" makes sure a String is passed even when getMsg returns null; a
                    // null message shows as "null".
                    ToastUtil.showToast(BusinessActivity.this, businessBean.getMsg() + "");
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(BusinessActivity.this, "网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

}
