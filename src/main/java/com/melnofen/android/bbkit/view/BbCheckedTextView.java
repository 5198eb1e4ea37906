/*
 * Lets a CheckedTextView take its typeface from a lazily created TypefaceHelper, which stores the
 * font family and style set from XML attributes or the setters. The helper is given a callback
 * that runs refreshTypeface, which passes the current typeface back through the overridden
 * setTypeface. That override then prefers the helper's typeface whenever the helper returns one.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextWithTypeface;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;

/**
 * Basic checked text view with {@link com.melnofen.android.BbKit.font.TypefaceHelper} and {@link BbTextWithTypeface}
 */
public class BbCheckedTextView extends CheckedTextView implements BbTextWithTypeface {

    /**
     * Stays null until getTypefaceHelper first runs, so read it through that method rather than
     * directly.
     */
    public TypefaceHelper typefaceHelper;

    public BbCheckedTextView(Context context) {

        super(context);
        initFromAttributes(null);
    }

    public BbCheckedTextView(Context context, AttributeSet attrs) {

        super(context, attrs);
        initFromAttributes(attrs);
    }

    public BbCheckedTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public final void initFromAttributes(AttributeSet attrs) {

        // With no attributes there is nothing to read, so the helper is not created here.
        if (attrs == null) {
            return;
        }

        final TypefaceHelper th = getTypefaceHelper();
        th.initFromAttributes(getContext(), attrs);
    }

    public final void refreshTypeface() {
        // A null current typeface is passed with style 0; the override below may replace both with
        // the helper's typeface.
        setTypeface(getTypeface(), getTypeface() == null ? 0 : getTypeface().getStyle());
    }

    @Override
    public FontFamily getFontFamily() {
        final TypefaceHelper th = getTypefaceHelper();
        return th.getFontFamily();
    }

    @Override
    public FontStyle getFontStyle() {
        final TypefaceHelper th = getTypefaceHelper();
        return th.getFontStyle();
    }

    public TypefaceHelper getTypefaceHelper() {
        // The getters and setters all go through this method, so the first call to any of them
        // creates the helper.
        if (this.typefaceHelper == null) {
            this.typefaceHelper = new TypefaceHelper(getContext(), new Runnable() {
                @Override
                public void run() {
                    refreshTypeface();
                }
            });
        }
        return this.typefaceHelper;
    }

    @Override
    public void setFontFamily(FontFamily fontFamily) {
        final TypefaceHelper th = getTypefaceHelper();
        th.setFontFamily(fontFamily);
    }

    @Override
    public void setFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle) {
        final TypefaceHelper th = getTypefaceHelper();
        th.setFontFamilyAndStyle(fontFamily, fontStyle);
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        final TypefaceHelper th = getTypefaceHelper();
        th.setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // In the layout editor the helper is skipped and the given typeface and style are applied
        // unchanged.
        if ( !isInEditMode() ) {
            final Typeface customTf = getTypefaceHelper().getTypeface();
            if (customTf != null) {
                // The style argument is dropped here, so the helper's typeface is applied as it
                // is.
                super.setTypeface(customTf);
                return;
            }
        }
        super.setTypeface(tf, style);
    }
}
