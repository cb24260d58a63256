/*
 * Renders each order row of item_payfor_list. The completion time, in seconds, becomes a local
 * date-time string next to the order number, brand and address. btn_pay is registered as a child
 * click target, so the host decides what a tap on it does.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PayforlistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public PayforlistAdapter() {
        super(R.layout.item_payfor_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        Calendar cd = Calendar.getInstance();
        int time=item.getComplete_time();
        cd.setTimeInMillis(new Long(time) * 1000);
        System.out.println("" + cd.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(cd.getTime());


        helper.setText(R.id.tv_order_num,""+ item.getOrder_sn())
                .setText(R.id.tv_date,""+ date)
                .setText(R.id.tv_brand,""+ item.getBrand_name())
                .setText(R.id.tv_address,""+ item.getAddress());

        // Without this registration, taps on btn_pay would not reach the adapter's item-child
        // click listener at all.
        helper.addOnClickListener(R.id.btn_pay);

    }
}
