/*
 * Wraps the bbassessment_grade layout so callers reach its offline bar, grade list and root
 * without repeated ID lookups. Both inflate overloads end in bind: the short one passes no parent,
 * while the long one inflates against an optional parent and adds the view to it when asked. bind
 * is the only place views are located, and it throws before any binding exists if either required
 * child is missing.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;

public final class BbassessmentGradeBinding implements ViewBinding {

    @NonNull
    public final FrameLayout activityComponentOfflineBarFl;

    @NonNull
    public final RelativeLayout assessmentGradeRoot;

    @NonNull
    public final RecyclerView gradeList;

    /**
     * Holds the same RelativeLayout as assessmentGradeRoot, because bind passes the root view for
     * both, and getRoot returns it.
     */
    public final RelativeLayout root;

    public BbassessmentGradeBinding(RelativeLayout rootView, FrameLayout activityComponentOfflineBarFl, RelativeLayout assessmentGradeRoot, RecyclerView gradeList) {
        this.root = rootView;
        this.activityComponentOfflineBarFl = activityComponentOfflineBarFl;
        this.assessmentGradeRoot = assessmentGradeRoot;
        this.gradeList = gradeList;
    }

    @NonNull
    public static BbassessmentGradeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentGradeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach, since with attach set it would return the parent
        // instead of the new layout root that bind needs.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_grade, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentGradeBinding bind(@NonNull View view) {
        // id holds the ID to report if a lookup fails. It starts as the offline bar and moves to
        // grade_list only once the bar has been found.
        int id = R.id.activity_component_offline_bar_fl;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.activity_component_offline_bar_fl);
        if (frameLayout != null) {
            // The root is cast only after the offline bar is found; a root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.grade_list);
            if (recyclerView != null) {
                return new BbassessmentGradeBinding(relativeLayout, frameLayout, relativeLayout, recyclerView);
            }
            id = R.id.grade_list;
        }
        // getResourceName turns the int ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
