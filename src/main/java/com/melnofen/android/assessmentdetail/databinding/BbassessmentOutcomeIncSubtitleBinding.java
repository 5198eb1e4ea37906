/*
 * Wraps the bbassessment_outcome_inc_subtitle layout, whose top view is itself a BbKitTextView, so
 * no child lookup is done. inflate creates the view, optionally adds it to a parent, and bind
 * wraps it.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentOutcomeIncSubtitleBinding implements ViewBinding {

    /**
     * When built by bind, root and subtitle refer to the same BbKitTextView.
     */
    public final BbKitTextView root;

    @NonNull
    public final BbKitTextView subtitle;

    public BbassessmentOutcomeIncSubtitleBinding(@NonNull BbKitTextView rootView, @NonNull BbKitTextView subtitle) {
        this.root = rootView;
        this.subtitle = subtitle;
    }

    @NonNull
    public static BbassessmentOutcomeIncSubtitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbassessmentOutcomeIncSubtitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching so the text view itself is returned; a true attachToParent
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.bbassessment_outcome_inc_subtitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BbassessmentOutcomeIncSubtitleBinding bind(@NonNull View view) {
        if (view != null) {
            BbKitTextView bbKitTextView = (BbKitTextView) view;
            // The one view is passed as both root and subtitle; the cast throws ClassCastException
            // for any other view type.
            return new BbassessmentOutcomeIncSubtitleBinding(bbKitTextView, bbKitTextView);
        }
        throw new NullPointerException("rootView");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public BbKitTextView getRoot() {
        return this.root;
    }
}
