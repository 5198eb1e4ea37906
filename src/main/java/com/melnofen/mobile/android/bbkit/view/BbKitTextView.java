package com.melnofen.mobile.android.bbkit.view;

import android.graphics.Rect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.ViewAccessibilityUtil;

/**
 * BbKitTextView class that extends {@link AppCompatTextView}.
 * This is future the root class of TextView classes in BbKit..
 * <p>
 * It has additional attribute
 * - bbkitFontFamily: {@link BbKitFontFamily}
 * - bbkitFontStyle: {@link BbKitFontStyle}
 * <p>
 */

public class BbKitTextView extends AppCompatTextView implements BbKitTypefaceInfo {

    /**
     * Stays null in the layout editor, because the constructor returns before creating it.
     */
    protected BbKitTypefaceHelper mTypefaceHelper;

    protected boolean mIsError;

    public BbKitTextView(Context context) {
        this(context, null);
    }

    public BbKitTextView(Context context, AttributeSet attrs) {
        // Passes textViewStyle so theme-wide TextView styling still applies to this subclass.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BbKitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }

        // There is no default style resource, so values come only from the XML and the theme
        // style.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitTextView,
                defStyleAttr, 0);
        try {
            // init typeface
            mTypefaceHelper = new BbKitTypefaceHelper(context, new TypefaceRunnable(this, 3));
            mTypefaceHelper.setTypefaceFromAttrs(typedArray, R.styleable.BbKitTextView_bbkitFontFamily,
                    R.styleable.BbKitTextView_bbkitFontStyle);
            // A missing family or style is only logged. The OS default typeface stays in use.
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug("BbKitTextView", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            typedArray.recycle();
        }

        // init accessibility
        ViewAccessibilityUtil.initAccessibility(this);
    }

    /**
     * The bounds of the whole text as this view's paint draws it on one line; the width tells
     * whether the text fits a given width.
     */
    public Rect getTextBounds() {
        Rect bounds = new Rect();
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            getPaint().getTextBounds(text.toString(), 0, text.length(), bounds);
        }
        return bounds;
    }

    public boolean isError() {
        return mIsError;
    }

    /**
     * Set text on certain state.
     *
     * @param errorState is used for error behavior when it true.
     * @param text the text to show.
     */
    public void setErrorState(boolean errorState, CharSequence text) {
        // Stored first so isError() already reflects the new state.
        mIsError = errorState;

        int colorId;
        BbKitFontStyle fontStyle;

        // Error text is red and regular; normal text is grey italic.
        if (errorState) {
            colorId = R.color.bbkit_ax_red;
            fontStyle = BbKitFontStyle.REGULAR;
        } else {
            colorId = R.color.bbkit_middle_grey;
            fontStyle = BbKitFontStyle.ITALIC;
        }

        // Text, style and colour are all reapplied on every call, so nothing from the previous
        // state remains.
        setText(text);
        setFontStyle(fontStyle);
        setTextColor(ResourcesCompat.getColor(getResources(), colorId, null));
    }

    @Override @Nullable public BbKitFontFamily getFontFamily() {
        return mTypefaceHelper.getFontFamily();
    }

    @Override @Nullable public BbKitFontStyle getFontStyle() {
        return mTypefaceHelper.getFontStyle();
    }

    @Override public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        mTypefaceHelper.setFontFamily(fontFamily);
    }

    @Override public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        mTypefaceHelper.setFontStyle(fontStyle);
    }

    @Override public void setTypeface(@Nullable BbKitFontFamily fontFamily, @Nullable BbKitFontStyle fontStyle) {
        mTypefaceHelper.setTypeface(fontFamily, fontStyle);
    }
}
