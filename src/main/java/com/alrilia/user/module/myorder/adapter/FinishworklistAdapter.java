/*
 * Renders each order row of item_finishwork_list. The completion timestamp, in seconds, becomes a
 * local "yyyy-MM-dd HH:mm:ss" string shown with the order number, brand and address, and no child
 * views are registered for clicks.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FinishworklistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public FinishworklistAdapter() {
        super(R.layout.item_finishwork_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        Calendar cd = Calendar.getInstance();
        int time=item.getComplete_time();
        cd.setTimeInMillis(new Long(time) * 1000);
        System.out.println("" + cd.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar.getInstance and SimpleDateFormat both use the device's default time zone, so
        // the same timestamp can show as different text on devices in other zones.
        String date = df.format(cd.getTime());


        helper.setText(R.id.tv_order_num,""+ item.getOrder_sn())
                .setText(R.id.tv_date,""+ date)
                .setText(R.id.tv_brand,""+ item.getBrand_name())
                .setText(R.id.tv_address,""+ item.getAddress());




    }
}
