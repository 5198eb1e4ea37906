/*
 * Wraps the discussion list item layout, whose root is itself a CustomAdditionalInfoListItemView,
 * so bind performs no child lookups and only casts the root.
 */
package com.melnofen.android.bbcoursediscussion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoListItemView;

public final class CourseDiscussionListItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CustomAdditionalInfoListItemView rootView;

    /**
     * Refers to the same object as rootView, because bind stores the single cast root in both
     * fields.
     */
    @NonNull
    public final CustomAdditionalInfoListItemView listItemView;

    public CourseDiscussionListItemLayoutBinding(@NonNull CustomAdditionalInfoListItemView rootView,
            @NonNull CustomAdditionalInfoListItemView listItemView) {
        this.rootView = rootView;
        this.listItemView = listItemView;
    }

    @Override
    @NonNull
    public CustomAdditionalInfoListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDiscussionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDiscussionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params built from the parent.
        // addView then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.course_discussion_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDiscussionListItemLayoutBinding bind(@NonNull View rootView) {
        // The only checks here are this null test and the casts below. A root of any other type
        // fails with ClassCastException rather than the missing-view NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomAdditionalInfoListItemView listItemView = (CustomAdditionalInfoListItemView) rootView;

        return new CourseDiscussionListItemLayoutBinding((CustomAdditionalInfoListItemView) rootView,
                listItemView);
    }
}
