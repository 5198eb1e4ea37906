package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;

/**
 * A view to indicate grade, include a grade pill, an optional title, and an optional subtitle, within grade pill being customized
 * Attributes:
 *     bbkitGradePill_margin_top  Control the grade pill top margin
 *     bbkitSubtitle_margin_bottom   Control the sub title bottom margin
 */
public class BbKitGradeHeader extends LinearLayout {

    /**
     * Vertical header with a grade pill, title and subtitle; margins come from XML attributes.
     */
    public BbKitGradePillView gradePillView;
    public BbKitTextView titleView;
    public BbKitTextView subtitleView;

    public BbKitGradeHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public BbKitGradeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BbKitGradeHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void setGrade(Grade grade) {
        // Delegates to the overload below so the long-text font reduction also applies here.
        setGrade(grade, 0);
    }

    public void setGrade(Grade grade, int decimalShift) {
        gradePillView.setGrade(grade, decimalShift);
        // A shorter grade set later gets back the font size the pill had before the reduction.
        if (gradePillView.length() > 18) {
            if (defaultGradeTextSize == 0) {
                defaultGradeTextSize = gradePillView.getTextSize();
            }
            // Long grade text gets a smaller font
            gradePillView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.bbkit_font_size_medium));
        } else if (defaultGradeTextSize != 0) {
            gradePillView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultGradeTextSize);
            defaultGradeTextSize = 0;
        }
    }

    public final void initView(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bbkit_list_item_background_selector);

        // Attached to this view, so the children below exist and carry MarginLayoutParams.
        LayoutInflater.from(context).inflate(R.layout.bbkit_grade_header, this, true);

        gradePillView = (BbKitGradePillView) findViewById(R.id.bbkit_grade_header_grade);
        titleView = (BbKitTextView) findViewById(R.id.bbkit_grade_header_title);
        subtitleView = (BbKitTextView) findViewById(R.id.bbkit_grade_header_subtitle);
        gradePillView.setAppearance(R.style.BbKit_GradePillViewStyle_Large);
        gradePillView.setClickable(false);
        // attrs is null from the one-argument constructor; both margins then fall back to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbKitGradeHeader);
        try {
            gradePillTopMargin = a.getDimensionPixelSize(R.styleable.BbKitGradeHeader_bbkitGradePill_margin_top,
                    DEFAULT_GRADE_PILL_TOP_MARGIN);
            subtitleBottomMargin = a.getDimensionPixelSize(R.styleable.BbKitGradeHeader_bbkitSubtitle_margin_bottom,
                    DEFAULT_SUBTITLE_BOTTOM_MARGIN);
            setGradePillTopMargin(gradePillTopMargin);
            setSubtitleBottomMargin(subtitleBottomMargin);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle();
        }
    }

    public int gradePillTopMargin;
    public int subtitleBottomMargin;
    // The pill's font size before a long grade reduced it; 0 while it is not reduced.
    private float defaultGradeTextSize;

    public BbKitGradePillView getGradePillView() {
        return gradePillView;
    }

    public void setGradePillTopMargin(int newPillTopMargin) {
        MarginLayoutParams lp = (MarginLayoutParams) gradePillView.getLayoutParams();
        // Without layout params the margin is not applied.
        if (lp != null) {
            lp.topMargin = newPillTopMargin;
            gradePillView.setLayoutParams(lp);
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setSubtitleBottomMargin(int newSubtitleBottomMargin) {
        MarginLayoutParams lp = (MarginLayoutParams) subtitleView.getLayoutParams();
        if (lp != null) {
            lp.bottomMargin = newSubtitleBottomMargin;
            subtitleView.setLayoutParams(lp);
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    private static final int DEFAULT_GRADE_PILL_TOP_MARGIN = 0;
    private static final int DEFAULT_SUBTITLE_BOTTOM_MARGIN = 0;
}
