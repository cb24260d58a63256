/*
 * Renders a waiting-order row. The creation timestamp, in seconds, becomes a date-time string, and
 * the item's elapsed-time value is split into days, hours, minutes and seconds for the time badge.
 * The badge background is red once that value exceeds thirty minutes. Otherwise it is green, and a
 * zero value shows placeholder text instead of the breakdown.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WaitOrderlistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public WaitOrderlistAdapter() {
        super(R.layout.item_waitorder_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        Calendar cd = Calendar.getInstance();
        // Unlike the other rows, this one dates itself by creation time rather than completion
        // time.
        int time=item.getCreate_time();
        cd.setTimeInMillis(new Long(time) * 1000);
        System.out.println("" + cd.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(cd.getTime());

        helper.setText(R.id.tv_order_num,""+ item.getOrder_sn())
                .setText(R.id.tv_date,""+ date)
                .setText(R.id.tv_brand,""+ item.getBrand_name())
                .setText(R.id.tv_address,""+ item.getAddress());

        // A zero elapsed time shows placeholder text on the layout's green badge.
        if (item.getTime() == 0) {
            helper.setText(R.id.tv_time, "发布时间:计算中");
            helper.setBackgroundRes(R.id.ll_time, R.color.green_order);
        } else {
            long timem = item.getTime();
            // The divisions treat the value as milliseconds, and each unit subtracts the larger
            // units already taken. For example, 3,723,000 ms gives 0 days, 1 hour, 2 minutes and 3
            // seconds.
            long day = timem / (24 * 60 * 60 * 1000);
            long hour = (timem / (60 * 60 * 1000) - day * 24);
            long min = ((timem / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (timem / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

            // The threshold is 30 * 60 * 1000 = 1,800,000 ms. The test is strict, so exactly
            // thirty minutes still shows green.
            if (timem > 30 * 60 * 1000) {
                helper.setBackgroundRes(R.id.ll_time, R.color.red);
            } else {
                helper.setBackgroundRes(R.id.ll_time, R.color.green_order);
            }
            helper.setText(R.id.tv_time, "发布时间: " + day + "天" + hour + "小时" + min + "分" +s+ "秒");
        }
    }
}
