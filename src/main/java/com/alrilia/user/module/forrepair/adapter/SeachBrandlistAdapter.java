/*
 * Binds each brand list entry to a row by writing its name into the row's name text view.
 */
package com.alrilia.user.module.forrepair.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.add_equipment.bean.BrandlistBean;

public class SeachBrandlistAdapter extends BaseQuickAdapter<BrandlistBean.DataBean.DataListBean, BaseViewHolder> {

    public SeachBrandlistAdapter() {
        super(R.layout.item_search_brand_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandlistBean.DataBean.DataListBean item) {

        // Appending "" makes the name a String even when it is null, so a null name shows as the
        // text "null".
        helper.setText(R.id.tv_name, item.getName() + "");

    }
}
