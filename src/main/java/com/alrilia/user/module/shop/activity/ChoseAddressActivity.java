/*
 * Lists the user's addresses and returns the tapped one to the calling screen. onCreate sets up
 * the list and its tap handler, then starts the load. The handler reads the adapter's data, which
 * only the load fills. A tap sets RESULT_OK with four extras and finishes; the back button
 * finishes without a result.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.shop.adapter.ChoseAddressAdapter;
import com.alrilia.user.module.shop.bean.AddresslistBean;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks a delivery address for checkout: a tap returns "name", "phone", "address" and "addressid".
 */
public class ChoseAddressActivity extends BaseActivity {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    /**
     * Holds the loaded rows; the tap handler reads its data by position.
     */
    private ChoseAddressAdapter adapter;

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_address);
        ButterKnife.bind(this);
        tvTabTitle.setText("选择收货地址");
        // A RecyclerView shows no rows until it has a layout manager.
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoseAddressAdapter();
        rv_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Position indexes the adapter's current data, which the load set with setNewData.
                AddresslistBean.DataBean.DataListBean item = adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("name", item.getName());
                intent.putExtra("phone", item.getMobile());
                // Parts are joined with no separator, so "A", "B", "C" and "D 1" become "ABCD 1";
                // a null part is written as "null" by string concatenation.
                intent.putExtra("address", item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
                intent.putExtra("addressid", item.getId() + "");
                // The caller receives RESULT_OK with the extras; finish closes this screen and
                // returns to it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addresslist();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the default RESULT_CANCELED for the caller.
                finish();
                break;
        }
    }

    private void addresslist() {
        // Fixed arguments and a single request, so one reply is the whole list.
        service.addresslist("1", "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddresslistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(AddresslistBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            // setNewData replaces any rows already shown.
                            adapter.setNewData(bean.getData().getData_list());
                        } else {
                            ToastUtil.showToast(ChoseAddressActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // On failure the list keeps whatever it had, empty on the first load.
                        ToastUtil.showToast(ChoseAddressActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
