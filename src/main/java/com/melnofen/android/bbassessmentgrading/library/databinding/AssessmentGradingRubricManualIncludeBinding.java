/*
 * Binds a manual-entry popup layout whose only bound view is its LinearLayout root; no child ids
 * are looked up, so bind cannot fail for a missing view. inflate builds the layout, optionally
 * attaches it to a parent, and passes it to bind.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbassessmentgrading.library.R;

public final class AssessmentGradingRubricManualIncludeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rubricPillPopupManual;

    @NonNull
    public final LinearLayout root;

    public AssessmentGradingRubricManualIncludeBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout rubricPillPopupManual) {
        this.root = root;
        this.rubricPillPopupManual = rubricPillPopupManual;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricManualIncludeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingRubricManualIncludeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.assessment_grading_rubric_manual_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingRubricManualIncludeBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the casts, since casting null succeeds, and
        // would yield a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself fills this field, so both references point to one view; a root of any
        // other type throws ClassCastException.
        LinearLayout rubricPillPopupManual = (LinearLayout) rootView;

        return new AssessmentGradingRubricManualIncludeBinding((LinearLayout) rootView, rubricPillPopupManual);
    }
}
