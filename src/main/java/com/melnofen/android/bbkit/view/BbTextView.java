/*
 * Text view that routes font family and style through a TypefaceHelper created on first use. It
 * ellipsizes at the end whenever no ellipsize mode has been set. Constructors that receive
 * attributes let the helper read them, except in the layout editor. All font getters and setters
 * delegate to that same helper. setTypeface prefers the helper's typeface over the one passed in.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;

import unnamed.ChoiceAnimationRunnable;

public class BbTextView extends AppCompatTextView implements BbTextWithTypeface {
    protected Context mContext;
    public static final int DEFAULT_FLAG = 0;


    public BbTextView(Context context) {
        super(context);
        mContext = context;

        boolean inEdit = isInEditMode();

        if (getEllipsize() == null) {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public BbTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Attribute parsing is skipped in the layout editor and when no attributes are given; the
        // helper is created here by its first access.
        if(!isInEditMode() && attrs != null){
            getTypefaceHelper().initFromAttributes(mContext, attrs);
        }

        // Only a null mode is replaced, so an ellipsize already set by the superclass constructor
        // from attributes or style is kept.
        if (getEllipsize() == null) {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public BbTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        if(!isInEditMode() && attrs != null){
            getTypefaceHelper().initFromAttributes(mContext, attrs);
        }

        if (getEllipsize() == null) {
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * @see com.melnofen.android.bbkit.view.BbTextWithTypeface#getFontFamily()
     */
    @Override
    public FontFamily getFontFamily() {
        return getTypefaceHelper().getFontFamily();
    }

    /**
     * @see com.melnofen.android.bbkit.view.BbTextWithTypeface#getFontStyle()
     */
    @Override
    public FontStyle getFontStyle() {
        return getTypefaceHelper().getFontStyle();
    }
    /**
     * Stays null until getTypefaceHelper first runs; every font method goes through that getter
     * rather than reading this field.
     */
    public TypefaceHelper typefaceHelper;

    /**
     * Because creation is lazy, any method, including setTypeface, can run before a constructor
     * body finishes and still get a helper built from getContext().
     */
    public TypefaceHelper getTypefaceHelper() {
        if(typefaceHelper==null){
            typefaceHelper  = new TypefaceHelper(getContext(), new ChoiceAnimationRunnable(23, this));
        }
        return typefaceHelper;
    }

    /**
     * @see com.melnofen.android.bbkit.view.BbTextWithTypeface#setFontFamily(com.melnofen.android.bbkit.font.FontFamily)
     */
    @Override
    public void setFontFamily(FontFamily fontFamily) {
        getTypefaceHelper().setFontFamily(fontFamily);
    }

    /**
     * @see com.melnofen.android.bbkit.view.BbTextWithTypeface#setFontFamilyAndStyle(FontFamily, FontStyle)
     */
    @Override
    public void setFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle) {
        getTypefaceHelper().setFontFamilyAndStyle(fontFamily, fontStyle);
    }

    /**
     * @see com.melnofen.android.bbkit.view.BbTextWithTypeface#setFontStyle(com.melnofen.android.bbkit.font.FontStyle)
     */
    @Override
    public void setFontStyle(FontStyle fontStyle) {
        getTypefaceHelper().setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        // In edit mode the helper is never consulted, so the editor renders the typeface and style
        // passed in.
        if(!isInEditMode()){
            Typeface fontFamilyTypeface = getTypefaceHelper().getTypeface();
            // When the helper supplies a typeface it replaces the requested one and the style
            // argument is dropped, since the one-argument super call is used.
            if(fontFamilyTypeface != null){
                super.setTypeface(fontFamilyTypeface);
            } else {
                super.setTypeface(typeface, style);
            }
        } else {
            super.setTypeface(typeface, style);
        }
    }
}
