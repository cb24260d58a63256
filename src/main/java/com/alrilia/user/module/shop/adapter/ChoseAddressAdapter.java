/*
 * Binds each address record to the item_address row for picking an address. Province, city and
 * area are joined into one line, and the tv_title label is shown only when the default flag is
 * "1".
 */
package com.alrilia.user.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.shop.bean.AddresslistBean;

public class ChoseAddressAdapter extends BaseQuickAdapter<AddresslistBean.DataBean.DataListBean, BaseViewHolder> {

    public ChoseAddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddresslistBean.DataBean.DataListBean item) {
        helper.setText(R.id.tv_name, "" + item.getName())
                .setText(R.id.tv_phone, "" + item.getMobile())
                .setText(R.id.tv_city, item.getProvince() + item.getCity() + item.getArea())
                .setText(R.id.tv_address, "" + item.getAddress());
        // Both branches set visibility, so a recycled row never keeps the label from an earlier
        // default address; any flag value other than "1" hides it.
        if (item.getIs_default().equals("1")) {
            helper.setVisible(R.id.tv_title,true);
        } else {
            helper.setVisible(R.id.tv_title,false);
        }
    }

}
