/*
 * Lists the user's orders of one category with a pull-to-refresh layout, and reloads on every
 * resume, on each pull-down and on a tap of the empty-state view. get_order_list fetches on an IO
 * thread and applies the reply on the main thread, giving orderlist and the adapter the same new
 * list so positions line up. A row tap opens order details, and a tap on a row's pay button opens
 * the payment screen with that order's id and total price. mDisposable holds the latest request
 * and is disposed in onDestroy.
 */
package com.alrilia.user.module.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.homes.bean.OrderlistBean;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.myorder.adapter.PayforlistAdapter;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PayforFragment extends BaseFragment {


    View contentView;
    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;
    private PayforlistAdapter adapter;
    private String lat, lng;
    /**
     * The service is created together with the fragment object, ahead of view creation.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private List<OrderlistBean.DataBean.DataListBean> orderlist;
    private Disposable mDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_working, null);
        // Must run before initrecycle, which reads the bound view fields.
        ButterKnife.bind(this, contentView);
        initrecycle();
        return contentView;
    }

    private void initrecycle() {
        rvMyCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Up to 500 off-screen rows stay cached instead of being recycled through the shared pool.
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new PayforlistAdapter();
        rvMyCustom.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(getActivity(),OrderDetaileActivity.class);
                // position indexes orderlist, which holds the same items the adapter last
                // received.
                intent.putExtra("orderid",""+orderlist.get(position).getId());
                // The detail screen receives this fixed type value, unlike the values used by
                // FinishworkFragment and WaitFragment.
                intent.putExtra("type","3");
                startActivity(intent);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Only the pay button among a row's child views is handled, and other child
                    // clicks do nothing.
                    if(view.getId()== R.id.btn_pay){

                        Intent intent=new Intent(getActivity(), OrderPayActivity.class);
                        intent.putExtra("orderid",""+orderlist.get(position).getId());
                        // The total price is sent as a string, and order_type is a fixed value for
                        // the payment screen.
                        intent.putExtra("num",""+orderlist.get(position).getTotal_price());
                        intent.putExtra("order_type","2");
                        startActivity(intent);
                    }

            }
        });


        sflMyCustom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more just stops the spinner, since one request returns the whole list.
                sflMyCustom.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                    get_order_list();


                // Closes the spinner right away, before the request above has answered.
                sflMyCustom.finishRefresh();
            }


        });

    }


    @Override
    public void getData() {


    }

    private void get_order_list() {
        // Ends a running refresh animation as a success, then sends the list request with fixed
        // arguments.
        sflMyCustom.finishRefresh(true);
        //获取列表数据
        service.getmyorderlist("3",  "1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten on every call, so onDestroy only disposes the newest
                        // request.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(OrderlistBean orderlistBean) {

                        // Only code 1 updates the list. Any other code shows the server's msg in a
                        // toast and keeps the current rows.
                        if (orderlistBean.getCode() == 1) {

                            orderlist=new ArrayList<>();
                            // Each reply gets a new list, which orderlist and the adapter then
                            // share.
                            orderlist.addAll(orderlistBean.getData().getData_list());

                            // With no orders, the empty-state view appears as a retry target and
                            // the adapter is still emptied.
                            if (orderlist.size() < 1) {

                                ll_no_order.setVisibility(View.VISIBLE);
                                adapter.setNewData(orderlist);

                            } else {
                                ll_no_order.setVisibility(View.GONE);

                                adapter.setNewData(orderlist);

                            }

                        } else {

                            ToastUtil.showToast(getActivity(), "" + orderlistBean.getMsg());
                        }

                    }

                    // A failure shows a toast, and the list keeps its rows.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R.id.ll_no_order)
    public void onViewClicked(View view) {
        // The empty-state view is the only view wired here, so there is one case.
        switch (view.getId()) {
            case R.id.ll_no_order:
                get_order_list();

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each resume, the first one included, reloads the list.
        get_order_list();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps a reply that arrives late from touching the destroyed fragment's views.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
