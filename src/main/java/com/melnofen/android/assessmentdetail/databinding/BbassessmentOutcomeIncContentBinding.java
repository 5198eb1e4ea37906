/*
 * Wraps the bbassessment_outcome_inc_content layout, exposing its root LinearLayout, the
 * goal_container LinearLayout and four BbKitTextViews. Both inflate overloads create the view,
 * optionally add it to a parent, and defer to bind. bind looks up the five children one after
 * another in a fixed order and builds the binding only when all of them are found, so a binding
 * made by bind holds no null view. The first missing ID stops the search and ends in an exception
 * naming it.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentOutcomeIncContentBinding implements ViewBinding {

    /**
     * Looked up first by bind, so a layout lacking it fails before any text view is searched.
     */
    @NonNull
    public final LinearLayout goalContainer;

    @NonNull
    public final BbKitTextView goalDefinition;

    @NonNull
    public final BbKitTextView goalSetAndCategory;

    @NonNull
    public final BbKitTextView goalSetAndCategoryTitle;

    @NonNull
    public final BbKitTextView goalTitle;

    public final LinearLayout root;

    /**
     * The public constructor stores the given views as they are; bind is the path that checks that
     * they exist.
     */
    public BbassessmentOutcomeIncContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goalContainer, @NonNull BbKitTextView goalDefinition, @NonNull BbKitTextView goalSetAndCategory, @NonNull BbKitTextView goalSetAndCategoryTitle, @NonNull BbKitTextView goalTitle) {
        this.root = rootView;
        this.goalContainer = goalContainer;
        this.goalDefinition = goalDefinition;
        this.goalSetAndCategory = goalSetAndCategory;
        this.goalSetAndCategoryTitle = goalSetAndCategoryTitle;
        this.goalTitle = goalTitle;
    }

    @NonNull
    public static BbassessmentOutcomeIncContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentOutcomeIncContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root; a true
        // attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_outcome_inc_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentOutcomeIncContentBinding bind(@NonNull View view) {
        // id is set to each view's ID just before that view is looked up. If goal_definition is
        // absent, the exception names goal_definition and the three later views are never
        // searched.
        int id = R.id.goal_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.goal_container);
        if (linearLayout != null) {
            id = R.id.goal_definition;
            BbKitTextView bbKitTextView = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.goal_definition);
            if (bbKitTextView != null) {
                id = R.id.goal_set_and_category;
                BbKitTextView bbKitTextView2 = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.goal_set_and_category);
                if (bbKitTextView2 != null) {
                    id = R.id.goal_set_and_category_title;
                    BbKitTextView bbKitTextView3 = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.goal_set_and_category_title);
                    if (bbKitTextView3 != null) {
                        id = R.id.goal_title;
                        BbKitTextView bbKitTextView4 = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.goal_title);
                        if (bbKitTextView4 != null) {
                            // Only this innermost branch, where all five lookups are non-null,
                            // returns; the root is cast to LinearLayout here and throws
                            // ClassCastException if it is another type.
                            return new BbassessmentOutcomeIncContentBinding((LinearLayout) view, linearLayout, bbKitTextView, bbKitTextView2, bbKitTextView3, bbKitTextView4);
                        }
                    }
                }
            }
        }
        // Reached only from a failed lookup, when id holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, which bind sets to the inflated view itself.
        return this.root;
    }
}
