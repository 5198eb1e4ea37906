/*
 * Tinted image view that shows a different image in right-to-left layouts. The image comes either
 * from the src_if_rtl attribute at inflation or from the two-resource setImageResource overload.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.util.RtlUtil;
import com.melnofen.android.bbstudentshared.R;

public class BbRtlTintImageView extends BbTintImageView {
    /**
     * This constructor reads no attributes, so an RTL image for a view built in code has to be set
     * with setImageResource(ltr, rtl).
     */
    public BbRtlTintImageView(Context context) {
        super(context);
    }

    public BbRtlTintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRtlSource(attrs);
    }

    public BbRtlTintImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRtlSource(attrs);
    }

    private void applyRtlSource(AttributeSet attrs) {
        // Direction is checked only at construction; a later change of direction does not reload
        // the image.
        if (RtlUtil.isRtl()) {
            final int srcResId = R.styleable.BbRtlTintImageView_src_if_rtl;
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BbRtlTintImageView);
            Drawable drawable = a.getDrawable(srcResId);
            // The array is recycled once the drawable is read. If the attribute is missing the
            // drawable is null, and the image from the base attributes stays.
            a.recycle();
            if (drawable != null) {
                setImageDrawable(drawable);
            }
        }
    }

    public void setImageResource(int ltrResId, int rtlResId) {
        if (RtlUtil.isRtl()) {
            // Direction is read on every call, so calling this again after a change of direction
            // picks the matching resource.
            setImageResource(rtlResId);
        } else {
            setImageResource(ltrResId);
        }
    }
}
