/*
 * Binds each equipment list entry to an item_my_equipment row, showing a numbered title, the brand
 * name and the install year.
 */
package com.alrilia.user.module.add_equipment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrilia.user.R;
import com.alrilia.user.module.add_equipment.bean.EquipmentlistBean;

public class MyEquipmentAdapter extends BaseQuickAdapter<EquipmentlistBean.DataBean.DataListBean, BaseViewHolder> {
    public MyEquipmentAdapter() {
        super(R.layout.item_my_equipment);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentlistBean.DataBean.DataListBean item) {
        // Row numbering is 1-based, so position 2 shows the prefix then 3. Appending "" turns each
        // value into text.
        helper.setText(R.id.tv_title, "设备" + (helper.getLayoutPosition() + 1))
                .setText(R.id.tv_brand, item.getBrand_name() + "")
                .setText(R.id.tv_date, item.getInstall_year() + "");
    }
}
