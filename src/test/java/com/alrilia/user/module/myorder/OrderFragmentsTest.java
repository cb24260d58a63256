/*
 * Hosts each order-list fragment alone in a plain BaseActivity and checks what its rows show and
 * where a tap leads. A row opens the detail screen with the order id and the list's state as its
 * type. The pay and evaluate lists' buttons open the pay and evaluate screens. The list helper
 * waits for a given adapter count, and closedBeforeTheAnswer adds and removes a fragment back to
 * back, expecting no crash from late answers. Most tests log in with a number of their own, so
 * their lists hold only their own orders.
 */
package com.alrilia.user.module.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.myorder.activity.EvaluateActivity;
import com.alrilia.user.module.myorder.activity.OrderDetaileActivity;
import com.alrilia.user.module.myorder.fragment.AllOrderFragment;
import com.alrilia.user.module.myorder.fragment.EvaluateFragment;
import com.alrilia.user.module.myorder.fragment.FinishworkFragment;
import com.alrilia.user.module.myorder.fragment.PayforFragment;
import com.alrilia.user.module.myorder.fragment.WaitFragment;
import com.alrilia.user.module.myorder.fragment.WorkingFragment;
import com.alrilia.user.module.wallet.activity.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class OrderFragmentsTest extends RepairTestBase {
    private BaseActivity host;

    /** The fragment in a plain screen, as the 工单 tab hosts it, once its list has n rows. */
    private RecyclerView list(Fragment f, int n) {
        // Each call makes a new host, and the field keeps the latest one so tap reads that host's
        // started intents.
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.rv_my_custom);
        // Counts adapter items, not laid-out children. With n = 0 this can hold before any answer
        // arrives, which is why the empty test then also waits for the no-order view.
        waitUntil(() -> rv.getAdapter().getItemCount() == n);
        return rv;
    }

    /** The fragment closed while its list request is still on the way; the late answer must not crash. */
    private void closedBeforeTheAnswer(Fragment f) {
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals("[]", crashesOfLateAnswers(() -> {
            // Add and remove run back to back inside the callback, so the list request is still
            // outstanding when the view is gone.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            host.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }).toString());
    }

    private Intent tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void allOrdersOpenWithTheirStateAndEmptyListRetries() {
        login("13700000001");
        AllOrderFragment f = new AllOrderFragment();
        list(f, 0);
        View none = f.getView().findViewById(R.id.ll_no_order);
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        // Two orders are created only after the empty state shows, so tapping the empty view must
        // fetch again to find them.
        String waiting = order(1);
        String toPay = order(3);
        tap(none);
        RecyclerView rv = f.getView().findViewById(R.id.rv_my_custom);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals("暖阳", text(row(rv, 0), R.id.tv_brand));
        // The newest order comes first: the state-3 order created second is row 0, and the waiting
        // order is row 1.
        Intent i = tap(row(rv, 0));
        assertEquals(OrderDetaileActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(toPay, i.getStringExtra("orderid"));
        assertEquals("3", i.getStringExtra("type"));
        i = tap(row(rv, 1));
        assertEquals(waiting, i.getStringExtra("orderid"));
        assertEquals("1", i.getStringExtra("type"));
    }

    @Test
    public void waitingOrdersTickSincePublished() throws InterruptedException {
        login("13700000002");
        String id = order(1);
        RecyclerView rv = list(new WaitFragment(), 1);
        Thread.sleep(1100); // the counter needs a whole second of wall-clock time since the order
        // Advancing the looper's clock runs the scheduled tick that rewrites the time text; the
        // sleep above covers the wall-clock part.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Less than two seconds have passed, so days, hours and minutes are all zero. Only the
        // prefix is compared because the seconds vary, and the text itself is the failure message.
        assertTrue(text(row(rv, 0), R.id.tv_time), text(row(rv, 0), R.id.tv_time).startsWith("发布时间: 0天0小时0分"));
        Intent i = tap(row(rv, 0));
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("1", i.getStringExtra("type"));
    }

    @Test
    public void waitingListClosedBeforeItsAnswer() {
        login("13700000005");
        order(1);
        closedBeforeTheAnswer(new WaitFragment());
    }

    @Test
    public void ordersInProgressTickSinceGrabbed() throws InterruptedException {
        login("13700000003");
        String id = order(2);
        RecyclerView rv = list(new WorkingFragment(), 1);
        Thread.sleep(1100); // the counter needs a whole second of wall-clock time since the order
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(row(rv, 0), R.id.tv_time).startsWith("进行时间: 0天0小时0分"));
        Intent i = tap(row(rv, 0));
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("2", i.getStringExtra("type"));
    }

    @Test
    public void inProgressListClosedBeforeItsAnswer() {
        login("13700000006");
        order(2);
        closedBeforeTheAnswer(new WorkingFragment());
    }

    @Test
    public void ordersToPayOpenThePayScreen() {
        login("13700000004");
        String id = order(3);
        RecyclerView rv = list(new PayforFragment(), 1);
        // In this list btn_pay opens payment with the amount 100 set when order(3) finished the
        // job, while a tap elsewhere on the row opens the detail with type 3.
        Intent i = tap(row(rv, 0).findViewById(R.id.btn_pay));
        assertEquals(OrderPayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("100", i.getStringExtra("num"));
        assertEquals("2", i.getStringExtra("order_type"));
        assertEquals("3", tap(row(rv, 0)).getStringExtra("type"));
    }

    @Test
    public void ordersToEvaluateOpenTheEvaluateScreen() {
        login("13800000002");
        String id = order(4);
        EvaluateFragment f = new EvaluateFragment();
        RecyclerView rv = list(f, 1);
        // The same btn_pay id opens the evaluate screen in this list.
        Intent i = tap(row(rv, 0).findViewById(R.id.btn_pay));
        assertEquals(EvaluateActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("1", i.getStringExtra("type"));
        assertEquals("4", tap(row(rv, 0)).getStringExtra("type"));
        // The order is evaluated through the API directly and onResume is then called by hand, so
        // the reload must drop it from the list.
        post("api/user/User/comment_send", "id", id, "type", "1", "content", "好", "star", "5");
        f.onResume(); // back from the evaluate screen: the evaluated order leaves the list
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void finishedOrdersOpenAsFinished() {
        login("13800000002");
        String id = order(5);
        // Reaching state 5 means order() pays and comments, so this test uses the account that can
        // pay.
        Intent i = tap(row(list(new FinishworkFragment(), 1), 0));
        assertEquals(id, i.getStringExtra("orderid"));
        assertEquals("5", i.getStringExtra("type"));
    }
}
