/*
 * Main screen with a bottom navigation bar of four tabs and a raised center button. The titles,
 * unselected icons, selected icons and fragments are parallel collections: entry i of each
 * describes one tab, so they must keep the same length and order. Tapping the center button opens
 * UserPositionActivity and rotates the center image on the main thread. The back key needs two
 * presses within two seconds to finish the screen.
 */
package com.alrilia.user.module.homes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseActivity;
import com.alrilia.user.module.forrepair.activity.UserPositionActivity;
import com.alrilia.user.module.homes.fragment.BFragment;
import com.alrilia.user.module.homes.fragment.HomeFragment;
import com.alrilia.user.module.homes.fragment.MineFragment;
import com.alrilia.user.module.homes.fragment.OrderFragment;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    private EasyNavigationBar navigationBar;
    private String[] tabText = {"首页", "商城", "工单", "我的"};
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    public static boolean isForeground = false;

    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_home_home_gray,
            R.mipmap.icon_home_shop_gray,
            R.mipmap.icon_home_order_gray,
            R.mipmap.icon_home_mine_gray};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_home_home_blue, R.mipmap.icon_home_shop_blue, R.mipmap.icon_home_order_blue,
            R.mipmap.icon_home_mine_blue};
    /**
     * Filled in onCreate in the same order as tabText and the two icon arrays.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add);
        navigationBar = findViewById(R.id.navigationBar);
        fragments.add(new HomeFragment());
        fragments.add(new BFragment());
        fragments.add(new OrderFragment());
        fragments.add(new MineFragment());
        navigationBar
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .centerImageRes(R.mipmap.icon_home_center)   //中间图片
                .centerTextStr("报修")                  //中间文字
                .centerLayoutRule(1)  //中间view布局相对于NavigationBar位置规则
                .centerLayoutBottomMargin(0)    //中间view底部间距dp
                .centerAlignBottom(true)          //底部多出一块距离（中间图片在正中间）
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })  //点击监听
                .setOnCenterTabClickListener(new EasyNavigationBar.OnCenterTabSelectListener() {
                    @Override
                    public boolean onCenterTabSelectEvent(View view) {

                        startActivity(new Intent(HomeActivity.this, UserPositionActivity.class));
                        // The rotation is posted to the handler, so it starts after this click has
                        // been handled and the new activity has been requested.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // It alternates, so the center image turns to 180 on one press
                                // and back to 0 on the next.
                                if (centerUpright) {
                                    navigationBar.getCenterImage().animate().rotation(180).setDuration(400);
                                } else {
                                    navigationBar.getCenterImage().animate().rotation(0).setDuration(400);
                                }
                                centerUpright = !centerUpright;

                            }
                        });
                        return false;
                    }
                }) //中间按钮点击事件监听
                .canScroll(false)
                .mode(1)
                .build();
    }

    /**
     * Field initialisers run when the activity is constructed on the main thread, before onCreate.
     * So the handler posts to the UI thread and both fields exist by the first center tap.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the center image sits at 0 degrees, so the first tap rotates it to 180.
     */
    private boolean centerUpright=true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the toast shows
            // and mExitTime becomes 10000. A press at 11500 then gives 1500, so the screen
            // finishes.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning without calling super for the back key keeps the default back handling
            // from closing the screen on the first press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
