/*
 * Vertical text ticker that flips through a list of child views every three seconds, sliding each
 * in and out with the down-to-up animations. The only constructor takes XML attributes and sets
 * the flip timing and animations; setViews then supplies the content and starts flipping.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.alrilia.user.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = false;
    /**
     * Flip interval in milliseconds.
     */
    private int interval = 3000;
    private int animDuration = 800;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.animation_down_up_in_animation);
        // When isSetAnimDuration is true, animDuration replaces the duration defined in the
        // animation resource; otherwise the resource's own duration is used.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.animation_down_up_out_animation);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * Ignores a null or empty list and leaves the current children flipping. Each view is added as
     * a child, so none may already have a parent.
     */
    public void setViews(List<View> views) {
        if (views == null || views.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        startFlipping();
    }
}
