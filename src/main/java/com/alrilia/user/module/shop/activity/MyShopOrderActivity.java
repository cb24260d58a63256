/*
 * Shows the user's shop orders in a refreshable list and sends each row's actions to other screens
 * or to a server call. The list is fetched by shoporderlist, which runs on every onResume, on
 * pull-to-refresh and on a tap of the empty view. Each successful fetch replaces orderlist and
 * hands it to the adapter. The click listeners share orderlist and use a row's position in it to
 * find the order id. Evaluating and paying finish this screen right after launching the next one,
 * and a successful receipt confirmation finishes it too.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.myorder.activity.EvaluateActivity;
import com.alrilia.user.module.shop.adapter.MyShopOrderlistAdapter;
import com.alrilia.user.module.shop.bean.CarAddBean;
import com.alrilia.user.module.shop.bean.ShopOrderlistBean;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyShopOrderActivity extends BaseActivity {

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.sfl_my_custom)
    SmartRefreshLayout sflMyCustom;
    @BindView(R.id.rv_my_custom)
    RecyclerView rvMyCustom;

    /**
     * Created once in initrecycle and reused; each successful load gives it new data through
     * setNewData instead of building a new adapter.
     */
    private MyShopOrderlistAdapter adapter;
    /**
     * Built when the activity object is constructed, before onCreate runs, and shared by the list
     * request and the receipt request.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    @BindView(R.id.ll_no_order)
    LinearLayout ll_no_order;

    /**
     * Null until the first successful load. The click listeners index it by adapter position,
     * which matches because it is the list object last passed to setNewData.
     */
    private List<ShopOrderlistBean.DataBean.DataListBean> orderlist;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_order);
        // Must run after setContentView and before initViews and initrecycle, because both use the
        // view fields that binding fills in.
        ButterKnife.bind(this);

        initViews();
        // No load starts here; the first fetch comes from onResume, which always follows onCreate.
        initrecycle();
    }


    private void initViews() {
        tvTabTitle.setText("我的订单");
    }

    private void initrecycle() {
        rvMyCustom.setLayoutManager(new LinearLayoutManager(this));
        // Lets up to 500 off-screen row views be kept and reused without rebinding.
        rvMyCustom.setItemViewCacheSize(500);
        adapter = new MyShopOrderlistAdapter(this);
        rvMyCustom.setAdapter(adapter);
        // Change animations are turned off so that rebinding an existing row does not cross-fade.
        // This only applies when the animator is a SimpleItemAnimator, the kind that has this
        // switch.
        RecyclerView.ItemAnimator itemAnimator = rvMyCustom.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // A row tap opens the order detail screen with the order id as text and a fixed type
        // marker, and keeps this screen on the back stack.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(MyShopOrderActivity.this, ShopOrderDetaileActivity.class);
                intent.putExtra("orderid", orderlist.get(position).getId() + "");
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

        // Child-view taps are handled by view id; any id other than the three cases below is
        // ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_evaluate:
                        Intent intent1 = new Intent(MyShopOrderActivity.this, EvaluateActivity.class);
                        intent1.putExtra("orderid", orderlist.get(position).getId() + "");
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                        // This screen finishes right after launching evaluation, so Back from the
                        // evaluation screen does not return to this list.
                        finish();
                        break;
                    case R.id.tv_pay:
                        Intent intent = new Intent(MyShopOrderActivity.this, OrderPayActivity.class);
                        intent.putExtra("orderid", orderlist.get(position).getId() + "");
                        // The pay screen gets the order price as text under "num", plus a fixed
                        // order type marker.
                        intent.putExtra("num", orderlist.get(position).getOrder_price() + "");
                        intent.putExtra("order_type", "3");
                        startActivity(intent);
                        finish();
                        break;

                    case R.id.tv_receive:
                        // The receipt confirmation goes straight to the server; on success
                        // shoporderreceive closes this screen.
                        shoporderreceive(orderlist.get(position).getId() + "");
                        break;

                }
            }
        });

        // Loading more fetches nothing: the footer is closed at once and reported as successful.
        sflMyCustom.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(true);
            }
        });
        sflMyCustom.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed right after the request starts, not when its
                // answer arrives.
                shoporderlist();
                refreshLayout.finishRefresh(true);
            }
        });

    }


    /**
     * Fetches the order list with fixed arguments on an io thread and handles the answer on the
     * main thread. A code of 1 means success: the rows are copied into a fresh orderlist and
     * shown. Any other code toasts the server's message. Any failure of the call ends in onError,
     * which shows a fixed error toast.
     */
    private void shoporderlist() {
        service.shoporderlist("","1","200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the calling main thread as the subscription is made, before any
                        // io work starts.
                        showLoading();
                    }

                    @Override
                    public void onNext(ShopOrderlistBean bean) {
                        // Both onNext and onError hide the loading view; onComplete does nothing.
                        hideLoading();
                        // Any code other than 1 leaves the previous rows and the previous
                        // empty-view state on screen.
                        if (bean.getCode()==1) {
                            orderlist = new ArrayList<>();
                            orderlist.addAll(bean.getData().getData_list());
                            // With no orders the empty view is shown and the adapter gets the
                            // empty list, so no earlier row stays behind.
                            if (orderlist.size() <1) {
                                ll_no_order.setVisibility(View.VISIBLE);
                                adapter.setNewData(orderlist);
                            }else {
                                ll_no_order.setVisibility(View.GONE);
                                adapter.setNewData(orderlist);
                            }
                        }else {
                            // Appending an empty string turns the message into a String, which
                            // becomes the text "null" if the server sent no message.
                            ToastUtil.showToast(MyShopOrderActivity.this ,bean.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showToast(MyShopOrderActivity.this,"网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first start after onCreate, so
        // the list is fetched again each time the screen becomes visible.
        shoporderlist();

    }

    /**
     * iv_back closes the screen; tapping the empty-order view runs the list load again.
     */
    @OnClick({R.id.iv_back, R.id.ll_no_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_no_order:
                shoporderlist();
                break;

        }
    }


    /**
     * Sends the order id as a JSON body with a single "id" property. On a code of 1 it toasts and
     * finishes the screen; any other code keeps the screen open and toasts the server's message.
     * onNext, onError and onComplete all dismiss the loading dialog, so a successful call
     * dismisses it twice.
     */
    private void  shoporderreceive(String order_id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id",order_id );
        service.shoporderreceive(RequestBodyUtils.getBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarAddBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CarAddBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode()==1) {
                           ToastUtil.showToast(MyShopOrderActivity.this,"确认成功");
                           finish();

                        }else {
                            ToastUtil.showToast(MyShopOrderActivity.this,bean.getMsg()+"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(MyShopOrderActivity.this,"网络错误");

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

}
