/*
 * Lists the user's in-progress orders in a pull-to-refresh list, with an elapsed time on each row
 * that updates every second. get_order_list runs on each onResume, each pull-down refresh and each
 * tap on the empty-state view. It fetches orders on an io thread, delivers them on the main
 * thread, and keeps its own copy in orderlist before handing it to the adapter. When rows exist,
 * countSinceGrab starts a one-second loop on mHandler that rewrites each row's time from its
 * grab_time. onDestroy stops that loop and disposes of the last request.
 */
package com.alrilia.user.module.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.alrilia.user.module.myorder.adapter.WorkingOrderlistAdapter;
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

public class WorkingFragment extends BaseFragment {
    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;
    View contentView;
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;
    private WorkingOrderlistAdapter adapter;
    /**
     * This is the same list instance the adapter was given, and item clicks index into it by
     * adapter position, so it stays null until the first successful load.
     */
    private List<OrderlistBean.DataBean.DataListBean> orderlist;
    /**
     * Holds only the most recent subscription, which onDestroy disposes of.
     */
    private Disposable mDisposable;
    /**
     * The self-reposting tick task; it is replaced on each successful load that has rows.
     */
    private Runnable runnable;
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);


    @Override
    public void getData() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_working, null);
        ButterKnife.bind(this, contentView);
        initrecycle();
        return contentView;
    }

    private void initrecycle() {
        rvMyCustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置缓存
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new WorkingOrderlistAdapter();
        rvMyCustom.setAdapter(adapter);
        //防止item闪烁
        RecyclerView.ItemAnimator animator = rvMyCustom.getItemAnimator();
        // Turning off change animations stops rows from cross-fading every second when the tick
        // loop calls setData on them.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetaileActivity.class);
                // The order id goes to the detail screen as a string, with type fixed at "2".
                intent.putExtra("orderid", orderlist.get(position).getId() + "");
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        sflMyCustom.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more ends its spinner at once and fetches nothing.
                sflMyCustom.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                get_order_list();
                // The refresh spinner closes as soon as the request starts, not when its response
                // arrives.
                sflMyCustom.finishRefresh();
            }
        });

    }


    private Handler mHandler = new Handler();

    private void get_order_list() {
        // Cancels the pending tick before reloading; if this load fails, or returns a non-1 code
        // or no rows, no new loop starts.
        mHandler.removeCallbacks(runnable);
        service.getmyorderlist("2", "1", "99").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(OrderlistBean bean) {
                        // Code 1 counts as success; any other code only shows the server's msg.
                        if (bean.getCode() == 1) {
                            // Each success builds a fresh list, so the adapter and the click
                            // handler both see the latest result.
                            orderlist = new ArrayList<>();
                            orderlist.addAll(bean.getData().getData_list());
                            if (orderlist.size() < 1) {
                                ll_no_order.setVisibility(View.VISIBLE);
                                adapter.setNewData(orderlist);
                            } else {
                                ll_no_order.setVisibility(View.GONE);
                                adapter.setNewData(orderlist);
                                countSinceGrab();
                            }

                        } else {
                            ToastUtil.showToast(getActivity(), "" + bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the list keeps its last rows, but the tick loop
                        // stopped in get_order_list stays off.
                        ToastUtil.showToast(getActivity(), "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Starts a loop that, every second, sets each row's time to the milliseconds elapsed since its
     * grab_time.
     */
    private void countSinceGrab() {
        runnable = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    OrderlistBean.DataBean.DataListBean dataListBean = adapter.getData().get(i);
                    //处理时间
                    Date date = null;
                    // Formatting the current time and parsing it back drops the milliseconds, so
                    // date holds a whole second.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    //时间戳长度为10位
                    String format = "%010d";
                    String d = sdf.format(new Date());
                    try {
                        date = sdf.parse(d);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Seconds since the epoch; padding to ten digits and parsing back leaves the
                    // number unchanged.
                    long nowNew = Long.valueOf(String.format(format, date.getTime() / 1000));
                    long grabTime = Long.valueOf(dataListBean.getGrab_time());
                    // grab_time is read as epoch seconds. For example, a row grabbed 90 s ago
                    // gives (N - (N - 90)) * 1000 = 90000, which is stored as 89999. Rows whose
                    // grab time is now or later are left as they are.
                    long time = (nowNew - grabTime) * 1000;
                    if (time > 0) {
                        dataListBean.setTime(time - 1);
                        adapter.setData(i, dataListBean);
                    }
                }
                // Reposts itself, and only removeCallbacks in get_order_list or onDestroy ends the
                // chain.
                mHandler.postDelayed(runnable, 1000);
            }
        };
        mHandler.postDelayed(runnable, 1000);
    }


    @OnClick(R.id.ll_no_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_order:
                // Tapping the empty-state view tries the load again.
                get_order_list();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list reflects current orders after
        // returning to it.
        get_order_list();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the tick task and every other queued message before the handler is released.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
