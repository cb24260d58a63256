/*
 * Form row built from one inflated layout and set up from XML attributes, where yf_type picks
 * which widgets show. "cell_show" shows read-only text, "cell_edit" shows an editable field that
 * reports changes, "cell_isLink" makes the whole row clickable with a link icon, and
 * "cell_get_code" shows an editable field with a get-code button. Only the two-argument
 * constructor reads the attributes and builds the row. Callers then talk to it through setValue,
 * getValue and the two listeners.
 */
package com.alrilia.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrilia.user.R;
import com.alrilia.user.util.DimenUtils;
import com.alrilia.user.util.KeyboardUtils;

public class YanField extends LinearLayout {
    private View contentView;
    private TextView tvNeed, tvTitle, tvValue, tvGetCode;
    private ImageView ivLink, ivDelete;
    private EditText etValue;
    private Context mContext;
    private String mTitle;
    private String mTitleStyle;
    private int mTitleColor;
    private String mValue;
    private String mValueStyle;
    private int mValueColor;
    private String mHint;
    private String mType;
    private String mInputType;
    private String mValueGravity;
    private int mValueSize;
    private boolean mIsNeed;
    private View viewLine;
    private boolean mShowBottom;

    /**
     * Called for both link-row clicks and get-code clicks. The view passed is this YanField, and
     * isGetCode tells the two cases apart.
     */
    private OnClickLinkListener onClickLinkListener;

    public void setOnClickLinkListener(OnClickLinkListener onClickLinkListener) {
        this.onClickLinkListener = onClickLinkListener;
    }

    public interface OnClickLinkListener {
        void onClickLink(View view, boolean isGetCode);
    }

    /**
     * Used only by the cell_edit type.
     */
    private OnValueChangeListener onValueChangeListener;

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public interface OnValueChangeListener {
        void onValueChange(String value);
    }

    public YanField(Context context) {
        super(context);
    }

    public YanField(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        initAttrs(attrs);
        initViews();
    }

    public YanField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAttrs(AttributeSet attrs) {
        // Attributes not set in XML give null strings, or the defaults shown: colour c63, value
        // size 14, divider shown.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.YanField);
        mIsNeed = ta.getBoolean(R.styleable.YanField_yf_isNeed, false);
        mTitle = ta.getString(R.styleable.YanField_yf_title);
        mTitleStyle = ta.getString(R.styleable.YanField_yf_titleStyle);
        mTitleColor = ta.getColor(R.styleable.YanField_yf_titleColor, ContextCompat.getColor(mContext, R.color.c63));
        mValue = ta.getString(R.styleable.YanField_yf_value);
        mValueStyle = ta.getString(R.styleable.YanField_yf_valueStyle);
        mValueColor = ta.getColor(R.styleable.YanField_yf_valueColor, ContextCompat.getColor(mContext, R.color.c63));
        mHint = ta.getString(R.styleable.YanField_yf_hint);
        mType = ta.getString(R.styleable.YanField_yf_type);
        mInputType = ta.getString(R.styleable.YanField_yf_inputType);
        mValueGravity = ta.getString(R.styleable.YanField_yf_valueGravity);
        // Later passed to setTextSize(float), so it is read as sp.
        mValueSize = ta.getInteger(R.styleable.YanField_yf_valueSize, 14);
        mShowBottom = ta.getBoolean(R.styleable.YanField_yf_showBottom, true);
        ta.recycle();
    }

