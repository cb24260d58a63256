/*
 * Turns each coupon item into a row of the coupon-picking list, showing name, content, the valid
 * time as a local date-time string, a type-based background and a status label. The receive time
 * is formatted as well, but only the valid time reaches the view.
 */
package com.alrilia.user.module.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.coupon.bean.MyCouponListBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChoseCopponAdapter extends BaseQuickAdapter<MyCouponListBean.DataBean.DataListBean,BaseViewHolder> {


    public ChoseCopponAdapter() {
        super(R.layout.item_chosecoppon);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponListBean.DataBean.DataListBean item) {
        //创建一个日历对象
        Calendar calendar = Calendar.getInstance();
        //设置对象的毫秒数为领取时间(秒转毫秒)
        int receive_time = item.getReceive_time();
        // Unboxing makes this a long multiplication, so a count such as 1,700,000,000 seconds
        // becomes 1,700,000,000,000 ms without wrapping. SimpleDateFormat then renders it in the
        // device's default time zone.
        calendar.setTimeInMillis(new  Long(receive_time)* 1000);
        //创建SimpleDateFormat对象--这个对象是用来格式化时间的
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //格式化时间
        simpleDateFormat.format(calendar.getTime());


//创建一个日历对象
        Calendar calendar1 = Calendar.getInstance();
        int valid_time = item.getValid_time();
        //设置对象的毫秒数为有效期时间(秒转毫秒)
        calendar1.setTimeInMillis(new  Long(valid_time)* 1000);
        //创建SimpleDateFormat对象--这个对象是用来格式化时间的
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //格式化时间
        String format = simpleDateFormat1.format(calendar1.getTime());

       // Concatenating with "" shows a null name or content as the text "null".
       helper.setText(R.id.tv_name,""+item.getName())
                .setText(R.id.tv_content,""+item.getContent())
               .setText(R.id.tv_pasttime,format);
        // A null type throws NullPointerException here. A type other than "1" or "2" sets no
        // background, so rl_type keeps whatever it already had.
        if (item.getType().equals("1")){//服务商

            helper.setBackgroundRes(R.id.rl_type,R.mipmap.coupon_work);

        }else if(item.getType().equals("2")){//商家

            helper.setBackgroundRes(R.id.rl_type,R.mipmap.coupon_shop);


        }


        // Status 2 shows the used label; any other status gets the layout's own text back, so a
        // recycled row does not keep the label of the coupon it showed before.
        if (item.getStatus()==2) {

            helper.setText(R.id.tv_status,"已使用");
        } else {
            helper.setText(R.id.tv_status,"选择");
        }
    }
}
