/*
 * Binds a spacer layout that has no child views to look up, so the binding holds only its root.
 * inflate creates the spacer, optionally adds it to a parent, and returns it bound; bind accepts
 * any non-null view with no type cast.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbassessmentgrading.library.R;

public final class AssessmentGradingRubricPickerGapIncludeBinding implements ViewBinding {

    public final View root;

    public AssessmentGradingRubricPickerGapIncludeBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricPickerGapIncludeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingRubricPickerGapIncludeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the gap layout params from the parent,
        // while addView decides whether it joins the parent.
        View root = inflater.inflate(R.layout.assessment_grading_rubric_picker_gap_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingRubricPickerGapIncludeBinding bind(@NonNull View rootView) {
        // This null check is the only validation bind performs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AssessmentGradingRubricPickerGapIncludeBinding(rootView);
    }
}
