package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import unnamed.BadgeDrawable2;
import unnamed.BadgeOvalShape;

/**
 * Count badge of a message tab. A single digit sits in a circle (type 0), longer counts and type
 * 1 in a rounded rectangle; counts above 99 show "99+" and zero or less hides the badge.
 */
public class BbKitBadgeTextView extends BbKitTextView {
    public static final int TYPE_OVAL = 0;
    public static final int TYPE_ROUND_RECT = 1;

    public int shadowRadius;
    public int horizontalInset;
    public int verticalInset;
    public int badgeColor;
    public boolean hasShadow;
    public int type;

    public BbKitBadgeTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BbKitBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BbKitBadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        badgeColor = getResources().getColor(R.color.badge_blue);
        type = TYPE_OVAL;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BBKitBadgeTextView);
            badgeColor = a.getColor(R.styleable.BBKitBadgeTextView_android_background, badgeColor);
            hasShadow = a.getBoolean(R.styleable.BBKitBadgeTextView_bbkit_btv_shadow, false);
            type = a.getInt(R.styleable.BBKitBadgeTextView_bbkit_btv_type, TYPE_OVAL);
            a.recycle();
        }
        shadowRadius = hasShadow ? PixelUtil.getPXFromDIP(context, 2) : 0;
        horizontalInset = shadowRadius;
        verticalInset = shadowRadius;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText("");
            setVisibility(View.GONE);
            return;
        }
        setText(count > 99 ? "99+" : String.valueOf(count));
        setBackground(createBackground(count));
        setVisibility(View.VISIBLE);
    }

    public final Drawable createBackground(int count) {
        if (type == TYPE_OVAL && count <= 9) {
            int diameter = Math.max(PixelUtil.getPXFromDIP(getContext(), 18), (int) (getTextSize() * 1.5f));
            ShapeDrawable drawable = new ShapeDrawable(new BadgeOvalShape(this, shadowRadius, diameter));
            drawable.getPaint().setColor(badgeColor);
            drawable.getPaint().setAntiAlias(true);
            return drawable;
        }
        BadgeDrawable2 drawable = new BadgeDrawable2(this);
        drawable.paint.setColor(badgeColor);
        int padding = PixelUtil.getPXFromDIP(getContext(), 6);
        setPadding(padding + horizontalInset, getPaddingTop(), padding + horizontalInset, getPaddingBottom());
        return drawable;
    }
}
