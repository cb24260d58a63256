/*
 * Shows one category of the user's orders in a pull-to-refresh list, reloaded on every resume, on
 * each pull-down and on a tap of the empty-state view. After a successful load with at least one
 * order, countSinceCreate starts a one-second Handler loop that recomputes each row's elapsed time
 * since creation and updates that row. get_order_list removes the current loop's pending tick
 * before each request, and onDestroy removes all pending posts and disposes the latest request.
 * orderlist and the adapter share the list from each reply, so row positions index orderlist.
 */
package com.alrilia.user.module.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.homes.bean.OrderlistBean;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.myorder.adapter.WaitOrderlistAdapter;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaitFragment extends BaseFragment {

    View contentView;
    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;
    private WaitOrderlistAdapter adapter;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    private List<OrderlistBean.DataBean.DataListBean> orderlist;
    private Disposable mDisposable;
    /**
     * The no-argument Handler is tied to the looper of the thread that builds the fragment, and
     * the timer ticks that update rows run there.
     */
    private Handler mHandler = new Handler();
    /**
     * The current timer tick. countSinceCreate replaces it, and get_order_list and onDestroy
     * remove its pending posts.
     */
    private Runnable runnable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is bound first, because initrecycle reads the bound fields.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_working, null);
        ButterKnife.bind(this, contentView);

        initrecycle();

        return contentView;
    }


    private void initrecycle() {
        rvMyCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new WaitOrderlistAdapter();
        rvMyCustom.setAdapter(adapter);
        // Change animations are turned off so the once-a-second row updates redraw in place and do
        // not cross-fade.
        RecyclerView.ItemAnimator itemAnimator = rvMyCustom.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent=new Intent(getActivity(),OrderDetaileActivity.class);
                // position indexes orderlist, which the adapter shares after each load.
                intent.putExtra("orderid",""+orderlist.get(position).getId());
                intent.putExtra("type","1");
                startActivity(intent);

            }
        });

        sflMyCustom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Load-more only stops the spinner, since one request returns the full list.
                sflMyCustom.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {


                    get_order_list();

                // The spinner closes at once, without waiting for the request.
                sflMyCustom.finishRefresh();
            }


        });
    }


    private void get_order_list() {

        // Stops the current loop before reloading, so a new one can start from countSinceCreate
        // after the reply.
        mHandler.removeCallbacks(runnable);

        //获取列表数据
        service.getmyorderlist("1",  "1", "99")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(OrderlistBean orderlistBean) {

                        // Only code 1 counts as success. Other codes toast the server's msg and
                        // leave the rows and any running timer as they were.
                        if (orderlistBean.getCode() == 1) {

                            orderlist=new ArrayList<>();
                            orderlist.addAll(orderlistBean.getData().getData_list());

                            if (orderlist.size() < 1) {

                                ll_no_order.setVisibility(View.VISIBLE);
                                adapter.setNewData(orderlist);

                            } else {
                                ll_no_order.setVisibility(View.GONE);

                                adapter.setNewData(orderlist);

                                // The timer starts only when the reply holds at least one order.
                                countSinceCreate();
                            }

                        } else {

                            ToastUtil.showToast(getActivity(), "" + orderlistBean.getMsg());
                        }

                    }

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
                get_order_list();

                break;
        }
    }

    private void countSinceCreate() {

        // Each run walks the adapter's current data, not orderlist, then reposts itself, which
        // makes a one-second loop that lasts until its callbacks are removed.
        runnable = new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < adapter.getData().size(); i++) {

                    OrderlistBean.DataBean.DataListBean bean = adapter.getData().get(i);

                    // Now is formatted to whole seconds and parsed back, so the resulting time has
                    // no millisecond part.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    String dateStr = sdf.format(new Date());
                    Date date = null;
                    try {
                        date = sdf.parse(dateStr);
                        //获取时间戳
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Seconds since the epoch. The %010d zero padding does not change the parsed
                    // number.
                    long cur_time = Long.valueOf(String.format("%010d", date.getTime() / 1000));   //当前时间
                    // create_time is read as seconds, so the difference in seconds is scaled to
                    // milliseconds. For example, now 1000060 and created 1000000 give 60 seconds,
                    // so diff is 60000.
                    long createTime = Long.valueOf(bean.getCreate_time());   //创建时间
                    long diff = (cur_time - createTime) * 1000; //两个时间的差值，long类型

                    // A row whose creation time is now or later keeps its old time value and is
                    // not redrawn.
                    if (diff > 0) {

                        // For example, 60000 becomes 59999.
                        bean.setTime(diff - 1);

                        // Replaces the item at i and notifies that single position, so only that
                        // row rebinds.
                        adapter.setData(i, bean);
                    }
                }

                // Queues the next tick about one second after this one.
                mHandler.postDelayed(runnable, 1000);
            }
        };

        // The first tick runs one second after a successful load.
        mHandler.postDelayed(runnable, 1000);
    }

    @Override
    public void getData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        mHandler.removeCallbacks(runnable);      //停止计时器。。。。(kill the timer)
        // Clears every other pending post on this handler before it is set to null.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void onResume() {
        // Each resume reloads, and a non-empty success restarts the timer.
        super.onResume();
        //刷新数据
        get_order_list();

    }
}
