package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * BlackboardKit component. The component should extend a custom view class like
 * {@link BBKitDoubleTextView} or {@link BBKitDoubleEditView}. All of BBKit components has a BBKit
 * prefix, for example, BBKitButton, BBKitToolbar.
 * You can use a BBKit components directly in your application. BBKit components are easy to define,
 * for example:
 * <pre>
 * <b>Use xml tag: </b><b>&#60;com.melnofen.mobile.android.bbkit.view.BBKitDoubleEditView</b>
 *       android:id="@+id/my_double_edit"
 *       android:layout_width="match_parent"
 *       android:layout_height="wrap_content"
 *       app:key="old password"
 *       app:value=""/>
 * </pre>
 * In the class <b>setKeyValue</b> method will be used to set data or call self define method to
 * do other changes.
 */
public class BBKitDoubleEditView extends LinearLayout {

    public static final String TAG = "BBKitDoubleTextView";
    public BbKitTextView keyView;
    public BbKitEditText valueView;
    public BbKitTintImageView arrowView;
    private ColorStateList keyTextColors;
    private ColorStateList valueTextColors;

    public BBKitDoubleEditView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitDoubleEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitDoubleEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * keyView, valueView and arrowView are bound whenever the layout is inflated, so the setters
     * below work whether this view comes from XML or code.
     */
    public final void initView(Context context, AttributeSet attr) {
        boolean onlyDigits = false;

        inflate(getContext(), R.layout.bbkit_double_edit, this);
        keyView = findViewById(R.id.tv_key);
        valueView = findViewById(R.id.et_value);
        arrowView = findViewById(R.id.iv_arrow);
        keyTextColors = keyView.getTextColors();
        valueTextColors = valueView.getTextColors();
        if (attr != null) {
            // Reads the BBKitDoubleTextView attribute set: key, value and only_digits.
            TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attr, R.styleable.BBKitDoubleTextView, 0, 0);
            try {
                String strKey = typedArray.getString(R.styleable.BBKitDoubleTextView_key);
                String strValue = typedArray.getString(R.styleable.BBKitDoubleTextView_value);
                onlyDigits = typedArray.getBoolean(R.styleable.BBKitDoubleTextView_only_digits, false);
                if (onlyDigits) {
                    // The sign and decimal point are excluded, so only non-negative whole numbers
                    // can be typed.
                    valueView.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                }
                keyView.setText(strKey);
                valueView.setText(strValue);
            } catch (Exception e) {
                Logr.debug(TAG, e.getMessage());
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
        if (visible) {
            arrowView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(GONE);
        }
    }

    /**
     * Set Editable
     *
     * @param editable , true to set editable , false not editable
     */
    public void setEditable(boolean editable){
        if (!editable) {
            keyView.setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
            valueView.setTextColor(getResources().getColor(R.color.bbkit_middle_grey));
        } else {
            keyView.setTextColor(keyTextColors);
            valueView.setTextColor(valueTextColors);
        }
        valueView.setEnabled(editable);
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

    // Min and max are inclusive
    public class InputFilterMinMax implements InputFilter {

        public final double minValue;
        public final double maxValue;

        public InputFilterMinMax(double min, double max) {
            minValue = min;
            maxValue = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // exist is the text before the replaced range; typed is the text after it.
                String exist = dest.subSequence(0, dstart).toString();
                String typed = dest.subSequence(dend, dest.length()).toString();
                // Example: with text "12", the cursor at the end and 5 typed, this parses 125,
                // which a 0–100 range rejects.
                double value = Double.valueOf(exist + source + typed);
                if(isInRange(minValue, maxValue, value)){
                    return null;
                }
            } catch (NumberFormatException nfe) {
                // Unparseable results such as a lone "." are rejected. For a deletion the source
                // is already empty, so returning "" still lets it through.
                Logr.error(TAG, "Exception caught", nfe);
            }
            return "";
        }

        private boolean isInRange(double min, double max, double value) {
            // Bounds may be given in either order. Equal bounds accept only that exact value.
            return max > min? value >= min && value <= max : value >= max && value <= min;
        }
    }

    /**
     * Set Max Text Limit of max Char length.
     *
     * @param maxCharsLength , Maximum characters
     */
    public void setMaxTextLimit(int maxCharsLength){
        // setFilters replaces every filter. This call and setMaxValueLimit overwrite each other,
        // so only the last one applies.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxCharsLength);
        valueView.setFilters(filterArray);
    }

    /**
     * Set Max Integer Limit of number.
     * @param maxNumber, Maximum number
     */
    public void setMaxValueLimit(int maxNumber){
        InputFilter[] filterArray = new InputFilter[1];
        // Accepts 0 to maxNumber inclusive. A negative maxNumber gives the range maxNumber to 0.
        filterArray[0] = new InputFilterMinMax(0,maxNumber);
        valueView.setFilters(filterArray);
    }
}
