/*
 * Read-only field with a title over a value, taken from the yf_title and yf_value attributes of
 * the YanFieldVertical styleable. Only the two-argument constructor reads those attributes and
 * inflates the layout, after which setValue can replace the value text. A click listener of
 * YanField's type can be stored through the setter.
 */
package com.alrilia.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilia.user.R;

public class YanVerticalField extends LinearLayout {
    private View contentView;
    private TextView tvTitle, tvValue;
    private Context mContext;
    private String mTitle;
    private String mValue;

    /**
     * Typed as YanField's listener, not the nested interface declared below, so
     * setOnClickLinkListener only accepts that type.
     */
    private YanField.OnClickLinkListener onClickLinkListener;

    public void setOnClickLinkListener(YanField.OnClickLinkListener onClickLinkListener) {
        this.onClickLinkListener = onClickLinkListener;
    }

    public interface OnClickLinkListener {
        void onClickLink(View view);
    }

    public YanVerticalField(Context context) {
        super(context);
    }

    public YanVerticalField(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initAttrs(attrs);
        initViews();
    }

    public YanVerticalField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs) {
        // Either attribute left out of the XML gives null, and the matching text view then shows
        // empty text.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.YanFieldVertical);
        mTitle = ta.getString(R.styleable.YanFieldVertical_yf_title);
        mValue = ta.getString(R.styleable.YanFieldVertical_yf_value);
        ta.recycle();
    }

    private void initViews() {
        // Inflated with no parent and added as the only child, keeping the layout's own sizes.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_yan_vertical, null);
        tvTitle = contentView.findViewById(R.id.tv_field_vertical_title);
        tvValue = contentView.findViewById(R.id.tv_field_vertical_value);
        tvTitle.setText(mTitle);
        tvValue.setText(mValue);
        addView(contentView);
    }

    /**
     * Changes only the value text; the title keeps what the XML set.
     */
    public void setValue(String string) {
        tvValue.setText(string);
    }

}
