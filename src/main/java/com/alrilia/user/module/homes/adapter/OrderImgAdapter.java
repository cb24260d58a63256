package com.alrilia.user.module.homes.adapter;

import android.widget.ImageView;

import com.alrilia.user.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The fault photos of an order; a tap on one is a child click on img_repair.
 */
public class OrderImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderImgAdapter() {
        super(R.layout.item_order_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(helper.itemView.getContext()).load(item).into((ImageView) helper.getView(R.id.img_repair));
        helper.addOnClickListener(R.id.img_repair);
    }
}
