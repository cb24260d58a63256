/*
 * Runs the address screen through adding, editing and deleting one address for a fresh account,
 * against the server. Tapping a row opens a dialog: its positive button loads the address back
 * into the form for editing, and its negative button deletes it. After each server reply the list
 * reloads, so the test polls the adapter.
 */
package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.shop.activity.AddressActivity;
import com.alrilia.user.module.shop.adapter.AddressAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AddressTest extends ShopTestBase {

    @Test
    public void addEditAndDelete() {
        login("13700000006");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_address);
        // ids and values are parallel arrays: field ids[i] receives values[i].
        int[] ids = {R.id.et_name, R.id.et_mobile, R.id.et_province, R.id.et_city, R.id.et_area, R.id.et_address};
        String[] values = {"赵六", "13911112222", "河北省", "石家庄市", "长安区", "二号楼"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        click(activity, R.id.ll_save);
        waitToast("添加成功");
        // A count of exactly 1 relies on this account starting with no addresses.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        clickRow(rv, 0, 0);
        // The positive button refills the form from the tapped row, which the two checks that
        // follow confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        EditText name = activity.findViewById(R.id.et_name);
        waitUntil(() -> name.getText().toString().equals("赵六"));
        assertEquals("二号楼", ((EditText) activity.findViewById(R.id.et_address)).getText().toString());
        name.setText("钱七");
        click(activity, R.id.ll_save);
        waitToast("修改成功");
        waitUntil(() -> ((AddressAdapter) rv.getAdapter()).getData().get(0).getName().equals("钱七"));
        // The row is tapped again to reopen the dialog, this time to delete.
        clickRow(rv, 0, 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        waitToast("删除成功");
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }
}
