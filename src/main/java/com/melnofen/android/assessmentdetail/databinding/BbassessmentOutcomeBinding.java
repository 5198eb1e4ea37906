/*
 * Wraps the bbassessment_outcome layout, exposing its root LinearLayout and the RecyclerView with
 * ID outcome_list. inflate creates the view without attaching, optionally adds it to a parent,
 * then hands it to bind. bind locates the list and throws if it is missing, so a binding made by
 * bind never holds a null list.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;

public final class BbassessmentOutcomeBinding implements ViewBinding {

    @NonNull
    public final RecyclerView outcomeList;

    public final LinearLayout root;

    public BbassessmentOutcomeBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.outcomeList = recyclerView;
    }

    @NonNull
    public static BbassessmentOutcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the root view gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentOutcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true it must be non-null,
        // and the view is added to it before binding.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_outcome, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentOutcomeBinding bind(@NonNull View view) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.outcome_list);
        if (recyclerView != null) {
            // Casting the root throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new BbassessmentOutcomeBinding((LinearLayout) view, recyclerView);
        }
        int id = R.id.outcome_list;
        // The message carries the full resource name of outcome_list, resolved through the view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
