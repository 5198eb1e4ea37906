/*
 * A SwitchCompat that takes its typeface from BbKit font attributes and sets up accessibility
 * during construction. Each constructor forwards to initAttributes, which reads the styled
 * attributes (falling back to the BbKit_Switch style), builds a BbKitTypefaceHelper around this
 * view and lets it apply the family and style found there. The BbKitTypefaceInfo getters and
 * setters all delegate to that helper.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.ViewAccessibilityUtil;

/**
 * BbKitSwitch class that extends {@link SwitchCompat}
 * This is the future root class of Switch classes in BbKit.
 */

public class BbKitSwitch extends SwitchCompat implements BbKitTypefaceInfo {

    protected BbKitTypefaceHelper mTypefaceHelper;

    public BbKitSwitch(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public BbKitSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public BbKitSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * In edit mode this returns before anything is set up, so mTypefaceHelper stays null and
     * accessibility is not initialized.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbKitSwitch,
                defStyleAttrs, R.style.BbKit_Switch);
        try {
            // init typeface
            mTypefaceHelper = new BbKitTypefaceHelper(context, new TypefaceRunnable(this, 2));
            // Either attribute may be absent; that case is only logged at debug level and does not
            // stop construction.
            mTypefaceHelper.setTypefaceFromAttrs(typedArray, R.styleable.BbKitTextView_bbkitFontFamily,
                    R.styleable.BbKitTextView_bbkitFontStyle);
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug("BbKitSwitch", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            // Recycled in finally so the array is released even if the helper throws.
            typedArray.recycle();
        }

        // init accessibility
        ViewAccessibilityUtil.initAccessibility(this);
    }

    /**
     * This and the font accessors below delegate to mTypefaceHelper, which is assigned only
     * outside edit mode.
     */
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

    @Override
    public void setThumbDrawable(Drawable dr) {
        super.setThumbDrawable(dr);
    }

    @Override
    public void setTrackDrawable(Drawable dr) {
        super.setTrackDrawable(dr);
    }
}
