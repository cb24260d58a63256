/*
 * Checks MyEquipmentAdapter's row binding outside any screen. Two items parsed with Gson feed a
 * RecyclerView that is measured and laid out by hand at 480×800 px. The second row's title, brand
 * and date, joined by spaces, must match the expected text, with the title counted from 1.
 */
package com.alrilia.user.module.add_equipment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.add_equipment.adapter.MyEquipmentAdapter;
import com.alrilia.user.module.add_equipment.bean.EquipmentlistBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyEquipmentAdapterTest {
    @Test
    public void rowsAreNumberedWithBrandAndYear() {
        // Gson reads the unquoted keys and single quotes leniently. install_year is a string in
        // one item and a number in the other, and both must end up as text.
        EquipmentlistBean bean = new Gson().fromJson("{code:1,data:{data_list:[{brand_name:'格力',install_year:'2019'},"
                + "{brand_name:'美的',install_year:2021}]}}", EquipmentlistBean.class);
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        MyEquipmentAdapter adapter = new MyEquipmentAdapter();
        rv.setAdapter(adapter);
        adapter.setNewData(bean.getData().getData_list());
        // Without measure and layout no rows are created, and getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View second = rv.getChildAt(1);
        assertEquals("设备2 美的 2021", ((TextView) second.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) second.findViewById(R.id.tv_brand)).getText() + " " + ((TextView) second.findViewById(R.id.tv_date)).getText());
    }
}
