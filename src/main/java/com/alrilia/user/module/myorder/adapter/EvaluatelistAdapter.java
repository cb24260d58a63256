/*
 * Renders each order row of item_evaluate_list in the same way: the completion time in seconds
 * becomes a local date-time string next to the order number, brand and address. It also makes the
 * row's btn_pay a separate click target.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EvaluatelistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public EvaluatelistAdapter() {
        super(R.layout.item_evaluate_list);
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

        // Routes taps on btn_pay to the adapter's item-child click listener with the row position,
        // so they are told apart from a whole-row click.
        helper.addOnClickListener(R.id.btn_pay);

    }
}
