/*
 * Robolectric tests of HomeActivity's tabs, found by their visible labels through the base class's
 * find helper. @Before logs in, builds the activity and keeps its decor view as the root to
 * search. The tests switch tabs and check which fragment is visible, open repair from the centre
 * button and exit on a second back press. They also open shop categories and shop screens, walk
 * the order-state tabs and open the account screens from the mine tab.
 */
package com.alrilia.user.module.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.alrilia.user.module.coupon.activity.MyCouponActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.homes.activity.HomeActivity;
import com.alrilia.user.module.homes.fragment.HomeFragment;
import com.alrilia.user.module.homes.fragment.OrderFragment;
import com.alrilia.user.module.myorder.fragment.WaitFragment;
import com.alrilia.user.module.setting.activity.ServiceCenterActivity;
import com.alrilia.user.module.shop.activity.CartActivity;
import com.alrilia.user.module.shop.activity.GoodeslistActivity;
import com.alrilia.user.module.shop.activity.SearchGoodslistActivity;
import com.alrilia.user.module.userinfo.activity.UserInfomationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends HomeTestBase {
    private HomeActivity activity;
    private View root;

    @Before
    public void open() {
        login("13900000601");
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
    }

    /**
     * Each call consumes one started intent, so successive assertions each see only the screen
     * their own click launched.
     */
    private Class<?> next() {
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Returns the first attached fragment of the given type; get() throws when none is attached,
     * which fails the test.
     */
    private Fragment fragment(Class<?> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void tabsSwitchAndCentreOpensRepairAndBackTwiceLeaves() {
        click(find(root, "工单"));
        assertTrue(fragment(OrderFragment.class).isVisible());
        assertFalse(fragment(HomeFragment.class).isVisible());
        click(find(root, "报修"));
        assertEquals(UserPositionActivity.class, next());
        // The first back press only shows the toast and keeps the activity; a second press right
        // after finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopTabListsCategoriesAndOpensTheirGoods() {
        click(find(root, "商城"));
        // The categories load from the backend, so the test waits for the label to appear before
        // touching the list.
        waitUntil(() -> find(root, "热泵配件") != null);
        ListView list = activity.findViewById(com.alrilia.user.R.id.lv_type);
        // Position 1 is the second category, which is passed on with id "2" and its label as
        // title.
        list.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodeslistActivity.class, classOf(intent));
        assertEquals("热泵配件", intent.getStringExtra("titlename"));
        assertEquals("2", intent.getStringExtra("id"));
        click(find(root, "搜索商品"));
        assertEquals(SearchGoodslistActivity.class, next());
        click(find(root, "购物车"));
        assertEquals(CartActivity.class, next());
    }

    @Test
    public void orderTabShowsTheListOfTheChosenState() {
        click(find(root, "工单"));
        for (String tab : new String[]{"全部", "待接单", "进行中", "待付款", "待评价", "已完成"}) {
            assertTrue(tab, find(root, tab) != null);
        }
        // Switching away to the first state and back checks that a revisited tab shows its list
        // again; fl_order must end holding a WaitFragment.
        click(find(root, "待接单"));
        click(find(root, "全部"));
        click(find(root, "待接单"));
        assertTrue(fragment(OrderFragment.class).getChildFragmentManager()
                .findFragmentById(com.alrilia.user.R.id.fl_order) instanceof WaitFragment);
    }

    @Test
    public void mineTabOpensTheAccountScreens() {
        click(find(root, "我的"));
        click(find(root, "个人信息"));
        assertEquals(UserInfomationActivity.class, next());
        click(find(root, "我的优惠券"));
        assertEquals(MyCouponActivity.class, next());
        click(find(root, "客服中心"));
        assertEquals(ServiceCenterActivity.class, next());
    }
}
