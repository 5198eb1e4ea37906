/*
 * Binds a rubric level row: a RelativeLayout root with a grade view, a title container, and title
 * and subtitle texts. inflate creates the row from its layout, optionally adds it to a parent, and
 * hands it to bind; bind can also take an existing row view. bind resolves the four child ids in
 * order (grade, subtitle, title, title container) and only then casts the root, so a missing id is
 * reported before a wrong root type. bbkitRubricListLevel and root are the same view.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingRubricItemGradeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingRubricListItemLevelIncludeBinding implements ViewBinding {

    @NonNull
    public final AssessmentGradingRubricItemGradeView bbkitRubricListItemGrade;

    @NonNull
    public final BbKitTextView bbkitRubricListItemSubtitle;

    @NonNull
    public final BbKitTextView bbkitRubricListItemTitle;

    @NonNull
    public final LinearLayout bbkitRubricListItemTitleContainer;

    @NonNull
    public final RelativeLayout bbkitRubricListLevel;

    @NonNull
    public final RelativeLayout root;

    public AssessmentGradingRubricListItemLevelIncludeBinding(@NonNull RelativeLayout root,
            @NonNull AssessmentGradingRubricItemGradeView bbkitRubricListItemGrade,
            @NonNull BbKitTextView bbkitRubricListItemSubtitle,
            @NonNull BbKitTextView bbkitRubricListItemTitle,
            @NonNull LinearLayout bbkitRubricListItemTitleContainer,
            @NonNull RelativeLayout bbkitRubricListLevel) {
        this.root = root;
        this.bbkitRubricListItemGrade = bbkitRubricListItemGrade;
        this.bbkitRubricListItemSubtitle = bbkitRubricListItemSubtitle;
        this.bbkitRubricListItemTitle = bbkitRubricListItemTitle;
        this.bbkitRubricListItemTitleContainer = bbkitRubricListItemTitleContainer;
        this.bbkitRubricListLevel = bbkitRubricListLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingRubricListItemLevelIncludeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Yields a row with no parent; the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingRubricListItemLevelIncludeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true the row is
        // added once by addView, and bind runs in both cases.
        View root = inflater.inflate(R.layout.assessment_grading_rubric_list_item_level_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingRubricListItemLevelIncludeBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        missingId:
        {
            // Each failed lookup breaks out with id still set to that lookup, so the first missing
            // id in this order wins; for example, with both the title and the container absent,
            // the message names bbkit_rubric_list_item_title.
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

            id = R.id.bbkit_rubric_list_item_title_container;
            LinearLayout bbkitRubricListItemTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (bbkitRubricListItemTitleContainer == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view error.
            RelativeLayout bbkitRubricListLevel = (RelativeLayout) rootView;

            return new AssessmentGradingRubricListItemLevelIncludeBinding((RelativeLayout) rootView, bbkitRubricListItemGrade, bbkitRubricListItemSubtitle, bbkitRubricListItemTitle, bbkitRubricListItemTitleContainer, bbkitRubricListLevel);
        }
        // getResourceName gives the id in its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
