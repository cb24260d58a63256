/*
 * Draws a dashed outline, gray or in a caller-chosen colour, in a gap reserved above every
 * RecyclerView item except the one at adapter position 0. getItemOffsets opens a gap of
 * mDividerHeight pixels and onDraw outlines that same band, so both use the same height and
 * margin. The setters return this for chaining.
 */
package com.alrilia.user.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义虚线item 分割线
 */
public class BrokenDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap height in pixels; getItemOffsets truncates it, so 4.7 reserves 4 pixels while onDraw
     * still draws with 4.7.
     */
    private float mDividerHeight = 4;
    private Paint mPaint;
    private float margin = 0;

    /**
     * 单位像素 表示 虚线的 每一个实线长度 ， 空隙长度
     */
    PathEffect effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 5);


    /**
     * 如果调用此构造方法，就是设置属性为默认
     */
    public BrokenDividerDecoration() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        // effects is a field initializer, so it is already built when the constructor body runs.
        mPaint.setPathEffect(effects);
    }

    public BrokenDividerDecoration(int color, float dividerHeight) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(effects);
        mDividerHeight = dividerHeight;
    }


    public BrokenDividerDecoration setMargin(float margin) {
        this.margin = margin;
        return this;
    }

    public BrokenDividerDecoration setColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    public BrokenDividerDecoration setDividerHeight(float dividerHeight) {
        mDividerHeight = dividerHeight;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no top offset, matching onDraw, which skips it as well.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = (int) mDividerHeight;
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        float bottom = 0;
        float top = 0;
        float left = 0;
        float right = 0;
        // Only currently attached children are iterated, so dividers are drawn just for laid-out
        // items.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // 第一个item上方不绘制分割线
            if (parent.getChildAdapterPosition(view) != 0) {
                // The dashed rectangle outlines the gap reserved above the item, inset by margin on both
                // sides within the parent's horizontal padding.
                top = view.getTop() - mDividerHeight;
                bottom = view.getTop();
                left = parent.getPaddingLeft() + margin;
                // With width 1080, padding 16 on each side and margin 20, the outline spans x from
                // 36 to 1044.
                right = parent.getWidth() - parent.getPaddingRight() - margin;
                c.drawRect(left, top, right, bottom, mPaint);
            }

        }
    }
}
