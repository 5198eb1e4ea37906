/*
 * Binds a grade cell whose layout has no root view of its own: inflate adds the layout's views
 * straight into a given parent, and bind then finds the rotatable tinted image and the grade text
 * under that parent. The parent becomes the binding's root, so the fields point at views inside
 * the caller's container. bind checks the two ids in a fixed order and throws on the first one
 * that is missing.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AssessmentGradingRubricItemGradeBinding implements ViewBinding {

    /**
     * The view passed to bind; after inflate this is the caller's parent, not a view created from
     * the layout.
     */
    public final View root;

    @NonNull
    public final BbKitTintImageView gradablePillViewRotate;

    @NonNull
    public final BbKitTextView rubricListItemGrade;

    public AssessmentGradingRubricItemGradeBinding(
            @NonNull View root,
            @NonNull BbKitTintImageView gradablePillViewRotate,
            @NonNull BbKitTextView rubricListItemGrade) {
        this.root = root;
        this.gradablePillViewRotate = gradablePillViewRotate;
        this.rubricListItemGrade = rubricListItemGrade;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricItemGradeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because the two-argument inflate attaches the layout to it and bind
        // then reads its children; without a parent there would be nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.assessment_grading_rubric_item_grade, parent);
        return bind(parent);
    }

    @NonNull
    public static AssessmentGradingRubricItemGradeBinding bind(@NonNull View root) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        missingId:
        {
            id = R.id.gradable_pill_view_rotate;
            BbKitTintImageView gradablePillViewRotate = ViewBindings.findChildViewById(root, id);
            if (gradablePillViewRotate == null) {
                break missingId;
            }

            id = R.id.rubric_list_item_grade;
            BbKitTextView rubricListItemGrade = ViewBindings.findChildViewById(root, id);
            if (rubricListItemGrade == null) {
                break missingId;
            }

            return new AssessmentGradingRubricItemGradeBinding(root, gradablePillViewRotate,
                    rubricListItemGrade);
        }
        // Runs only after a break, with id holding the lookup that failed; getResourceName turns
        // it into a package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
