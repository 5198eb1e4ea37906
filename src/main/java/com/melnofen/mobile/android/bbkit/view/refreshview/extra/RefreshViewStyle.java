/*
 * Reads a refresh header's layout style from its XML attributes and theme, and keeps STYLE_DEFAULT
 * when sr_style is not set.
 */
package com.melnofen.mobile.android.bbkit.view.refreshview.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melnofen.mobile.android.bbkit.R;

/**
 * The layout style of a refresh header, read from its sr_style attribute.
 */
public class RefreshViewStyle {

    public int mStyle = IRefreshView.STYLE_DEFAULT;

    public RefreshViewStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRefreshView, defStyleAttr, defStyleRes);
        try {
            mStyle = a.getInt(R.styleable.IRefreshView_sr_style, mStyle);
        } finally {
            // Recycling happens in finally, so the TypedArray is returned even when reading fails.
            a.recycle();
        }
    }
}
