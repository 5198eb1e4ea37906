/*
 * EditText whose typeface comes from a lazily created TypefaceHelper. XML attributes seed the
 * helper's font family and style, and the helper's callback reapplies the typeface through the
 * overridden setTypeface. That override prefers the helper's typeface outside the layout editor. A
 * pre-IME key listener can observe keys, while the superclass still decides the result.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextWithTypeface;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;

public class BbEditText extends EditText implements BbTextWithTypeface {

    public OnKeyPreImeListener keyPreImeListener;
    /**
     * Created on demand by getTypefaceHelper. Because the field has no initializer, a helper
     * created while the superclass constructor runs is not reset afterwards.
     */
    public TypefaceHelper typefaceHelper;
    protected Context mContext;

    public BbEditText(Context context) {
        super(context);
        this.mContext = context;
        applyTypefaceAttributes(null);
    }

    public BbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        applyTypefaceAttributes(attrs);
    }

    public BbEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        applyTypefaceAttributes(attrs);
    }

    public static void refreshTypeface(BbEditText bbEditText) {
        bbEditText.reapplyTypeface();
    }

    /**
     * With no attributes, as for a view built in code, nothing is read from XML and no helper is
     * created here.
     */
    private void applyTypefaceAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        getTypefaceHelper().initFromAttributes(mContext, attrs);
    }

    private void reapplyTypeface() {
        // Routes through the override below, so the helper's current typeface replaces the one in
        // use; a null typeface falls back to NORMAL style.
        setTypeface(getTypeface(), getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
    }

    @Override
    public FontFamily getFontFamily() {
        return getTypefaceHelper().getFontFamily();
    }

    @Override
    public FontStyle getFontStyle() {
        return getTypefaceHelper().getFontStyle();
    }

    public OnKeyPreImeListener getKeyPreImeListener() {
        return keyPreImeListener;
    }

    public TypefaceHelper getTypefaceHelper() {
        if (typefaceHelper == null) {
            // Uses getContext() rather than mContext, which is still null if the superclass
            // constructor calls setTypeface.
            typefaceHelper = new TypefaceHelper(getContext(), new Runnable() {

                @Override
                public void run() {
                    BbEditText.refreshTypeface(BbEditText.this);
                }
            });
        }
        return typefaceHelper;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyPreImeListener != null) {
            // The listener's return value is ignored; the superclass result is what gets returned.
            keyPreImeListener.onKeyPreIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setFontFamily(FontFamily fontFamily) {
        getTypefaceHelper().setFontFamily(fontFamily);
    }

    @Override
    public void setFontFamilyAndStyle(FontFamily family, FontStyle style) {
        getTypefaceHelper().setFontFamilyAndStyle(family, style);
    }

    @Override
    public void setFontStyle(FontStyle fontStyle) {
        getTypefaceHelper().setFontStyle(fontStyle);
    }

    public void setKeyPreImeListener(OnKeyPreImeListener listener) {
        keyPreImeListener = listener;
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // In the layout editor, or when the helper has no typeface, the requested typeface and
        // style apply unchanged. Otherwise the helper's typeface wins and the style argument is
        // dropped.
        if (!isInEditMode()) {
            Typeface typeface = getTypefaceHelper().getTypeface();
            if (typeface != null) {
                super.setTypeface(typeface);
                return;
            }
        }
        super.setTypeface(tf, style);
    }

    public interface OnKeyPreImeListener {
        boolean onKeyPreIme(int keyCode, KeyEvent event);
    }

}
