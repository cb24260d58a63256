/*
 * Binds each shop order to a row: order number, status text, total, the one action button its
 * status allows, and a nested list of its goods. Child clicks on the three buttons are registered
 * so the adapter's child click listener gets them. Each bind gives the nested list a new layout
 * manager and adapter.
 */
package com.alrilia.user.module.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.shop.bean.ShopOrderlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Shop order rows: number, status, goods, price and the action the status allows (1 pay, 3 receive, 4 evaluate).
 */
public class MyShopOrderlistAdapter extends BaseQuickAdapter<ShopOrderlistBean.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Indexed by status 1 to 5; index 0 is never shown.
     */
    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "待评价", "已完成"};
    private Context context;

    public MyShopOrderlistAdapter(Context context) {
        super(R.layout.item_my_shop_order);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderlistBean.DataBean.DataListBean item) {
        // Status 3 shows STATUS[3] and only tv_receive; status 0 or 6 shows blank text and no
        // action button.
        int status = item.getStatus();
        helper.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_status, status > 0 && status < STATUS.length ? STATUS[status] : "")
                .setText(R.id.tv_price, "合计：¥" + item.getOrder_price())
                .setVisible(R.id.tv_pay, status == 1)
                .setVisible(R.id.tv_receive, status == 3)
                .setVisible(R.id.tv_evaluate, status == 4);
        // Registered on every bind; taps arrive at the adapter's child click listener with the row
        // position.
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_receive);
        helper.addOnClickListener(R.id.tv_evaluate);
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);
        // A new layout manager and adapter per bind keep one order's goods from showing in a
        // recycled row.
        rv_goods.setLayoutManager(new LinearLayoutManager(context));
        MyShopOrderGoodslistAdapter goodsAdapter = new MyShopOrderGoodslistAdapter();
        rv_goods.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(item.getGoods_list());
    }
}
