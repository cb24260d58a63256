/*
 * Binds a claimable coupon item to a shop coupon row, showing its name and content and a claim
 * label whose text and colour follow its receive status.
 */
package com.alrilia.user.module.coupon.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.coupon.bean.GetCouPonListBean;

public class GetCopponshopAdapter extends BaseQuickAdapter<GetCouPonListBean.DataBean.DataListBean,BaseViewHolder> {


    public GetCopponshopAdapter() {
        super(R.layout.item_getcoppon_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouPonListBean.DataBean.DataListBean item) {



       helper.setText(R.id.tv_name,""+item.getName())
                .setText(R.id.tv_content,""+item.getContent())
           ;


        // Only the exact string "1" counts as claimed, and a null status throws. Both branches set
        // text and colour, so a reused row never keeps the previous item's look.
        if (item.getReceive_status().equals("1")){

            helper.setText(R.id.tv_status,"已领取").setTextColor(R.id.tv_status, Color.GRAY);


        }else{
            helper.setText(R.id.tv_status,"立即领取").setTextColor(R.id.tv_status, Color.BLACK);


        }


    }
}
