/*
 * Tests the goods screens against backend data. It covers a category list of two goods, search as
 * you type, and the detail screen with its fields, add to cart, buy now, a missing goods id, the
 * share sheet and the call button. Every next screen is checked through the intent recorded by
 * next() from ShopTestBase. The detail screen loads after setup, so tests wait for the name before
 * checking anything else.
 */
package com.alrilia.user.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.alrilia.user.R;
import com.alrilia.user.module.shop.activity.CartActivity;
import com.alrilia.user.module.shop.activity.GoodeslistActivity;
import com.alrilia.user.module.shop.activity.GoodsdetailActivity;
import com.alrilia.user.module.shop.activity.SearchGoodslistActivity;
import com.alrilia.user.module.shop.activity.ShopSettlementActivity;
import com.alrilia.user.module.shop.bean.ShopCarlistBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class GoodsTest extends ShopTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListOpensDetail() {
        // titlename becomes the screen title, and id picks which category's goods load.
        Intent intent = new Intent().putExtra("titlename", "商品列表").putExtra("id", "1");
        GoodeslistActivity activity = Robolectric.buildActivity(GoodeslistActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gv_goods);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals("商品列表", text(activity, R.id.tv_tab_title));
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 1 must pass that goods' id, "2", to the detail screen.
        grid.performItemClick(null, 1, 1);
        Intent next = next(activity);
        assertEquals(GoodsdetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
    }

    @Test
    public void searchAsYouTypeAndEmptyResultClearsGrid() {
        SearchGoodslistActivity activity = Robolectric.buildActivity(SearchGoodslistActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.mgv_home_top);
        SearchView search = activity.findViewById(R.id.sv_search);
        // Passing false sets the query without submitting it, so results appear while typing.
        search.setQuery("温控", false);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        assertEquals("1", next(activity).getStringExtra("id"));
        search.setQuery("没有这种商品", false);
        // An empty result must clear the grid rather than keep the rows from the earlier search.
        waitUntil(() -> grid.getAdapter().getCount() == 0);
    }

    @Test
    public void detailShowsGoodsAddsToCartAndBuysNow() {
        login("13700000001");
        GoodsdetailActivity activity = Robolectric.buildActivity(GoodsdetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        waitUntil(() -> text(activity, R.id.tv_name).equals("温控器"));
        assertEquals("¥100", text(activity, R.id.tv_price));
        assertEquals("¥150", text(activity, R.id.tv_old_price));
        // The old price is shown struck through by setting the paint flag on the TextView.
        assertTrue((((TextView) activity.findViewById(R.id.tv_old_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("剩余：20件", text(activity, R.id.tv_kucun));
        assertEquals("数字温控器，适配常见电暖器。", text(activity, R.id.tv_detaile).trim());

        click(activity, R.id.ll_addcart);
        waitToast("添加成功");
        // The server's cart list is read back to confirm that exactly one line was added.
        assertEquals(1, ok(post("api/user/Shop/cart_list", "page", "1", "number", "10")).getAsJsonObject("data").getAsJsonArray("data_list").size());

        click(activity, R.id.iv_right);
        assertEquals(CartActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity, R.id.ll_buy);
        Intent buy = next(activity);
        assertEquals(ShopSettlementActivity.class.getName(), buy.getComponent().getClassName());
        // Buy now passes a single-item settlement: id 1, quantity 1, and the unformatted price
        // "100". It also passes the goods as a serializable list, then finishes the detail screen.
        assertEquals("1", buy.getStringExtra("allid"));
        assertEquals("1", buy.getStringExtra("allgoodsnum"));
        assertEquals("100", buy.getStringExtra("allprice"));
        ArrayList<ShopCarlistBean.DataBean.DataListBean> list = (ArrayList<ShopCarlistBean.DataBean.DataListBean>) buy.getSerializableExtra("getlist");
        assertEquals(1, list.get(0).getGoods_id());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyWaitsForTheDetail() {
        // Id 99 matches no goods, so the detail never loads.
        GoodsdetailActivity activity = Robolectric.buildActivity(GoodsdetailActivity.class, new Intent().putExtra("id", "99")).setup().get();
        waitToast("商品不存在");
        click(activity, R.id.ll_buy);
        // Tapping buy before the detail has loaded must start nothing and leave the screen open.
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSheetAndCall() {
        GoodsdetailActivity activity = Robolectric.buildActivity(GoodsdetailActivity.class, new Intent().putExtra("id", "2")).setup().get();
        waitUntil(() -> text(activity, R.id.tv_name).equals("加热管"));
        click(activity, R.id.iv_share);
        // The share button opens a BottomSheetDialog; the cast fails if another kind of dialog is
        // shown.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(activity, R.id.ll_call);
        Intent dial = next(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());
        // The main looper is drained so tasks queued by the sheet and the dial tap run before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
