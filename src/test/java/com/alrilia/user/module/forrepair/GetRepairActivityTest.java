/*
 * Robolectric tests of GetRepairActivity, the repair-report form, built on RepairTestBase's login
 * and backend helpers. open() builds the activity, and answer() feeds a picker's started intent
 * straight back with receiveResult, so the picker screens never run. submit() clicks the submit
 * button and returns the latest toast, which lets the validation order be checked one missing
 * field at a time. The happy path then reads the stored order back through post to confirm what
 * was sent.
 */
package com.alrilia.user.module.forrepair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.dialog.SendOrderSussDialog;
import com.alrilia.user.module.forrepair.activity.GetRepairActivity;
import com.alrilia.user.module.myorder.RepairTestBase;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.util.getaddresspoiutil.LocationBean;
import com.alrilia.user.view.YanField;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.donkingliang.imageselector.PreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class GetRepairActivityTest extends RepairTestBase {
    private GetRepairActivity a;

    /**
     * Must run before any other helper, because they all read the activity field that this method
     * sets.
     */
    private void open() {
        a = Robolectric.buildActivity(GetRepairActivity.class).setup().get();
        // Drains tasks posted during setup, then clears the recorded starts so that
        // getNextStartedActivity only returns what the test's own clicks launch.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(a).clearNextStartedActivities();
    }

    /**
     * Idles the main looper after the click, so handlers posted by the click have run before the
     * test asserts.
     */
    private void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The clicked view must start an activity; that intent is returned with RESULT_OK and the
     * given data, as if the picker had answered.
     */
    private void answer(int id, Intent data) {
        click(a.findViewById(id));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    private void fill(int id, String value) {
        ((YanField) a.findViewById(id)).setValue(value);
    }

    private void pickAddress() {
        answer(R.id.tv_address, new Intent().putExtra("bean", new LocationBean(116.4271, 39.9028, "北京站", "北京市东城区")));
    }

    /**
     * Resets toasts first, so a toast left over from an earlier step is not taken as this submit's
     * message.
     */
    private String submit() {
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_sub));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submittedReportOpensTheNewOrder() {
        login("13700000021");
        deviceHere();
        open();
        pickAddress();
        answer(R.id.tv_brand, new Intent().putExtra("brand", "冬青").putExtra("brandid", "2"));
        // The address row shows the picked bean's area followed by its title.
        assertEquals("北京市东城区北京站", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) a.findViewById(R.id.et_address)).setText("3号楼");
        fill(R.id.vf_user, "李四");
        fill(R.id.vf_phone, "13700000021");
        ((EditText) a.findViewById(R.id.et_content)).setText("空调不制热");
        // The request goes to the backend, so the test waits for the success dialog instead of
        // asserting right away.
        click(a.findViewById(R.id.tv_sub));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SendOrderSussDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_check));
        // The dialog's check button opens the new order's detail with type "1" and the order id,
        // and the form finishes.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetaileActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("type"));
        assertTrue(a.isFinishing());
        // The saved order's address is the picked area and title with the typed detail appended.
        JsonObject o = post("api/user/User/order_info", "id", i.getStringExtra("orderid")).getAsJsonObject("data").getAsJsonObject("data_info");
        assertEquals("北京市东城区北京站3号楼", o.get("address").getAsString());
        assertEquals("冬青", o.get("brand_name").getAsString());
        assertEquals("李四", o.get("contact").getAsString());
    }

    @Test
    public void missingPartsAreToldInTurn() {
        login("13700000022");
        open();
        // Each submit reports only the first gap, in this order: location, address, contact name
        // and phone, then photo or text.
        assertEquals("定位失败，请退出重新获取定位信息", submit());
        deviceHere();
        // After this granted fine-location result, the location check passes, as the next toast
        // shows.
        a.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择地址信息", submit());
        pickAddress();
        assertEquals("请填写联系人姓名与电话", submit());
        fill(R.id.vf_user, "李四");
        fill(R.id.vf_phone, "13700000022");
        assertEquals("图片和文字请至少上传一种", submit());
    }

    @Test
    public void photoIsUploadedPreviewedAndDeleted() throws Exception {
        login("13700000023");
        deviceHere();
        open();
        RecyclerView rv = a.findViewById(R.id.rv_brandone);
        // The list starts with one row; tapping its photo opens a chooser whose item 1 starts
        // ImageSelectorActivity.
        click(row(rv, 0).findViewById(R.id.iv_photo));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File f = new File(a.getCacheDir(), "fault.png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The cache file's path comes back under "select_result". The upload is asynchronous,
        // hence the wait for the success toast.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath()))));
        waitUntil(() -> "照片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload there are two rows. Row 0's photo now opens PreviewActivity, and
        // deleting it brings the count back to one.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(rv, 0).findViewById(R.id.iv_photo));
        assertEquals(PreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(row(rv, 0).findViewById(R.id.iv_delete_photo));
        assertEquals(1, rv.getAdapter().getItemCount());
        pickAddress();
        fill(R.id.vf_user, "李四");
        fill(R.id.vf_phone, "13700000023");
        assertEquals("图片和文字请至少上传一种", submit());
    }

    @Test
    public void visitTimeIsPicked() {
        open();
        click(a.findViewById(R.id.rb_later));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_begin_time).getVisibility());
        click(((ViewGroup) a.findViewById(R.id.vf_time)).getChildAt(0));
        Dialog d = ShadowDialog.getLatestDialog();
        // The date dialog's content holds a bar at child 0 and the DatePicker at child 1; child 1
        // of the bar is the button clicked below.
        ViewGroup picker = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) picker.getChildAt(1)).updateDate(2030, 0, 15);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
        String time = ((YanField) a.findViewById(R.id.vf_time)).getValue();
        // Only the date is fixed, so hours and minutes are matched by pattern and the seconds must
        // be 00.
        assertTrue(time, time.matches("2030-01-15 \\d\\d:\\d\\d:00"));
    }
}
