/*
 * Keeps a font family and style for a text view, both REGULAR until changed, and turns them into a
 * Typeface on demand through BbFontTypeFaceUtil. Every setter, and initFromAttributes when it has
 * attributes, writes the fields and then runs the optional change listener, so the owning view can
 * re-apply getTypeface. The static helpers parse XML attribute strings into the enums and fall
 * back to REGULAR on any failure.
 */
package com.melnofen.android.bbkit.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.bbkit.view.BbTextWithTypeface;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class TypefaceHelper implements BbTextWithTypeface {
    //region VARIABLES
    public final @NonNull Context context;
    public @NonNull FontFamily fontFamily = FontFamily.REGULAR;
    public @NonNull FontStyle fontStyle = FontStyle.REGULAR;
    /**
     * May be null, and every notifying path checks it before running it. It runs after each
     * assignment, even when the new value equals the old one.
     */
    public final @Nullable Runnable changeListener;
    //endregion

    //region CONSTRUCTORS
    public TypefaceHelper(@NonNull final Context context,
                          @Nullable final Runnable changeListener) {
        this.changeListener = changeListener;
        this.context = context;
    }
    //endregion

    //region INTERFACE METHODS
    @NonNull
    @Override
    public FontFamily getFontFamily() {
        return fontFamily;
    }

    @NonNull
    @Override
    public FontStyle getFontStyle() {
        return fontStyle;
    }

    @Nullable
    @Override
    public Typeface getTypeface() {
        // The typeface is resolved on each call rather than cached here. A null family or style,
        // which the setters do not reject, gives null instead of calling BbFontTypeFaceUtil, whose
        // switch would throw on a null family.
        return fontFamily != null && fontStyle != null ?
            BbFontTypeFaceUtil.getTypeFace(context, fontFamily, fontStyle) :
            null;
    }

    public void initFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // With null attrs neither field changes and the listener does not run.
        if (attrs != null) {
            // Attributes are resolved through the context argument rather than the stored field.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbTextView);
            final FontFamily fontFamily = getFontFamilyFromAttributes(typedArray);
            final FontStyle fontStyle = getFontStyleFromAttributes(typedArray);
            // The array is recycled only after both values are read, because a recycled TypedArray
            // must not be read again.
            typedArray.recycle();

            // Both fields are assigned before the single listener call, so the listener never sees
            // a new family paired with an old style.
            this.fontFamily = fontFamily;
            this.fontStyle = fontStyle;
            if(changeListener != null) {
                changeListener.run();
            }
        }
    }
    @Override
    public void setFontFamily(final FontFamily fontFamily) {
        this.fontFamily = fontFamily;
        if(changeListener != null) {
            changeListener.run();
        }
    }

    @Override
    public void setFontFamilyAndStyle(final FontFamily fontFamily, final FontStyle fontStyle) {
        // Both values are set before notifying, so the listener runs once instead of twice as with
        // separate setFontFamily and setFontStyle calls.
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
        if(changeListener != null) {
            changeListener.run();
        }
    }

    @Override
    public void setFontStyle(final FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        if(changeListener != null) {
            changeListener.run();
        }
    }
    //endregion

    //region NON-INTERFACE PUBLIC METHODS
    public static FontFamily getFontFamilyFromAttributes(@NonNull final TypedArray typedArray) {
        // Binds to the BbTextView font_family index; the overload below lets other styleables
        // supply their own index.
        return getFontFamilyFromAttributes(typedArray, R.styleable.BbTextView_font_family);
    }
    public static FontStyle getFontStyleFromAttributes(@NonNull final TypedArray typedArray) {
        return getFontStyleFromAttributes(typedArray, R.styleable.BbTextView_font_style);
    }

    public static FontFamily getFontFamilyFromAttributes(@NonNull final TypedArray typedArray, final int R_url_font_family) {
        @Nullable final String fontFamily = typedArray.getString(R_url_font_family);
        try {
            // valueOf is case-sensitive and needs the exact constant name: "NOTO_SERIF" gives
            // NOTO_SERIF. Lowercase "noto_serif", an unknown name (IllegalArgumentException) or a
            // missing attribute (null string, NullPointerException) all land in the catch and give
            // REGULAR.
            return FontFamily.valueOf(fontFamily);
        }  catch (Exception e) {
            Logr.warn("Font family " + fontFamily + "not found, using REGULAR");
            return FontFamily.REGULAR;
        }
    }

    public static FontStyle getFontStyleFromAttributes(@NonNull final TypedArray typedArray, final int R_url_font_style) {
        @Nullable final String fontStyle = typedArray.getString(R_url_font_style);
        try {
            // Follows the same rules as the family parse: only exact constant names such as
            // "BOLD_ITALIC" match, and anything else, including a missing attribute, yields
            // REGULAR after a warning.
            return FontStyle.valueOf(fontStyle);
        } catch(Exception e) {
            Logr.warn("Font style " + fontStyle + "not found, using REGULAR");
            return FontStyle.REGULAR;
        }
    }
    //endregion
}
