/*
 * Lists the goods of one order detail in the item_cart_goods_list row layout, showing the name,
 * the price after a ¥ sign, the quantity after a × sign and the image loaded by Glide.
 */
package com.alrilia.user.module.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.shop.bean.ShopOrderDetaileBean;

public class MyShopOrderDetaileGoodslistAdapter extends BaseQuickAdapter<ShopOrderDetaileBean.DataBean.DataInfoBean.GoodsListBean, BaseViewHolder> {
    private ImageView img_goods;
    public MyShopOrderDetaileGoodslistAdapter() {
        super(R.layout.item_cart_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderDetaileBean.DataBean.DataInfoBean.GoodsListBean item) {
        // img_goods is a field but is set again on every convert before it is used, so it only
        // ever holds the row that was bound last.
        img_goods= helper.getView(R.id.img_goods);
        helper.setText(R.id.tv_name,item.getName()+"");
        helper.setText(R.id.tv_price,"¥"+item.getPrice()+"");
        helper.setText(R.id.tv_num,"×"+item.getNum()+"");
        Glide.with(img_goods.getContext()).load(item.getImg()+"").into(img_goods);
    }

}
