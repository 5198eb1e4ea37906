/*
 * Wraps the additional-info row layout so callers reach its container view and its extra-text view
 * through typed fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves each child by id, casts the root to LinearLayout and
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.melnofen.android.bbcoursediscussion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseDiscussionCustomAdditionalInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View llCustomAdditionalContainer;

    @NonNull
    public final BbKitTextView tvExtraTextInfo;

    public CourseDiscussionCustomAdditionalInfoLayoutBinding(@NonNull View llCustomAdditionalContainer,
            @NonNull LinearLayout rootView, @NonNull BbKitTextView tvExtraTextInfo) {
        this.rootView = rootView;
        this.llCustomAdditionalContainer = llCustomAdditionalContainer;
        this.tvExtraTextInfo = tvExtraTextInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDiscussionCustomAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDiscussionCustomAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // the parent but still return the row root. Attaching is done separately by addView, so a
        // non-null parent is needed whenever attachToParent is true.
        View root = inflater.inflate(R.layout.course_discussion_custom_additional_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDiscussionCustomAdditionalInfoLayoutBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // A break leaves this block with id still holding the id just tried, skipping the return
        // and reaching the throw. For example, if the container is found but the text view is not,
        // id equals R.id.tv_extra_text_info.
        missingId: {
            id = R.id.ll_custom_additional_container;
            View llCustomAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCustomAdditionalContainer == null) {
                break missingId;
            }

            id = R.id.tv_extra_text_info;
            BbKitTextView tvExtraTextInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTextInfo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new CourseDiscussionCustomAdditionalInfoLayoutBinding(llCustomAdditionalContainer,
                    (LinearLayout) rootView, tvExtraTextInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
