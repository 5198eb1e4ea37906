/*
 * EditText that takes its font family and style from XML through BbKitTypefaceHelper. It adds an
 * error flag as an extra drawable state, passes pre-IME key events to an optional listener and
 * wraps its input connection in BbKitInputConnection. It also installs LongArrayOps setup and an
 * EditTextWatcher on construction.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.BbKitInputConnection;
import unnamed.ChoiceAnimationRunnable;
import unnamed.EditTextWatcher;
import unnamed.LongArrayOps;

/**
 * @brief: EditText with typeface customization
 */
public class BbKitEditText extends AppCompatEditText implements BbKitTypefaceInfo {
    public BbKitTypefaceHelper typefaceHelper;
    /**
     * Drawable state added while error is true, so selectors in the background can give the field
     * an error look.
     */
    public static final int[] errorStateSet = {R.attr.bbkitEditTextStateError};
    public boolean error;

    public OnKeyPreImeListener keyPreImeListener;

    public interface OnKeyPreImeListener {
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }

    public void setKeyPreImeListener(OnKeyPreImeListener listener) {
        this.keyPreImeListener = listener;
    }

    public OnKeyPreImeListener getKeyPreImeListener() {
        return keyPreImeListener;
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener's return value is ignored; super alone decides whether the event is
        // consumed.
        if (keyPreImeListener != null) {
            keyPreImeListener.onKeyPreIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public BbKitEditText(Context context) {
        this(context, null);
    }

    public BbKitEditText(Context context, AttributeSet attrs) {
        // editTextStyle is the default style, so the theme's EditText style applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BbKitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In layout preview the constructor returns here, so typefaceHelper stays null and the
        // font getters and setters cannot be used there.
        if (isInEditMode()) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.BbKitTextView, defStyleAttr, 0);
        try {
            typefaceHelper = new BbKitTypefaceHelper(getContext(), new ChoiceAnimationRunnable(14, this));
            typefaceHelper.setTypefaceFromAttrs(
                    a, R.styleable.BbKitEditText_bbkitFontFamily, R.styleable.BbKitEditText_bbkitFontStyle
            );

            if (typefaceHelper.getFontFamily() == null || typefaceHelper.getFontStyle() == null) {
                Logr.debug("BbKitEditText", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if setting up the typeface
            // throws.
            a.recycle();
        }

        LongArrayOps.setup(this);

        this.addTextChangedListener(new EditTextWatcher(0, this));
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return typefaceHelper.getFontFamily();
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return typefaceHelper.getFontStyle();
    }

    public String getInputText() {
        // getText() can be null; an empty string is returned then, so callers always get a String.
        if (super.getText() == null) {
            return "";
        } else {
            return super.getText().toString();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // When super provides no connection there is nothing to wrap, so null is passed on.
        if (conn == null) {
            return (null);
        }
        return (new BbKitInputConnection(this, conn));
    }

    /**
     * Handle backPress
     */
    public void onBackPressedInEditText() { }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        typefaceHelper.setFontFamily(fontFamily);
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        typefaceHelper.setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        typefaceHelper.setTypeface(fontFamily, fontStyle);
    }

    public boolean isError() {
        return error;
    }

    /**
     * refreshDrawableState makes onCreateDrawableState run again, so the error look changes at
     * once.
     */
    public void setErrorState(boolean error) {
        this.error = error;
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates needs free space in the array for
        // the single error state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (error) {
            mergeDrawableStates(drawableState, errorStateSet);
        }
        return drawableState;
    }
}
