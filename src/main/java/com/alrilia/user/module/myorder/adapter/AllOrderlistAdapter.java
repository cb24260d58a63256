/*
 * Renders each order row of item_allorder_list. The completion timestamp, held in seconds, becomes
 * a local "yyyy-MM-dd HH:mm:ss" string and is shown with the order number, brand and address. The
 * adapter registers no child click targets, so only whole-row clicks reach a listener.
 */
package com.alrilia.user.module.myorder.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.OrderlistBean.DataBean.DataListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AllOrderlistAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public AllOrderlistAdapter() {
        super(R.layout.item_allorder_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        Calendar cd = Calendar.getInstance();
        int time=item.getComplete_time();
        // Boxing into Long makes the multiply run in long arithmetic, so large second counts
        // cannot overflow int; for example, 90 seconds becomes 90000 ms.
        cd.setTimeInMillis(new Long(time) * 1000);
        System.out.println("" + cd.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = df.format(cd.getTime());


        helper.setText(R.id.tv_order_num,""+ item.getOrder_sn())
                .setText(R.id.tv_date,""+ date)
                .setText(R.id.tv_brand,""+ item.getBrand_name())
                .setText(R.id.tv_address,""+ item.getAddress());


    }
}
