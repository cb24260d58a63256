/*
 * Fills each row of the list of BusinessBean entries with a reason, an amount and a formatted
 * time, and picks a sign and colour from the entry's type.
 */
package com.alrilia.user.module.wallet.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.wallet.bean.BusinessBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean.DataBean.DataListBean, BaseViewHolder> {

    public BusinessAdapter() {
        super(R.layout.item_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBean.DataListBean item) {
        Calendar calendar = Calendar.getInstance();
        int time = item.getChange_time();
        // change_time is in seconds
        calendar.setTimeInMillis(new Long(time) * 1000);
        // Formats in the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = formatter.format(calendar.getTime());


        helper.setText(R.id.tv_title, item.getReason() + "")
                .setText(R.id.tv_num, item.getNum() + "")
                .setText(R.id.tv_time, str);
        // Only the exact string "1" gets a red plus. Every other type, including an empty one,
        // gets a green minus, and a null type throws here.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tv_type, "+")
                    .setTextColor(R.id.tv_type, Color.RED)
                    .setTextColor(R.id.tv_num, Color.RED);

        } else {
            helper.setText(R.id.tv_type, "-")
                    .setTextColor(R.id.tv_type, Color.GREEN)
                    .setTextColor(R.id.tv_num, Color.GREEN);
        }
    }
}
