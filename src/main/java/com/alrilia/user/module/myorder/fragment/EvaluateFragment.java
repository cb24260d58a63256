/*
 * Lists orders fetched with the "4" filter in a pull-to-refresh RecyclerView. A row tap opens the
 * order detail screen, and a tap on a row's btn_pay opens EvaluateActivity. get_order_list runs on
 * every resume, on pull-to-refresh and on a tap of the empty-state view. It replaces orderlist and
 * the adapter data only when the response code is 1. The most recent subscription is kept so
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
import com.alrilia.user.module.myorder.activity.EvaluateActivity;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.myorder.adapter.EvaluatelistAdapter;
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

public class EvaluateFragment extends BaseFragment {

    /**
     * Created once per fragment instance by the field initializer, before onCreateView runs.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    View contentView;

    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;

    private EvaluatelistAdapter adapter;
    private List<DataListBean> orderlist;
    private Disposable mDisposable;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before initrecycle runs, because initrecycle dereferences the bound
        // RecyclerView and refresh layout.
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
        // Holds up to 500 off-screen rows, well above the 99 a single request can return.
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new EvaluatelistAdapter();
        rvMyCustom.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                Intent intent = new Intent(getActivity(), OrderDetaileActivity.class);
                // position indexes orderlist, the list most recently given to setNewData, so the
                // row and the order id match.
                intent.putExtra("orderid", "" + orderlist.get(position).getId());
                // The type is fixed at "4", the same value used as the list filter, rather than
                // read from the item's status.
                intent.putExtra("type", "4");

                startActivity(intent);

            }
        });
        // Fires only for views the adapter registered as child click targets; the adapter
        // registers just btn_pay, so the switch has one case.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_pay:
                        //跳转评价页面

                        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                        intent.putExtra("orderid", "" + orderlist.get(position).getId());
                        // Opens EvaluateActivity with the same order id string as the detail
                        // screen, plus a fixed type of "1".
                        intent.putExtra("type", "1");

                        startActivity(intent);

                        break;
                }
            }
        });

        sflMyCustom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only closes the indicator; no further page is ever requested.
                sflMyCustom.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is asynchronous, so the next line ends the refresh animation before
                // any result arrives.
                get_order_list();
                sflMyCustom.finishRefresh();


            }
        });

    }

    private void get_order_list() {
        // Ends any refresh state up front, so a reload from onResume or from the empty view cannot
        // leave a spinner running.
        sflMyCustom.finishRefresh(true);
        // Asks for page "1" with size "99" under filter "4", so at most 99 orders are ever shown.
        service.getmyorderlist("4", "1", "99").
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderlistBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Replaced by each new request; earlier subscriptions are no longer referenced
                // here.
                mDisposable = d;
            }

            @Override
            public void onNext(OrderlistBean orderlistBean) {

                // Any code other than 1 shows the server message and keeps the rows already shown.
                if (orderlistBean.getCode() == 1) {
                    orderlist = new ArrayList<>();
                    // Builds a new list each time, so the rows from earlier responses are
                    // discarded, not appended.
                    orderlist.addAll(orderlistBean.getData().getData_list());

                    if (orderlist.size()<1) {
                        ll_no_order.setVisibility(View.VISIBLE);
                        // Clearing the adapter as well keeps old rows from showing behind the
                        // empty-state view.
                        adapter.setNewData(orderlist);

                    } else {

                        ll_no_order.setVisibility(View.GONE);
                        adapter.setNewData(orderlist);

                    }


                } else {
                    // Concatenating with "" shows a null message as the text "null" rather than
                    // passing null.
                    ToastUtil.showToast(getActivity(), "" + orderlistBean.getMsg());
                }
            }

            // A failure shows a toast, and the current list stays on screen.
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
                // Tapping the empty-state view retries the same request.
                get_order_list();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, for example after coming back from EvaluateActivity, so the list
        // reflects any change made there.
        get_order_list();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the most recent request so its callbacks do not touch views of a destroyed
        // fragment.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
