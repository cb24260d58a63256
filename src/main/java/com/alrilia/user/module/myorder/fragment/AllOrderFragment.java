/*
 * Shows the user's full order list in a pull-to-refresh RecyclerView and opens the order detail
 * screen when a row is tapped. Data is fetched by get_order_list on every resume, on
 * pull-to-refresh and on a tap of the empty-state view. The network call runs on an io thread and
 * its result is applied on the main thread. A success code replaces both orderlist and the adapter
 * data, and an empty result reveals ll_no_order. The latest subscription is kept in mDisposable so
 * onDestroy can cancel it.
 */
package com.alrilia.user.module.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.homes.bean.OrderlistBean;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.myorder.adapter.AllOrderlistAdapter;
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

public class AllOrderFragment extends BaseFragment {

    /**
     * Built once per fragment instance, when the field initializer runs.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    View contentView;

    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;

    private AllOrderlistAdapter adapter;
    private List<DataListBean> orderlist;
    private Disposable mDisposable;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent, and its views are bound before initrecycle
        // touches them. Binding after initrecycle would leave rvMyCustom null.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_working, null);
        ButterKnife.bind(this, contentView);

        initrecycle();
        return contentView;
    }

    @Override
    public void getData() {
    }

    private String lat, lng;

    private void initrecycle() {

        rvMyCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps up to 500 off-screen rows cached instead of rebinding them; the request below asks
        // for at most 99.
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new AllOrderlistAdapter();
        rvMyCustom.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(getActivity(), OrderDetaileActivity.class);
                // position indexes orderlist, which is the same list last handed to setNewData, so
                // the tapped row and the extras refer to the same order. Both extras are sent as
                // strings.
                intent.putExtra("orderid", "" + orderlist.get(position).getId());
                intent.putExtra("type", "" + orderlist.get(position).getStatus());

                startActivity(intent);

            }
        });

        sflMyCustom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more only closes its indicator, because every fetch already asks for a single
            // page of up to 99 orders.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sflMyCustom.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // get_order_list returns before the response arrives, so the refresh indicator
                // closes right away rather than when the data lands.
                get_order_list();
                sflMyCustom.finishRefresh();
            }
        });

    }

    private void get_order_list() {
        // Closing the refresh state here makes calls from onResume or the empty-view tap leave no
        // spinner running.
        sflMyCustom.finishRefresh(true);
        // The first argument is empty here. Each call fetches page "1" with size "99", so later
        // pages are never requested.
        service.getmyorderlist("", "1", "99").
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderlistBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each request overwrites this reference, so onDestroy can cancel only the most
                // recent one.
                mDisposable = d;
            }

            @Override
            public void onNext(OrderlistBean orderlistBean) {

                // Only code 1 counts as success. Any other code shows the server's message and
                // leaves the previous rows on screen.
                if (orderlistBean.getCode() == 1) {
                    orderlist = new ArrayList<>();
                    // A fresh list on each success means the previous response's rows are dropped,
                    // not merged.
                    orderlist.addAll(orderlistBean.getData().getData_list());

                    if (orderlist.size()<1) {
                        ll_no_order.setVisibility(View.VISIBLE);
                        // An empty result still replaces the adapter data, so stale rows vanish
                        // behind the empty-state view.
                        adapter.setNewData(orderlist);

                    } else {

                        ll_no_order.setVisibility(View.GONE);
                        adapter.setNewData(orderlist);

                    }


                } else {
                    // The "" + prefix turns a null message into the text "null" instead of passing
                    // null to the toast.
                    ToastUtil.showToast(getActivity(), "" + orderlistBean.getMsg());
                }
            }

            // An error shows a toast, and the list keeps its current content.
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
        switch (view.getId()) {
            case R.id.ll_no_order:
                // The empty-state view also acts as a retry button.
                get_order_list();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment returns to the foreground, so changes made on the detail
        // screen show up when the user comes back.
        get_order_list();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops onNext from touching views after the fragment is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
