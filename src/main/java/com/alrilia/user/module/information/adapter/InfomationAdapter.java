/*
 * Binds each message list entry to an item_info_list row, showing its title, its content and its
 * creation time formatted from a seconds timestamp, and showing a red marker only while the
 * entry's read status is the string "0".
 */
package com.alrilia.user.module.information.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.information.bean.InfomationlistBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class InfomationAdapter extends BaseQuickAdapter<InfomationlistBean.DataBean.DataListBean, BaseViewHolder> {


    public InfomationAdapter() {
        super(R.layout.item_info_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfomationlistBean.DataBean.DataListBean item) {

        Calendar calendar = Calendar.getInstance();
        // The timestamp is in seconds, and the long literal 1000L makes the product long, so
        // 1600000000 becomes 1600000000000 milliseconds without int overflow.
        calendar.setTimeInMillis(item.getCreate_time() * 1000L);
        System.out.println("" + calendar.getTime());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createtime = formatter.format(calendar.getTime());

        helper
                .setText(R.id.tv_title, item.getTitle() + "")
                .setText(R.id.tv_content, item.getContent() + "")

                .setText(R.id.tv_createdata, createtime + "");
        // Any status other than exactly "0" hides the marker, and a null status throws here.
        if (item.getRead_status().equals("0")) {

            helper.setVisible(R.id.tv_red, true);
        } else {
            helper.setVisible(R.id.tv_red, false);
        }
    }
}
