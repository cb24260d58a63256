/*
 * Loads the cart from the server, lets the user check rows through the adapter, keeps a running
 * total and hands the checked rows to settlement. onResume reloads on every return to the screen,
 * replacing arrayList and the adapter together, so row positions and the adapter's check array
 * refer to the same list. Check buttons and adapter callbacks call refreshTotal, which writes
 * allprice. Settlement sends that field, so it carries the last computed total. A delete goes to
 * the server and then reloads the whole list.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.shop.adapter.Cartlistadapter;
import com.alrilia.user.module.shop.bean.CarDeleteBean;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
import com.alrilia.user.net.RequestBodyUtils;
import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.alrilia.user.util.ToastUtil;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The cart: change counts, delete rows, check rows (all, none, invert), settle the checked ones.
 */
public class CartActivity extends BaseActivity implements Cartlistadapter.IExchangeListener {
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.lv_cart)
    ListView lv_cart;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    /**
     * Rebuilt on every load; its mAllCheckStation array is indexed by positions in arrayList.
     */
    private Cartlistadapter adapter;
    private ArrayList<ShopCarlistBean.DataBean.DataListBean> arrayList = new ArrayList<>();
    /**
     * Last formatted total, "0.00" until refreshTotal first runs; it is the string passed on to
     * settlement.
     */
    private String allprice = "0.00";

    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        tvTabTitle.setText("购物车");
        // Built over the still-empty list so the check buttons find an adapter before the first
        // load; it is not attached to lv_cart, and the load replaces it.
        adapter = new Cartlistadapter(this, arrayList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means returning from another screen always shows the server's current
        // cart.
        getshopcarlist();
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_none, R.id.tv_fan, R.id.ll_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // Each change of checks is followed by refreshTotal so tv_all_price and allprice
                // match the checked rows.
                adapter.itemCheckAll();
                refreshTotal();
                break;
            case R.id.tv_none:
                adapter.itemCheckNone();
                refreshTotal();
                break;
            case R.id.tv_fan:
                adapter.itemCheckInvert();
                refreshTotal();
                break;
            case R.id.ll_settle:
                // Three lists filled in row order, so the nth id pairs with the nth count: rows 0
                // and 2 checked with goods ids 5 and 9 and counts 1 and 3 give "5,9" and "1,3".
                ArrayList<ShopCarlistBean.DataBean.DataListBean> getlist = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> nums = new ArrayList<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    if (adapter.mAllCheckStation[i]) {
                        getlist.add(arrayList.get(i));
                        ids.add(arrayList.get(i).getGoods_id() + "");
                        nums.add(arrayList.get(i).getGoods_num() + "");
                    }
                }
                // With nothing checked the user gets a toast and no screen opens.
                if (getlist.isEmpty()) {
                    ToastUtil.showToast(this, "请选择商品");
                    return;
                }
                Intent intent = new Intent(this, ShopSettlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("getlist", getlist);
                intent.putExtras(bundle);
                intent.putExtra("allid", TextUtils.join(",", ids));
                intent.putExtra("allgoodsnum", TextUtils.join(",", nums));
                // allprice is not recomputed here; it is whatever refreshTotal last wrote.
                intent.putExtra("allprice", allprice);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void deleteitem(String position) {
        JsonObject object = new JsonObject();
        object.addProperty("id", arrayList.get(Integer.parseInt(position)).getId() + "");
        service.cardelete(RequestBodyUtils.getBody(object.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarDeleteBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CarDeleteBean bean) {
                        // Code 1 is success; the cart is then reloaded, which rebuilds the adapter
                        // and total. Any other code shows the server message and leaves the list
                        // as it is.
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(CartActivity.this, "删除成功");
                            getshopcarlist();
                        } else {
                            ToastUtil.showToast(CartActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure only shows a toast; the list is unchanged.
                        ToastUtil.showToast(CartActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sums price × count of the checked rows.
     */
    @Override
    public void refreshTotal() {
        // Example: a checked row with price "12.50" and count 2 plus one with price "3" and count
        // 1 give 28.0, shown as "¥28.00". The pattern "0.00" keeps two decimals and one integer
        // digit, so an empty selection shows "0.00"; DecimalFormat rounds half-even by default.
        double all = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (adapter.mAllCheckStation[i]) {
                all += Double.valueOf(arrayList.get(i).getPrice()) * arrayList.get(i).getGoods_num();
            }
        }
        allprice = new DecimalFormat("0.00").format(all);
        tv_all_price.setText("¥" + allprice);
    }

    private void getshopcarlist() {
        // Called with the same two fixed arguments every time and no follow-up request, so this
        // one reply is the whole list shown.
        service.getshopcarlist("1", "200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShopCarlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens here and is dismissed in onNext, onError and
                        // onComplete, so each ending path closes it.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(ShopCarlistBean bean) {
                        dismissLoadingDialog();
                        if (bean.getCode() == 1) {
                            // A fresh list and a fresh adapter mean check state starts over after
                            // each load; earlier checks are not carried across.
                            arrayList = new ArrayList<>(bean.getData().getData_list());
                            adapter = new Cartlistadapter(CartActivity.this, arrayList);
                            adapter.setIDeleteListener(CartActivity.this);
                            lv_cart.setAdapter(adapter);
                            // The total is recomputed because the new adapter's checks replace the
                            // old ones.
                            refreshTotal();
                        } else {
                            ToastUtil.showToast(CartActivity.this, bean.getMsg() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtil.showToast(CartActivity.this, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
