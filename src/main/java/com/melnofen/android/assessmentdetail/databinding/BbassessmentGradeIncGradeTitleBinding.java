/*
 * Wraps the bbassessment_grade_inc_grade_title layout; the binding holds only its root
 * LinearLayout and looks up no child views. inflate builds the view and optionally adds it to a
 * parent, then bind wraps it.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentdetail.R;

public final class BbassessmentGradeIncGradeTitleBinding implements ViewBinding {

    public final LinearLayout root;

    public BbassessmentGradeIncGradeTitleBinding(@NonNull LinearLayout linearLayout) {
        this.root = linearLayout;
    }

    @NonNull
    public static BbassessmentGradeIncGradeTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentGradeIncGradeTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, is returned; when
        // attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_grade_inc_grade_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentGradeIncGradeTitleBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the view is not a LinearLayout; a null view
            // ends in the exception below instead.
            return new BbassessmentGradeIncGradeTitleBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
