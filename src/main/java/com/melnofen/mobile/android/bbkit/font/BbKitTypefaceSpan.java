/*
 * A text span that renders with a family/style typeface held by a lazily created
 * BbKitTypefaceHelper. It passes a null family name to TypefaceSpan. The helper is built on first
 * use with the context field as it is at that moment and with no change listener. Drawing and
 * measuring both apply the resolved typeface, and they fall back to TypefaceSpan behaviour when
 * none can be created. Parceling appends the two enum names after the superclass data and reads
 * them back in the same order.
 */
package com.melnofen.mobile.android.bbkit.font;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ParcelableModelCreator;

public class BbKitTypefaceSpan extends TypefaceSpan implements BbKitTypefaceInfo {

    public static final Parcelable.Creator<BbKitTypefaceSpan> CREATOR = new ParcelableModelCreator(18);

    public Context context;
    public BbKitTypefaceHelper typefaceHelper;

    public BbKitTypefaceSpan(String family) {
        super(family);
    }

    public BbKitTypefaceSpan(@NonNull Context context, BbKitFontFamily fontFamily,
            BbKitFontStyle fontStyle) {
        // The cast selects the String constructor of TypefaceSpan.
        super((String) null);

        // This must come before setTypeface, because setTypeface creates the helper, and the
        // helper keeps the context it was given.
        this.context = context;

        this.setTypeface(fontFamily, fontStyle);
    }

    /**
     * The context field is never assigned on this path, so the helper created by setTypeface below
     * holds a null context from then on.
     */
    public BbKitTypefaceSpan(Parcel in) {
        super(in);

        final String familyName = in.readString();
        final String styleName = in.readString();
        // "null" matches what writeToParcel produces for a missing value. Any other name goes to
        // valueOf, which throws IllegalArgumentException if no constant has that name.
        final BbKitFontFamily fontFamily =
                "null".equals(familyName) ? null : BbKitFontFamily.valueOf(familyName);
        final BbKitFontStyle fontStyle =
                "null".equals(styleName) ? null : BbKitFontStyle.valueOf(styleName);
        this.setTypeface(fontFamily, fontStyle);
    }

    @Override
    @Nullable
    public BbKitFontFamily getFontFamily() {
        return getTypefaceHelper().getFontFamily();
    }

    @Override
    @Nullable
    public BbKitFontStyle getFontStyle() {
        return getTypefaceHelper().getFontStyle();
    }

    @Override
    @Nullable
    public Typeface getTypeface() {
        return getTypefaceHelper().getTypeface();
    }

    /**
     * The helper is created once, and later changes to the context field do not reach it.
     */
    public BbKitTypefaceHelper getTypefaceHelper() {
        if (typefaceHelper == null) {
            typefaceHelper = new BbKitTypefaceHelper(this.context, null);
        }

        return typefaceHelper;
    }

    @Override
    public void setFontFamily(BbKitFontFamily fontFamily) {
        getTypefaceHelper().setFontFamily(fontFamily);
    }

    @Override
    public void setFontStyle(BbKitFontStyle fontStyle) {
        getTypefaceHelper().setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(BbKitFontFamily fontFamily, BbKitFontStyle fontStyle) {
        getTypefaceHelper().setTypeface(fontFamily, fontStyle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // getTypeface builds a new Typeface on each draw and measure pass.
        Typeface typeface = getTypeface();
        if (typeface != null) {
            applyTypefaceStyle(ds, typeface);
        } else {
            super.updateDrawState(ds);
        }
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Typeface typeface = getTypeface();
        if (typeface != null) {
            applyTypefaceStyle(paint, typeface);
        } else {
            super.updateMeasureState(paint);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // String.valueOf writes "null" for a missing family or style, which the Parcel constructor
        // checks for before calling valueOf.
        dest.writeString(String.valueOf(getFontFamily()));
        dest.writeString(String.valueOf(getFontStyle()));
    }

    /**
     * mask keeps the style bits that the paint's current typeface has but the new one lacks, and
     * those bits are faked. Example: old BOLD_ITALIC (3), new BOLD (1) gives 3 & ~1 = 2, so only
     * the italic skew is applied.
     */
    public static void applyTypefaceStyle(TextPaint paint, Typeface typeface) {
        Typeface oldStyle = paint.getTypeface();
        int oldStyleValue = (oldStyle == null) ? 0 : oldStyle.getStyle();
        int mask = oldStyleValue & ~typeface.getStyle();

        if ((mask & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((mask & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // The typeface is set last because the mask above reads the paint's previous typeface.
        paint.setTypeface(typeface);
    }

}
