/*
 * Binds each trace of a CheckExpressBean to an item_express_msg row, writing its time and text
 * into two TextViews. The rows come from the data list held by BaseQuickAdapter.
 */
package com.alrilia.user.module.homes.adapter;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.bean.CheckExpressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One row per parcel trace: time and text.
 */
public class CheckExpressMsgAdapter extends BaseQuickAdapter<CheckExpressBean.DataBean.TracesBean, BaseViewHolder> {

    public CheckExpressMsgAdapter() {
        super(R.layout.item_express_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckExpressBean.DataBean.TracesBean item) {
        // setText returns the holder, so the two calls chain on the same row.
        helper.setText(R.id.tv_time, item.getTime()).setText(R.id.tv_text, item.getText());
    }
}
