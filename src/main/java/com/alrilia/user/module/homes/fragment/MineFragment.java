/*
 * Builds the profile tab by pairing each view id in ids with the activity class at the same index
 * in screens, and opening that activity on click. The two arrays are parallel, so a new entry
 * needs one in each at the same place. Otherwise the loop reads past the end of screens or links a
 * view to the wrong screen. getData is empty because this tab loads no data.
 */
package com.alrilia.user.module.homes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.coupon.activity.MyCouponActivity;
import com.alrilia.user.module.setting.activity.ServiceCenterActivity;
import com.alrilia.user.module.setting.activity.SettingCenterActivity;
import com.alrilia.user.module.setting.activity.SuggestActivity;
import com.alrilia.user.module.shop.activity.MyShopOrderActivity;
import com.alrilia.user.module.userinfo.activity.UserInfomationActivity;
import com.alrilia.user.module.wallet.activity.MyBankcardlistActivity;
import com.alrilia.user.module.wallet.activity.WalletActivity;

/**
 * 我的: entries to the profile, wallet, coupons, shop orders, bank cards, settings, feedback and service.
 */
public class MineFragment extends BaseFragment {
    private int[] ids = {R.id.tv_userinfo, R.id.tv_wallet, R.id.tv_coupon, R.id.tv_shop_order,
            R.id.tv_bankcard, R.id.tv_setting, R.id.tv_suggest, R.id.tv_service};
    private Class<?>[] screens = {UserInfomationActivity.class, WalletActivity.class, MyCouponActivity.class,
            MyShopOrderActivity.class, MyBankcardlistActivity.class, SettingCenterActivity.class,
            SuggestActivity.class, ServiceCenterActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_mine, container, false);
        for (int i = 0; i < ids.length; i++) {
            // Copied to a local on each pass, so each listener captures its own class rather than
            // the loop index.
            Class<?> screen = screens[i];
            contentView.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), screen));
                }
            });
        }
        return contentView;
    }

    @Override
    public void getData() {
    }
}
