// Stand-in for the marquee text library: a ViewFlipper of TextViews that flips through a list of texts.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) { super(context); }
    /**
     * XML attributes are not read in this stub, so the interval, text size and colour stay fixed,
     * unlike the library.
     */
    public MarqueeView(Context context, AttributeSet attrs) { super(context, attrs); }
    /**
     * With no animation ids, this overload flips without animation, while the library's
     * one-argument call uses its default slide-in and slide-out animations.
     */
    public void startWithList(List<String> notices) { startWithList(notices, 0, 0); }

    public void startWithList(List<String> notices, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        clearAnimation();
        if (inAnimResId != 0) {
            setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        }
        if (outAnimResId != 0) {
            setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        }
        if (notices == null) {
            return;
        }
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setFlipInterval(3000);
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
}
