/*
 * A checked text view that reads a font family and style from XML attributes into a typeface
 * helper. Its font getters and setters all pass straight to that helper. The helper has to exist
 * before any of those calls, and the constructor is the only place that creates it. If either font
 * value comes back null, a debug message is logged and nothing else changes.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

import unnamed.ChoiceAnimationRunnable;
import unnamed.LongArrayOps;

public class BbKitCheckedTextView extends AppCompatCheckedTextView
        implements BbKitTypefaceInfo {

    /**
     * Set only in the constructor and read by each font method below, so those methods depend on
     * the constructor having run its full path.
     */
    public BbKitTypefaceHelper typefaceHelper;

    public BbKitCheckedTextView(Context context) {
        this(context, null);
    }

    public BbKitCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkedTextViewStyle);
    }

    public BbKitCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Layout editor previews return here before the attributes are read, so typefaceHelper
        // stays null in that mode.
        if (isInEditMode()) return;

        Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.BbKitTextView, defStyleAttr, 0);
        // The finally block recycles the TypedArray even if creating the helper or reading the
        // attributes throws.
        try {
            typefaceHelper = new BbKitTypefaceHelper(getContext(), new ChoiceAnimationRunnable(12, this));
            typefaceHelper.setTypefaceFromAttrs(ta, R.styleable.BbKitCheckedTextView_bbkitFontFamily,
                    R.styleable.BbKitCheckedTextView_bbkitFontStyle);
            // A null family or a null style counts as unset.
            if (typefaceHelper.getFontFamily() == null || typefaceHelper.getFontStyle() == null) {
                Logr.debug("BbKitCheckedTextView",
                        "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } finally {
            ta.recycle();
        }

        LongArrayOps.initView(this);
    }

    @Override
    public void setTypeface(@Nullable BbKitFontFamily bbkitFontFamily, @Nullable BbKitFontStyle bbkitFontStyle) {
        typefaceHelper.setTypeface(bbkitFontFamily, bbkitFontStyle);
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily fontFamily) {
        typefaceHelper.setFontFamily(fontFamily);
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily() {
        return typefaceHelper.getFontFamily();
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle fontStyle) {
        typefaceHelper.setFontStyle(fontStyle);
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle() {
        return typefaceHelper.getFontStyle();
    }
}
