/*
 * Wraps a rubric list row whose root is a RelativeLayout holding a grade view and title and
 * subtitle texts. Callers either call inflate, which creates the row and then binds it, or call
 * bind on an existing row view. bind casts the root, then looks up the grade, subtitle and title
 * in that order. It either returns a binding holding all of them or throws naming the first
 * missing id. bbkitRubricListItem and root end up as the same RelativeLayout.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricItemGradeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingRubricListItemIncludeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout bbkitRubricListItem;

    @NonNull
    public final AssessmentGradingRubricItemGradeView bbkitRubricListItemGrade;

    @NonNull
    public final BbKitTextView bbkitRubricListItemSubtitle;

    @NonNull
    public final BbKitTextView bbkitRubricListItemTitle;

    @NonNull
    public final RelativeLayout root;

    public AssessmentGradingRubricListItemIncludeBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout bbkitRubricListItem,
            @NonNull AssessmentGradingRubricItemGradeView bbkitRubricListItemGrade,
            @NonNull BbKitTextView bbkitRubricListItemSubtitle,
            @NonNull BbKitTextView bbkitRubricListItemTitle) {
        this.root = root;
        this.bbkitRubricListItem = bbkitRubricListItem;
        this.bbkitRubricListItemGrade = bbkitRubricListItemGrade;
        this.bbkitRubricListItemSubtitle = bbkitRubricListItemSubtitle;
        this.bbkitRubricListItemTitle = bbkitRubricListItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricListItemIncludeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Creates a detached row; the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingRubricListItemIncludeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from it
        // while leaving the row unattached; attaching is done by addView below, so the row is
        // added at most once.
        View root = inflater.inflate(R.layout.assessment_grading_rubric_list_item_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingRubricListItemIncludeBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        missingId:
        {
            // The root itself fills this field, so a root that is not a RelativeLayout fails here
            // with a ClassCastException before any id lookup.
            RelativeLayout bbkitRubricListItem = (RelativeLayout) rootView;

            // Lookup order decides which id is reported: if the grade view is found but the
            // subtitle is missing, id is left at bbkit_rubric_list_item_subtitle and the message
            // names it, even if the title is missing too.
            id = R.id.bbkit_rubric_list_item_grade;
            AssessmentGradingRubricItemGradeView bbkitRubricListItemGrade = ViewBindings.findChildViewById(rootView, id);
            if (bbkitRubricListItemGrade == null) {
                break missingId;
            }

            id = R.id.bbkit_rubric_list_item_subtitle;
            BbKitTextView bbkitRubricListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (bbkitRubricListItemSubtitle == null) {
                break missingId;
            }

            id = R.id.bbkit_rubric_list_item_title;
            BbKitTextView bbkitRubricListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bbkitRubricListItemTitle == null) {
                break missingId;
            }

            return new AssessmentGradingRubricListItemIncludeBinding((RelativeLayout) rootView, bbkitRubricListItem, bbkitRubricListItemGrade, bbkitRubricListItemSubtitle, bbkitRubricListItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
