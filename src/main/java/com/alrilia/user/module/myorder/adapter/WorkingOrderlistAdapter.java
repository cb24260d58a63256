/*
 * Renders an in-progress order row. The grab timestamp, in seconds, becomes a local date-time
 * string, and the item's elapsed-time value is broken into days, hours, minutes and seconds on the
 * time badge. The badge turns red only above four hours; a zero value shows placeholder text on
 * green.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WorkingOrderlistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public WorkingOrderlistAdapter() {
        super(R.layout.item_workingorder_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {

        Calendar cd = Calendar.getInstance();
        // This row is dated by grab time, not by completion or creation time.
        int time=item.getGrab_time();
        cd.setTimeInMillis(new Long(time) * 1000);
        System.out.println("" + cd.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(cd.getTime());


        helper.setText(R.id.tv_order_num,""+ item.getOrder_sn())
                .setText(R.id.tv_date,""+ date)
                .setText(R.id.tv_brand,""+ item.getBrand_name())
                .setText(R.id.tv_address,""+ item.getAddress());

        if (item.getTime() == 0) {
            helper.setText(R.id.tv_time, "进行时间:计算中");
            helper.setBackgroundRes(R.id.ll_time, R.color.green_order);
        } else {
            long timem = item.getTime();
            // Treated as milliseconds. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute
            // and 1 second, because each step subtracts the units already counted.
            long day = timem / (24 * 60 * 60 * 1000);
            long hour = (timem / (60 * 60 * 1000) - day * 24);
            long min = ((timem / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (timem / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            // The threshold is 4 * 60 * 60 * 1000 = 14,400,000 ms, which still fits in int
            // arithmetic. Exactly four hours stays green.
            if (timem > 4 * 60 * 60 * 1000) {
                helper.setBackgroundRes(R.id.ll_time, R.color.red);
            } else {
                helper.setBackgroundRes(R.id.ll_time, R.color.green_order);
            }
            helper.setText(R.id.tv_time, "进行时间: " + day + "天" + hour + "小时" + min + "分" +s+ "秒");
        }


    }
}
