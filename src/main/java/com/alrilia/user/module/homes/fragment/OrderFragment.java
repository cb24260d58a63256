/*
 * Builds the order tab from a TabLayout whose tabs come from titles. Each selection replaces the
 * contents of fl_order with a new instance of the fragment class at the same index in fragments,
 * so the two arrays must stay parallel. The first page is shown directly when the view is created.
 */
package com.alrilia.user.module.homes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrilia.user.R;
import com.alrilia.user.activity.BaseFragment;
import com.alrilia.user.module.myorder.fragment.AllOrderFragment;
import com.alrilia.user.module.myorder.fragment.EvaluateFragment;
import com.alrilia.user.module.myorder.fragment.FinishworkFragment;
import com.alrilia.user.module.myorder.fragment.PayforFragment;
import com.alrilia.user.module.myorder.fragment.WaitFragment;
import com.alrilia.user.module.myorder.fragment.WorkingFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 工单: the repair orders under the tabs of their states.
 */
public class OrderFragment extends BaseFragment {
    private String[] titles = {"全部", "待接单", "进行中", "待付款", "待评价", "已完成"};
    private Class<?>[] fragments = {AllOrderFragment.class, WaitFragment.class, WorkingFragment.class,
            PayforFragment.class, EvaluateFragment.class, FinishworkFragment.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order, container, false);
        TabLayout tabLayout = contentView.findViewById(R.id.tl_order);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // addTab on an empty TabLayout selects the first tab before the listener is attached, so
        // page 0 has to be shown by hand here.
        show(0);
        return contentView;
    }

    private void show(int position) {
        // Given a class and null arguments, the manager creates a fresh instance each time, so
        // switching tabs rebuilds the page. commitAllowingStateLoss lets this run after state is
        // saved, and the change is lost if that state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_order, (Class<? extends Fragment>) fragments[position], null).commitAllowingStateLoss();
    }

    @Override
    public void getData() {
    }
}
