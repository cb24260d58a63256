/*
 * Shows one shop order, loaded by the id passed in the "orderid" extra, and offers the actions its
 * status allows. onCreate binds the views, starts the detail request and sets up the goods list.
 * The request runs on the io scheduler, and its result fills the header, the delivery block and
 * the list on the main thread. The status code decides which of the pay, receive and evaluate rows
 * appear and whether delivery info is read. The same pass stores allprice and deliver_num for the
 * click handlers. The confirm-receipt request reuses orderid and the shared mDisposable, and the
 * request held there is disposed in onDestroy.
 */
package com.alrilia.user.module.shop.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alrilia.user.module.shop.adapter.MyShopOrderDetaileGoodslistAdapter;
import com.alrilia.user.module.shop.bean.CarAddBean;
import com.alrilia.user.module.shop.bean.ShopOrderDetaileBean;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ShopOrderDetaileActivity extends BaseActivity {

    /**
     * Order id from the "orderid" extra. It is sent to both requests and forwarded to the pay and
     * evaluate screens, and it is null if the extra is absent.
     */
    private String orderid;
    /**
     * Retrofit service with Gson conversion, created in the constructor so it exists before
     * onCreate issues the first request.
     */
    private RetrofitApi service;

    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_deliver_name)
    TextView tv_deliver_name;
    @BindView(R.id.tv_deliver_num)
    TextView tv_deliver_num;
    @BindView(R.id.tv_send_data)
    TextView tv_send_data;
    @BindView(R.id.ll_deliver)
    LinearLayout ll_deliver;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_recrived)
    LinearLayout ll_recrived;
    @BindView(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;

    /**
     * Goods list adapter, created in initview and filled with arrayList once the detail response
     * arrives.
     */
    private MyShopOrderDetaileGoodslistAdapter adapter;
    /**
     * Delivery company text and tracking number, assigned only when a status 3, 4 or 5 order
     * loads. deliver_num is what the copy button puts on the clipboard.
     */
    private String deliver_name,deliver_num,send_data;
    /**
     * Goods of the last loaded order, replaced by a new list on each successful load.
     */
    private ArrayList<ShopOrderDetaileBean.DataBean.DataInfoBean.GoodsListBean> arrayList;
    /**
     * Order price as text, taken from the detail response and passed to the pay screen as "num".
     * It is null until the detail has loaded.
     */
    private String allprice;
    // 客服电话
    private String number = "01012345678";
    /**
     * The latest detail or receive request, disposed when the screen is destroyed.
     */
    private Disposable mDisposable;

    public ShopOrderDetaileActivity() {
        service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detaile);
        ButterKnife.bind(this);
        tvTabTitle.setText("订单详情");
        orderid = getIntent().getStringExtra("orderid");
        // The detail request starts before initview creates the adapter. observeOn(mainThread)
        // posts onNext to the main thread's queue, which runs only after onCreate returns, so
        // adapter is set by the time setNewData is called.
        shoporderdetaile(orderid);

        initview();
    }

    private void initview() {
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyShopOrderDetaileGoodslistAdapter();
        rv_goods.setAdapter(adapter);
        // Turns off the change animation of the default animator, so rows updated in place are
        // redrawn without a cross-fade. The instanceof check skips this when another animator, or
        // none, is installed.
        RecyclerView.ItemAnimator itemAnimator = rv_goods.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // Opens the product page for the tapped row, passing the goods id as a string through the
        // "id" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopOrderDetaileActivity.this, GoodsdetailActivity.class);
                // Reads the outer adapter field rather than the raw listener parameter, so
                // getData() yields typed goods items that have getGoods_id().
                intent.putExtra("id", ShopOrderDetaileActivity.this.adapter.getData().get(position).getGoods_id() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * One handler for all six clickable views, dispatched by view id. Pay and evaluate finish this
     * screen after starting the next one, so Back from those screens does not return here. Receive
     * finishes only after the server answers with code 1.
     */
    @OnClick({R.id.iv_back, R.id.ll_pay, R.id.ll_recrived, R.id.ll_evaluate, R.id.ll_kefu,R.id.btn_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_copy:
                ClipboardManager clipMan = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // deliver_num is assigned only when the loaded order has status 3, 4 or 5.
                ClipData clipData = ClipData.newPlainText("Label", deliver_num);
                clipMan.setPrimaryClip(clipData);
                ToastUtil.showToast(ShopOrderDetaileActivity.this, "复制成功");
                break;
            case R.id.ll_evaluate:
                Intent intent4 = new Intent(ShopOrderDetaileActivity.this, EvaluateActivity.class);
                intent4.putExtra("orderid", orderid);
                intent4.putExtra("type","2");
                startActivity(intent4);
                this.finish();
                break;
            case R.id.ll_recrived:
                shoporderreceive();
                break;
            case R.id.ll_pay:
                Intent intent5 = new Intent(ShopOrderDetaileActivity.this, OrderPayActivity.class);
                intent5.putExtra("orderid", orderid);
                // The status 1 branch that makes ll_pay visible runs in the same onNext that sets
                // allprice. So once that branch has shown the row, the price is already stored.
                intent5.putExtra("num", allprice);
                intent5.putExtra("order_type","3");
                startActivity(intent5);
                this.finish();
                break;
            case R.id.ll_kefu:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is required.
                Intent intent6 = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + number));
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent6);
                break;

        }
    }

    /**
     * Confirms receipt by posting {"id": orderid} as a JSON body, with the loading dialog shown
     * while waiting. On code 1 it shows a toast and closes the screen. Any other code shows the
     * server's msg, and a transport or parse failure shows a generic network error.
     */
    private void shoporderreceive() {
        JsonObject js = new JsonObject();
        js.addProperty("id",orderid);

        service.shoporderreceive(RequestBodyUtils.getBody(js.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarAddBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(CarAddBean value) {
                        dismissLoadingDialog();
                        if (value.getCode() == 1) {
                            ToastUtil.showToast(ShopOrderDetaileActivity.this, "确认成功");
                            finish();
                        } else {
                            ToastUtil.showToast(ShopOrderDetaileActivity.this, "" + value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(ShopOrderDetaileActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });


    }

    /**
     * Loads one order by id and fills the screen. onSubscribe runs on the calling thread during
     * subscribe, so the loading dialog appears immediately from onCreate. onNext and onError
     * arrive on the main thread.
     */
    private void shoporderdetaile(String id) {
        service.shoporderdetaile(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopOrderDetaileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ShopOrderDetaileBean value) {
                        dismissLoadingDialog();
                        // Code 1 means success. Any other code leaves the views as laid out and
                        // shows the server's msg as a toast.
                        if (value.getCode() == 1) {
                            // Name and mobile are joined by two spaces. On the next line,
                            // province, city and address are joined with no separator.
                            tv_name.setText(value.getData().getData_info().getAddress_info().getName()+"  " +
                                    ""+value.getData().getData_info().getAddress_info().getMobile());
                            tv_address.setText(value.getData().getData_info().getAddress_info().getProvince()+""+
                                    value.getData().getData_info().getAddress_info().getCity()+""+value.getData().getData_info().getAddress_info().getAddress());
                            tv_all_price.setText(""+value.getData().getData_info().getOrder_price());
                            tv_order_num.setText(value.getData().getData_info().getOrder_sn());
                            // Each of the status branches below replaces this yes/no text. Only
                            // for a status outside 1 to 5 does it remain, showing "否".
                            if (value.getData().getData_info().getStatus() == 1) {
                                tv_status.setText("是");
                            } else{
                                tv_status.setText("否");
                            }

                            // Status picks the action rows: 1 shows pay, 2 shows none, 3 shows
                            // receive plus delivery info, 4 shows evaluate plus delivery info, and
                            // 5 shows delivery info only.
                            if (value.getData().getData_info().getStatus() == 1) {
                                tv_status.setText("待付款");
                                ll_pay.setVisibility(View.VISIBLE);
                            } else if (value.getData().getData_info().getStatus() == 2) {
                                tv_status.setText("待发货");
                            } else if (value.getData().getData_info().getStatus() == 3) {//待收货
                                tv_status.setText("待收货");
                                ll_recrived.setVisibility(View.VISIBLE);
                                ll_deliver.setVisibility(View.VISIBLE);
                                // deliver_info is read only in the shipped states 3 to 5. getSn
                                // fills the delivery name and getExpress_num fills the tracking
                                // number.
                                deliver_name = "" + value.getData().getData_info().getDeliver_info().getSn();
                                deliver_num = "" + value.getData().getData_info().getDeliver_info().getExpress_num();
                                tv_deliver_name.setText(deliver_name);
                                tv_deliver_num.setText(deliver_num);

                                Calendar cal = Calendar.getInstance();
                                int time = value.getData().getData_info().getDeliver_time();
                                // The time is in seconds. Boxing it to Long makes the multiply by
                                // 1000 use long arithmetic. For example, 2,000,000 seconds becomes
                                // 2,000,000,000 ms, while an int product would overflow for any
                                // value above about 2,147,483 seconds.
                                cal.setTimeInMillis(new Long(time) * 1000);
                                // Formats the time in the device's default time zone as
                                // year-month-day and 24-hour time.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String date = sdf.format(cal.getTime());
                                tv_send_data.setText(date);

                            } else if (value.getData().getData_info().getStatus() == 4) {
                                tv_status.setText("待评价");
                                ll_evaluate.setVisibility(View.VISIBLE);
                                ll_recrived.setVisibility(View.GONE);
                                ll_deliver.setVisibility(View.VISIBLE);
                                deliver_name = "" + value.getData().getData_info().getDeliver_info().getSn();
                                deliver_num = "" + value.getData().getData_info().getDeliver_info().getExpress_num();
                                tv_deliver_name.setText(deliver_name);
                                tv_deliver_num.setText(deliver_num);


                                Calendar cal = Calendar.getInstance();
                                int time = value.getData().getData_info().getDeliver_time();
                                cal.setTimeInMillis(new Long(time) * 1000);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String date = sdf.format(cal.getTime());
                                tv_send_data.setText(date);

                            } else if (value.getData().getData_info().getStatus() == 5) {
                                tv_status.setText("已完成");
                                ll_evaluate.setVisibility(View.GONE);
                                ll_recrived.setVisibility(View.GONE);
                                ll_deliver.setVisibility(View.VISIBLE);
                                deliver_name = "" + value.getData().getData_info().getDeliver_info().getSn();
                                deliver_num = "" + value.getData().getData_info().getDeliver_info().getExpress_num();
                                tv_deliver_name.setText(deliver_name);
                                tv_deliver_num.setText(deliver_num);

                                Calendar cal = Calendar.getInstance();
                                int time = value.getData().getData_info().getDeliver_time();
                                cal.setTimeInMillis(new Long(time) * 1000);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String date = sdf.format(cal.getTime());
                                tv_send_data.setText(date);
                            }

                            // Creation time is converted the same way for every successful
                            // response, whatever its status.
                            Calendar cal = Calendar.getInstance();
                            int time = value.getData().getData_info().getCreate_time();
                            cal.setTimeInMillis(new Long(time) * 1000);
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String date = sdf.format(cal.getTime());
                            tv_data.setText(date);
                            // Stored for the pay button; it is the same value shown in
                            // tv_all_price.
                            allprice = "" + value.getData().getData_info().getOrder_price();

                            // A new list is handed to setNewData, so the adapter holds arrayList
                            // rather than the response's own goods list.
                            arrayList = new ArrayList<ShopOrderDetaileBean.DataBean.DataInfoBean.GoodsListBean>();
                            arrayList.addAll(value.getData().getData_info().getGoods_list());
                            adapter.setNewData(arrayList);

                        } else {
                            ToastUtil.showToast(ShopOrderDetaileActivity.this, "" + value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(ShopOrderDetaileActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });


    }


    /**
     * Disposing the subscription held in mDisposable stops its callbacks, so that request no
     * longer updates views or finishes the screen after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
