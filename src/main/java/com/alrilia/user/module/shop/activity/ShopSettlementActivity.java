/*
 * Shows a checkout screen for a set of cart goods. It reads the total, goods ids, quantities and
 * item list from the starting intent, then fetches the user's addresses to preselect the default
 * one. The user can pick another address or a coupon on two child screens, whose results come back
 * in onActivityResult. Those choices are kept in fields that ordercreat later reads to build the
 * order request. Paying is only allowed once an address id is set, and a successful order opens
 * the payment screen with the order id and the shown total, then closes this screen.
 */
package com.alrilia.user.module.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.coupon.activity.ChoseCouponActivity;
import com.alrilia.user.module.shop.adapter.CartGoodslistadapter;
import com.alrilia.user.module.shop.bean.AddresslistBean;
import com.alrilia.user.module.shop.bean.OrderCreatBean;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopSettlementActivity extends BaseActivity {


    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.lv_cart)
    ListView lv_cart;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;

    private CartGoodslistadapter adapter;
    /**
     * Cart rows passed in under "getlist"; they back the list adapter and supply the goods id for
     * item clicks.
     */
    private ArrayList<ShopCarlistBean.DataBean.DataListBean> cararrayList;
    /**
     * One API service, built when the activity is constructed and shared by the order request and
     * the address request.
     */
    private RetrofitApi service = TLRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    /**
     * Stays unset until a coupon passes the threshold check; it is forwarded to the payment screen
     * as "money".
     */
    private String money;//优惠减的钱;
    /**
     * Set from allprice in init and never changed by a coupon, so each coupon choice subtracts
     * from the original total, not from an earlier discount: total 100, a 20-off coupon and then a
     * 10-off coupon shows 90.0.
     */
    private String num;//商品基础价格
    private String old_num;
    /**
     * Passed through unchanged as goods_ids in the order request, as allgoodsnum is passed as
     * goods_nums.
     */
    private String allid;//全部的goodsid
    private String allgoodsnum;//全部的number

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_settlement);
        ButterKnife.bind(this);
        tvTabTitle.setText("确认订单");
        // init reads the intent extras and fills the list first, so the price and items show while
        // the address request is still running.
        init();

        //调用地址列表接口
        addresslist();

    }

    private void init() {
        // The three extras are copied into new strings; allprice is shown with a ¥ prefix and also
        // seeds num.
        allprice = new String(getIntent().getStringExtra("allprice"));
        allid = new String(getIntent().getStringExtra("allid"));
        allgoodsnum = new String(getIntent().getStringExtra("allgoodsnum"));
        num = allprice;

        // The item list is optional: without "getlist" no adapter is set and the list stays empty,
        // while the price still shows.
        if (getIntent().getSerializableExtra("getlist") != null) {
            cararrayList = new ArrayList<>();
            cararrayList = (ArrayList<ShopCarlistBean.DataBean.DataListBean>) getIntent().getSerializableExtra("getlist");
            adapter = new CartGoodslistadapter(ShopSettlementActivity.this, cararrayList);
            lv_cart.setAdapter(adapter);

            lv_cart.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a row opens that item's detail page, passing its goods id as a
                    // string.
                    Intent intent = new Intent(ShopSettlementActivity.this, GoodsdetailActivity.class);
                    intent.putExtra("id", "" + cararrayList.get(position).getGoods_id());
                    startActivity(intent);
                }
            });
        }

        tv_all_price.setText("¥" + allprice);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * All four click targets route here; the two launches use request code 90 for the address and
     * 89 for the coupon, which onActivityResult matches on.
     */
    @OnClick({R.id.iv_back, R.id.ll_address, R.id.ll_pay, R.id.tv_chose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                Intent intent = new Intent(ShopSettlementActivity.this, ChoseAddressActivity.class);
                startActivityForResult(intent, 90);
                break;
            case R.id.ll_pay:
                // No order is created without an address id, which comes either from the default
                // address lookup or from the address picker.
                if (TextUtils.isEmpty(addressid)) {
                    ToastUtil.showToast(ShopSettlementActivity.this, "请选择收货地址");
                    return;
                }
                //生成订单接口
                ordercreat();
                break;
            case R.id.tv_chose:
                /**
                 * 跳转可用优惠券界面
                 */
                Intent intent2 = new Intent(ShopSettlementActivity.this, ChoseCouponActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 89);
                break;
        }
    }

    private String name;
    private String phone;
    private String address;
    /**
     * Empty until an address is picked or a default one is found; the pay button checks it.
     */
    private String addressid;
    private String allprice;
    /**
     * Starts empty, so the order request sends an empty coupon_id when no coupon was accepted.
     */
    private String couponid = "";
    private List<AddresslistBean.DataBean.DataListBean> arrayList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked address replaces the preselected default, including the id sent with the
        // order.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            name = data.getExtras().getString("name");
            phone = data.getExtras().getString("phone");
            address = data.getExtras().getString("address");
            addressid = data.getExtras().getString("addressid");
            tv_name.setText(name + " " + phone);
            tv_address.setText(address);
        }
        if (requestCode == 89 && resultCode == RESULT_OK && data != null) {
            condition = data.getExtras().getString("condition");//需要满xx价格
            // The coupon applies only when the undiscounted total is strictly greater than its
            // threshold: with num 100, a condition of 100 is rejected and 99.99 is accepted.
            if (Double.valueOf(num) > Double.valueOf(condition)) {
                couponid = data.getExtras().getString("couponid");
                couponcontent = data.getExtras().getString("couponcontent");
                money = data.getExtras().getString("money");
                coupon_num = money;
                // This is decimal arithmetic with no currency prefix, so 100 - 20 shows "80.0"
                // and 99.9 - 0.3 shows "99.6".
                tv_all_price.setText("" + BigDecimal.valueOf(Double.valueOf(num)).subtract(BigDecimal.valueOf(Double.valueOf(money))).toPlainString());
                // The coupon label replaces the chooser text and turns red to mark the applied
                // coupon.
                tv_chose.setText(couponcontent);
                tv_chose.setTextColor(ContextCompat.getColor(ShopSettlementActivity.this, R.color.red_color));
            } else {
                ToastUtil.showToast(ShopSettlementActivity.this, "不满足优惠券使用条件");
            }
        }
    }

    private String condition;
    @BindView(R.id.tv_chose)
    TextView tv_chose;
    private String coupon_num;
    private String couponcontent = "";
    /**
     * Posts the order as a JSON body with the chosen address, the goods ids and quantities from
     * the intent, an empty remark and the coupon id; the request runs on an IO thread and its
     * results are handled on the main thread.
     */
    private void ordercreat() {
        JsonObject object = new JsonObject();
        object.addProperty("address_id", addressid);
        object.addProperty("goods_ids", allid);
        object.addProperty("goods_nums", allgoodsnum);
        object.addProperty("remark", "");
        object.addProperty("coupon_id", couponid);
        service.ordercreat(RequestBodyUtils.getBody(object.toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OrderCreatBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog opens on subscribe and is dismissed in onNext, onError and
                // onComplete, so it closes whichever way the request ends.
                showLoadingDialog();
            }

            @Override
            public void onNext(OrderCreatBean bean) {
                dismissLoadingDialog();
                // A code of 1 marks success; any other code shows the server's message and keeps
                // the user on this screen.
                if (bean.getCode() == 1) {
                    Intent intent1 = new Intent(ShopSettlementActivity.this, OrderPayActivity.class);
                    intent1.putExtra("orderid", "" + bean.getData().getData());
                    // The payable amount is read back from the price label, so it carries the ¥
                    // prefix unless a coupon has replaced the text with the discounted number.
                    intent1.putExtra("num", "" + tv_all_price.getText().toString().trim());
                    intent1.putExtra("order_type", "3");
                    // old_num is the undiscounted total and money is the discount, which stays
                    // unset if no coupon was accepted.
                    intent1.putExtra("old_num", num);
                    intent1.putExtra("money", money);
                    startActivity(intent1);
                    // Finishing removes the checkout from the back stack once the order exists.
                    finish();
                } else {
                    ToastUtil.showToast(ShopSettlementActivity.this, "" + bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(ShopSettlementActivity.this, "网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    private void addresslist() {
        // Requests the address list with the arguments "1" and "200" and preselects the entry
        // whose is_default is "1".
        service.addresslist("1", "200").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AddresslistBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoadingDialog();
            }

            @Override
            public void onNext(AddresslistBean bean) {
                dismissLoadingDialog();
                if (bean.getCode() == 1) {
                    // Each successful response replaces the list, so only the latest one is kept.
                    arrayList = new ArrayList<>();
                    arrayList.addAll(bean.getData().getData_list());
                    if (arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Every default entry overwrites the earlier fields, so if several are
                            // marked default the last one wins; if none is, the address stays
                            // unset and paying is blocked until one is picked.
                            if (arrayList.get(i).getIs_default().equals("1")) {
                                name = "" + arrayList.get(i).getName();
                                phone = "" + arrayList.get(i).getMobile();
                                addressid = "" + arrayList.get(i).getId();
                                // The shown address joins province, city, area and street with no
                                // separator.
                                address = arrayList.get(i).getProvince()
                                        + arrayList.get(i).getCity()
                                        + arrayList.get(i).getArea()
                                        + arrayList.get(i).getAddress();
                                tv_name.setText(name + " " + phone);
                                tv_address.setText(address);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(ShopSettlementActivity.this, "" + bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtil.showToast(ShopSettlementActivity.this, "网络错误");
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
}
