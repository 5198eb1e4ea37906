package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * BlackboardKit component. The component should extend a custom view class
 * All of BBKit components has a BBKit
 * prefix, for example, BBKitButton, BBKitToolbar.
 * You can use a BBKit components directly in your application. BBKit components are easy to define,
 * for example:
 * <pre>
 * <b>Use xml tag: </b><b>&#60;com.melnofen.mobile.android.bbkit.view.BBKitDoubleTextView</b>
 *       android:id="@+id/my_double_text"
 *       android:layout_width="match_parent"
 *       android:layout_height="wrap_content"
 *       app:key="random key"
 *       app:value="random value"/>
 * </pre>
 * In the class <b>setKeyValue</b> method will be used to set data or call self define method to
 * do other changes.
 */

public class BBKitDoubleTextView extends LinearLayout {

    public static final String TAG = "BBKitDoubleTextView";
    public BbKitTextView keyView;
    public BbKitTextView valueView;
    public BbKitTintImageView arrowView;

    public BBKitDoubleTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitDoubleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitDoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The child views are bound whenever the layout is inflated, so the setters and getValueString
     * work whether this view comes from XML or code.
     */
    public final void initView(Context context, AttributeSet attr) {
        inflate(getContext(), R.layout.bbkit_double_text, this);
        keyView = findViewById(R.id.tv_key);
        valueView = findViewById(R.id.tv_value);
        arrowView = findViewById(R.id.iv_arrow);
        if (attr != null) {
            TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attr, R.styleable.BBKitDoubleTextView, 0, 0);
            try {
                String strKey = typedArray.getString(R.styleable.BBKitDoubleTextView_key);
                String strValue = typedArray.getString(R.styleable.BBKitDoubleTextView_value);

                keyView.setText(strKey);
                valueView.setText(strValue);
            } catch (Exception e) {
                // A failure leaves the views with their layout defaults. The typed array is
                // recycled either way.
                Logr.error(TAG, e.getMessage());
            } finally {
                typedArray.recycle();
            }
        }
    }

    public String getValueString() {
        return valueView.getText().toString();
    }

    /**
     * Set visibility of Arrow on right side.
     *
     * @param visible , true to show arrow; false hide arrow
     */
    public void setIvArrow(boolean visible) {
        // GONE removes the arrow from layout, so the text can take its space, which INVISIBLE
        // would not do.
        if (visible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    /**
     * Set whether the component is enabled, greying out the texts and arrow when disabled
     *
     * @param enabled true or false to make enable
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Super runs first so the enabled state is stored. Both directions then recolour the key,
        // the value and the arrow tint.
        super.setEnabled(enabled);
        int color =
            enabled ? getResources().getColor(R.color.bbkit_black) : getResources().getColor(
                R.color.bbkit_middle_grey);
        valueView.setTextColor(color);
        keyView.setTextColor(color);
        arrowView.setColorFilter(color);
    }

    /**
     * Change the key string to the input string
     *
     * @param newKey , the new key string
     */
    public void setKeyValue(String newKey, String value) {
        keyView.setText(newKey);
        valueView.setText(value);
    }

    public void setKeyValue(int keyId, int valueId) {
        keyView.setText(keyId);
        valueView.setText(valueId);
    }

    /**
     * Set value String
     *
     * @param value , value String
     */
    public void setValueString(String value) {
        valueView.setText(value);
    }

    public void setSingleLine() {
        valueView.setSingleLine();
    }

    /**
     * Ellipse if over line limitation
     */
    public void enableValueEllipse() {
        // Forces a single line and cuts overflowing text at the end with an ellipsis.
        valueView.setSingleLine(true);
        valueView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    }

    /**
     * Ellipse if over line limitation
     *
     * @param linesToEllipse , line limitation , over the limit will be ellipsed
     */
    public void enableValueEllipse(int linesToEllipse) {
        // Keeps at most linesToEllipse lines, with the ellipsis at the end of the last one.
        valueView.setMaxLines(linesToEllipse);
        valueView.setEllipsize(android.text.TextUtils.TruncateAt.END);
    }
}
