/*
 * Robolectric tests of ExpressCheckActivity, the parcel-tracking form, built on HomeTestBase
 * helpers. @Before opens the activity. pickCourier drives the courier picker dialog, and find
 * walks a view tree for a widget of a given type. The tests cover choosing a courier and filling
 * the number from a scan result. They also cover the query path: a toast when the courier is
 * missing, a trace list on success and a not-found toast for an unknown number.
 */
package com.alrilia.user.module.homes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.module.homes.activity.ExpressCheckActivity;
import com.alrilia.user.view.YanField;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExpressCheckActivityTest extends HomeTestBase {
    private ExpressCheckActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ExpressCheckActivity.class).setup().get();
    }

    /**
     * Opens the picker by clicking the courier row's first child, sets its NumberPicker to the
     * index and presses the button labelled "确定".
     */
    private void pickCourier(int index) {
        waitUntil(() -> !activity.isFinishing());
        click(((android.view.ViewGroup) activity.findViewById(R.id.vf_express)).getChildAt(0));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker numbers = find(picker.getWindow().getDecorView(), NumberPicker.class);
        numbers.setValue(index);
        click(find(picker.getWindow().getDecorView(), "确定"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pickedCourierShowsInTheRow() {
        // Waits until a dialog has been shown and dismissed before the picker is used, so that
        // dialog is not confused with the picker opened next.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        pickCourier(1);
        assertEquals("样本速运", ((YanField) activity.findViewById(R.id.vf_express)).getValue());
    }

    @Test
    public void scanFillsTheNumber() {
        // Camera permission is granted up front so that the scan button's launch of
        // CaptureActivity can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(activity.findViewById(R.id.btn_scan));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer comes back under "codedContent" and is copied into the number
        // field.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "SL1000000001"));
        assertEquals("SL1000000001", ((EditText) activity.findViewById(R.id.vf_express_num)).getText().toString());
    }

    @Test
    public void queryShowsTheTracesOrAsksForTheMissingInput() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) activity.findViewById(R.id.vf_express_num)).setText("SL1000000001");
        click(activity.findViewById(R.id.tv_sub));
        // The toast is checked without waiting, so a number without a courier is rejected on the
        // click itself.
        assertEquals("请完善快递信息", ShadowToast.getTextOfLatestToast());
        pickCourier(0);
        click(activity.findViewById(R.id.tv_sub));
        RecyclerView traces = activity.findViewById(R.id.rv_text);
        // This number yields four trace rows, with the signed-for entry first.
        waitUntil(() -> traces.getAdapter().getItemCount() == 4);
        assertEquals("快件已签收", ((TextView) traces.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.vf_express_num)).setText("SL404");
        click(activity.findViewById(R.id.tv_sub));
        waitUntil(() -> "未查询到该快递信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