    private void initViews() {
        // Inflated with no parent and then given LinearLayout params, because it is added to this
        // LinearLayout at the end of initViews.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_yan_cell, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The row height is fixed at 44dp whatever its content.
        params.height = (int) DimenUtils.dip2px(mContext, 44);
        contentView.setLayoutParams(params);
        tvNeed = contentView.findViewById(R.id.tv_field_is_need);
        tvTitle = contentView.findViewById(R.id.tv_field_title);
        tvValue = contentView.findViewById(R.id.tv_field_value);
        etValue = contentView.findViewById(R.id.et_field_value);
        ivLink = contentView.findViewById(R.id.iv_field_link);
        ivDelete = contentView.findViewById(R.id.iv_field_delete);
        tvGetCode = contentView.findViewById(R.id.tv_field_get_code);
        viewLine = contentView.findViewById(R.id.view_line);
        tvTitle.setText(mTitle);
        tvValue.setHint(mHint);
        // The initial value goes into both the text view and the edit field, so getValue returns
        // it in every type.
        tvValue.setText(mValue);
        etValue.setHint(mHint);
        etValue.setText(mValue);
        tvValue.setTextSize(mValueSize);
        etValue.setTextSize(mValueSize);
        tvTitle.setTextColor(mTitleColor);
        tvValue.setTextColor(mValueColor);
        etValue.setTextColor(mValueColor);
        if (mIsNeed) {
            tvNeed.setVisibility(View.VISIBLE);
        } else {
            tvNeed.setVisibility(View.GONE);
        }
        // Only "number" and "numberDecimal" change the input type; any other value keeps the one
        // from the layout.
        if ("number".equals(mInputType)) {
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if ("numberDecimal".equals(mInputType)) {
            etValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if ("bold".equals(mTitleStyle)) {
            tvTitle.setTypeface(null, Typeface.BOLD);
        }
        if ("bold".equals(mValueStyle)) {
            tvValue.setTypeface(null, Typeface.BOLD);
            etValue.setTypeface(null, Typeface.BOLD);
        }
        //是否展示底部分割线
        if (mShowBottom) {
            viewLine.setVisibility(VISIBLE);
        } else {
            viewLine.setVisibility(GONE);
        }
        // Every optional widget starts hidden, and the yf_type switch below shows only the ones
        // its type needs. A type matching no case leaves them all hidden.
        ivDelete.setVisibility(GONE);
        tvGetCode.setVisibility(GONE);
        tvValue.setVisibility(GONE);
        etValue.setVisibility(GONE);
        ivLink.setVisibility(GONE);
        // A missing or empty gravity defaults to right. Any other unmatched value keeps the
        // gravity from the layout.
        if (mValueGravity == null || "".equals(mValueGravity)) {
            mValueGravity = "right";
        }
        switch (mValueGravity) {
            case "left":

                tvValue.setGravity(Gravity.LEFT);
                etValue.setGravity(Gravity.LEFT);
                break;
            case "center":

                tvValue.setGravity(Gravity.CENTER);
                etValue.setGravity(Gravity.CENTER);
                break;
            case "right":
                tvValue.setGravity(Gravity.RIGHT);
                etValue.setGravity(Gravity.RIGHT);
                break;
        }
        switch (mType) {
            case Type.CELL_SHOW:
                tvValue.setVisibility(VISIBLE);
                break;
            case Type.CELL_EDIT:
                etValue.setVisibility(VISIBLE);
                // Added after the initial setText, so the XML value does not fire the listener.
                // Later edits and setValue calls do, and they report the text untrimmed.
                etValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (onValueChangeListener != null) {
                            onValueChangeListener.onValueChange(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
            case Type.CELL_IS_LINK:
                tvValue.setVisibility(VISIBLE);
                ivLink.setVisibility(VISIBLE);
                // The listener goes on the whole inflated row, not just the icon.
                contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before notifying, and the view's context must be
                        // an Activity for this cast to work.
                        KeyboardUtils.hideSoftInput((Activity) mContext);
                        if (onClickLinkListener != null) {
                            onClickLinkListener.onClickLink(YanField.this, false);
                        }
                    }
                });
                break;
            case Type.CELL_GET_CODE:
                etValue.setVisibility(VISIBLE);
                tvGetCode.setVisibility(VISIBLE);
                // Unlike the link type, only the get-code text reacts to clicks here.
                tvGetCode.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickLinkListener != null) {
                            onClickLinkListener.onClickLink(YanField.this, true);
                        }
                    }
                });
                break;
        }
        addView(contentView);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Writes both widgets so the value stays the same whichever one is visible.
     */
    public void setValue(String value) {
        etValue.setText(value);
        tvValue.setText(value);
    }

    public void setVerifyCodeTimeDown(String text) {
        tvGetCode.setText(text);
    }

    /**
     * Setting clickable to false blocks further get-code clicks until it is set back to true. Each
     * state also gets its own text colour.
     */
    public void setVerifyCodeTimeDownClickable(boolean isClickAble) {
        if (isClickAble) {
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.get_code_text));
        } else {
            tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.get_code_text_enable));
        }
        tvGetCode.setClickable(isClickAble);
    }

    /**
     * Always reads the edit field, trimmed. For the show and link types it returns the last value
     * from XML or setValue, not anything typed.
     */
    public String getValue() {
        return etValue.getText().toString().trim();
    }

    /**
     * String values accepted by the yf_type attribute, matched in the initViews switch.
     */
    private static class Type {
        public static final String CELL_SHOW = "cell_show";
        public static final String CELL_EDIT = "cell_edit";
        public static final String CELL_IS_LINK = "cell_isLink";
        public static final String CELL_GET_CODE = "cell_get_code";
    }
}
