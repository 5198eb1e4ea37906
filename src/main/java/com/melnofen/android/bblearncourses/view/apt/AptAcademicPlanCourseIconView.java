package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The course "book" icon of the academic plan screens: the course abbreviation written on one
 * centred line, cut with an ellipsis when it does not fit.
 */
public class AptAcademicPlanCourseIconView extends AppCompatTextView {

    public AptAcademicPlanCourseIconView(Context context) {
        this(context, null);
    }

    public AptAcademicPlanCourseIconView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AptAcademicPlanCourseIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
