/*
 * Row of pill-style tabs where exactly one index is highlighted: white bold text on a red rounded
 * background, while the others are dark text on white. The two-argument constructor inflates the
 * container and fills it with four default labels. setTabs can replace them, and a tap changes
 * mSelectPosition, restyles every tab and notifies the listener. getStatus exposes the selected
 * index as a string.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrilia.user.R;
import com.alrilia.user.util.DimenUtils;

public class YanTabView extends LinearLayout {
    private View contentView;
    private Context mContext;
    private LinearLayout llYanTabContent;
    /**
     * Index of the highlighted tab. It survives setTabs, so rebuilt tabs keep the same index
     * selected.
     */
    private int mSelectPosition = 0;

    private OnClickTabListener onClickTabListener;

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }

    public interface OnClickTabListener {
        void onClickTab(int position);
    }

    private String[] tabs = new String[]{"全部", "本周", "本季", "本年"};

    public YanTabView(Context context) {
        super(context);
    }

    public YanTabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initViews();
    }

    public YanTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_yan_tab, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        llYanTabContent = contentView.findViewById(R.id.ll_yan_tab_content);
        setTabs(tabs);
        addView(contentView);
    }

    /**
     * Rebuilds the row from scratch, one fixed 70x26dp, 16sp TextView per label. If the array is
     * shorter than mSelectPosition + 1, no tab is highlighted, though getStatus still returns the
     * old index. Building tabs does not call the listener.
     */
    public void setTabs(String[] strings) {
        llYanTabContent.removeAllViews();
        for (int i = 0; i < strings.length; i++) {
            TextView tvTab = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.width = (int) DimenUtils.dip2px(mContext, 70);
            params.height = (int) DimenUtils.dip2px(mContext, 26);
            tvTab.setLayoutParams(params);
            tvTab.setGravity(Gravity.CENTER);
            tvTab.setTextSize(16);
            tvTab.setText(strings[i]);
            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.c63));
            tvTab.setBackgroundResource(R.color.white);
            tvTab.setTypeface(null, Typeface.NORMAL);
            if (i == mSelectPosition) {
                tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvTab.setBackgroundResource(R.drawable.corner_red_13_bg);
                tvTab.setTypeface(null, Typeface.BOLD);
            }
            // Copied into a final local so each click handler remembers its own index.
            final int position = i;
            tvTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated and restyled before the listener runs, so getStatus
                    // inside the callback already returns the new index. Tapping the selected tab
                    // fires the listener again.
                    mSelectPosition = position;
                    refreshLayout();
                    if (onClickTabListener != null) {
                        onClickTabListener.onClickTab(position);
                    }
                }
            });
            llYanTabContent.addView(tvTab);
        }
    }

    /**
     * Returns the index as text, for example "2" for the third tab.
     */
    public String getStatus() {
        return mSelectPosition + "";

    }

    /**
     * Resets every tab to the unselected style and then restyles the one at mSelectPosition. It
     * assumes every child of the container is a TextView, which holds while only setTabs fills it.
     */
    private void refreshLayout() {
        for (int i = 0; i < llYanTabContent.getChildCount(); i++) {
            TextView view = (TextView) llYanTabContent.getChildAt(i);
            view.setTextColor(ContextCompat.getColor(mContext, R.color.c63));
            view.setBackgroundResource(R.color.white);
            view.setTypeface(null, Typeface.NORMAL);
            if (i == mSelectPosition) {
                view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                view.setTypeface(null, Typeface.BOLD);
                view.setBackgroundResource(R.drawable.corner_red_13_bg);
            }
        }
    }
}
