/*
 * Binds a FrameLayout that hosts the rubric view, exposing both. inflate creates the layout,
 * optionally adds it to a parent, then calls bind. bind looks up rubric_view under the root and
 * casts the root to FrameLayout, throwing if the id is absent or the root is another type.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricView;

public final class AssessmentGradingRubricViewLayoutBinding implements ViewBinding {

    @NonNull
    public final AssessmentGradingRubricView rubricView;

    @NonNull
    public final FrameLayout root;

    public AssessmentGradingRubricViewLayoutBinding(@NonNull FrameLayout root,
            @NonNull AssessmentGradingRubricView rubricView) {
        this.root = root;
        this.rubricView = rubricView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Returns an unattached layout; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingRubricViewLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only shapes the layout params; addView below performs
        // the single attach when it is requested.
        View root = inflater.inflate(R.layout.assessment_grading_rubric_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingRubricViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        missingId:
        {
            id = R.id.rubric_view;
            // A null result means rubric_view is not under the root; the break leaves id set so
            // the error names it.
            AssessmentGradingRubricView rubricView = ViewBindings.findChildViewById(rootView, id);
            if (rubricView == null) {
                break missingId;
            }

            // The cast runs only after the lookup, so a missing rubric_view is reported before a
            // wrong root type.
            return new AssessmentGradingRubricViewLayoutBinding((FrameLayout) rootView, rubricView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
