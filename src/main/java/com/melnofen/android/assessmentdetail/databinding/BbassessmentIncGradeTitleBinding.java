/*
 * Wraps the bbassessment_inc_grade_title layout, exposing its root LinearLayout and the
 * BbKitGradeHeader found under grade_pill_header. Both inflate overloads create the view,
 * optionally add it to a parent and pass it to bind. bind is the only step that finds the header,
 * and it fails if the header is absent.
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
import com.melnofen.mobile.android.bbkit.view.BbKitGradeHeader;

public final class BbassessmentIncGradeTitleBinding implements ViewBinding {

    @NonNull
    public final BbKitGradeHeader gradePillHeader;

    public final LinearLayout root;

    public BbassessmentIncGradeTitleBinding(@NonNull LinearLayout linearLayout, @NonNull BbKitGradeHeader bbKitGradeHeader) {
        this.root = linearLayout;
        this.gradePillHeader = bbKitGradeHeader;
    }

    @NonNull
    public static BbassessmentIncGradeTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentIncGradeTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation, so the result is the layout root rather than the
        // parent; a true attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_inc_grade_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentIncGradeTitleBinding bind(@NonNull View view) {
        BbKitGradeHeader bbKitGradeHeader = (BbKitGradeHeader) ViewBindings.findChildViewById(view, R.id.grade_pill_header);
        if (bbKitGradeHeader != null) {
            // The root is cast only after the header lookup succeeds; a root that is not a
            // LinearLayout throws ClassCastException.
            return new BbassessmentIncGradeTitleBinding((LinearLayout) view, bbKitGradeHeader);
        }
        int id = R.id.grade_pill_header;
        // The message shows the full resource name of grade_pill_header instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
