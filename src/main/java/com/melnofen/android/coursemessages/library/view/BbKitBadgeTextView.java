package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.melnofen.android.coursemessages.library.R;

/**
 * Count badge of a message tab: the kit's badge, blue unless the layout gives it a background.
 */
public class BbKitBadgeTextView extends com.melnofen.mobile.android.bbkit.view.BbKitBadgeTextView {

    public BbKitBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BBKitBadgeTextView);
        badgeColor = a.getColor(R.styleable.BBKitBadgeTextView_android_background, getResources().getColor(R.color.badge_blue));
        a.recycle();
    }
}
