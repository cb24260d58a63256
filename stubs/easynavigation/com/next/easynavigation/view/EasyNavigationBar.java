// Stand-in for the bottom navigation bar library: tabs switch fragments in its own content area; a centre button.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }

    private static final int SELECT_COLOR = Color.parseColor("#2E7CF6");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int centerImageRes;
    private String centerTextStr;
    private OnTabClickListener onTabClickListener;
    private OnCenterTabSelectListener onCenterTabSelectListener;
    private FrameLayout contentLayout;
    private LinearLayout tabLayout;
    private ImageView centerImage;
    private final List<View> tabViews = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) { super(context); }
    public EasyNavigationBar(Context context, AttributeSet attrs) { super(context, attrs); }
    public EasyNavigationBar titleItems(String[] titleItems) { this.titleItems = titleItems; return this; }
    public EasyNavigationBar normalIconItems(int[] normalIconItems) { this.normalIconItems = normalIconItems; return this; }
    public EasyNavigationBar selectIconItems(int[] selectIconItems) { this.selectIconItems = selectIconItems; return this; }
    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) { this.fragmentList = fragmentList; return this; }
    public EasyNavigationBar centerImageRes(int centerImageRes) { this.centerImageRes = centerImageRes; return this; }
    public EasyNavigationBar centerTextStr(String centerTextStr) { this.centerTextStr = centerTextStr; return this; }
    /**
     * This and the next two ignore their argument in this stub, unlike the library, where they
     * position the centre button.
     */
    public EasyNavigationBar centerLayoutRule(int rule) { return this; }
    public EasyNavigationBar centerLayoutBottomMargin(int margin) { return this; }
    public EasyNavigationBar centerAlignBottom(boolean alignBottom) { return this; }
    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; return this; }
    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) { onTabClickListener = listener; return this; }
    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener listener) { onCenterTabSelectListener = listener; return this; }
    /**
     * canScroll and mode ignore their argument in this stub, unlike the library, where they
     * control page swiping and the bar's layout mode.
     */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }
    public EasyNavigationBar mode(int mode) { return this; }

    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        setOrientation(VERTICAL);
        contentLayout = new FrameLayout(getContext());
        contentLayout.setId(View.generateViewId());
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int center = centerImageRes != 0 ? titleItems.length / 2 : -1;
        for (int i = 0; i < titleItems.length; i++) {
            if (i == center) {
                addCenterTab();
            }
            final int position = i;
            View tab = makeTab(normalIconItems.length > i ? normalIconItems[i] : 0, titleItems[i]);
            tab.setOnClickListener(v -> {
                if (position == currentPosition) {
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabReSelectEvent(v, position);
                    }
                    return;
                }
                if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(v, position)) {
                    return;
                }
                select(position);
            });
            tabViews.add(tab);
        }
        if (titleItems.length > 0) {
            select(0);
        }
        return this;
    }

    public ImageView getCenterImage() { return centerImage; }

    private void addCenterTab() {
        View tab = makeTab(centerImageRes, centerTextStr);
        centerImage = (ImageView) ((LinearLayout) tab).getChildAt(0);
        tab.setOnClickListener(v -> {
            if (onCenterTabSelectListener != null) {
                onCenterTabSelectListener.onCenterTabSelectEvent(v);
            }
        });
    }

    private View makeTab(int icon, String title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, pad, 0, pad);
        ImageView image = new ImageView(getContext());
        if (icon != 0) {
            image.setImageResource(icon);
        }
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        tab.addView(image, new LayoutParams(size, size));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(12);
        text.setTextColor(NORMAL_COLOR);
        tab.addView(text);
        tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    private void select(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            int[] icons = i == position ? selectIconItems : normalIconItems;
            if (icons.length > i && icons[i] != 0) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? SELECT_COLOR : NORMAL_COLOR);
        }
        currentPosition = position;
        if (fragmentManager == null || position >= fragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(contentLayout.getId(), fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
