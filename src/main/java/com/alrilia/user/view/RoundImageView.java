/*
 * Clips the image to a path rebuilt in every onDraw from the view's current size: a centred
 * circle, or a rounded rectangle with mCornerRadius. The setters store the value and invalidate,
 * so the next draw uses it.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alrilia.user.util.DimenUtils;

/**
 * An image clipped to a circle (type 0, the default) or to a rectangle with round corners (type 1).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    /**
     * 0, the default, gives the circle; any other value gives the rounded rectangle.
     */
    private int mType;
    private float mCornerRadius;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int dp) {
        // Kept in pixels; until it is set it is 0, which gives square corners.
        mCornerRadius = DimenUtils.dip2px(getContext(), dp);
        invalidate();
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        mPath.reset();
        if (mType == 0) {
            // The radius is half the shorter side: 200 by 100 gives radius 50 at (100, 50).
            mPath.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        } else {
            mPath.addRoundRect(0, 0, w, h, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
