/*
 * Binds a list header content layout: a LinearLayout root holding one text view for the header
 * text. inflate builds the layout from its resource, optionally adds it to a parent, and binds it;
 * bind can also be called on a header that is already inflated. The lookup must find
 * assessment_grading_view_pager_list_header_text under the root, otherwise bind throws naming that
 * id.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingViewPagerListHeaderContentLayoutBinding implements ViewBinding {

    @NonNull
    public final BbKitTextView assessmentGradingViewPagerListHeaderText;

    @NonNull
    public final LinearLayout root;

    public AssessmentGradingViewPagerListHeaderContentLayoutBinding(@NonNull LinearLayout root,
            @NonNull BbKitTextView assessmentGradingViewPagerListHeaderText) {
        this.root = root;
        this.assessmentGradingViewPagerListHeaderText = assessmentGradingViewPagerListHeaderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssessmentGradingViewPagerListHeaderContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Produces a header with no parent; attaching getRoot() is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssessmentGradingViewPagerListHeaderContentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the attach happens once, through addView,
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.assessment_grading_view_pager_list_header_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssessmentGradingViewPagerListHeaderContentLayoutBinding bind(
            @NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        missingId:
        {
            id = R.id.assessment_grading_view_pager_list_header_text;
            BbKitTextView assessmentGradingViewPagerListHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (assessmentGradingViewPagerListHeaderText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // the text view was found.
            return new AssessmentGradingViewPagerListHeaderContentLayoutBinding((LinearLayout) rootView, assessmentGradingViewPagerListHeaderText);
        }
        // Reached only through the break, with id holding the header text id; getResourceName
        // turns it into a package:type/entry string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
