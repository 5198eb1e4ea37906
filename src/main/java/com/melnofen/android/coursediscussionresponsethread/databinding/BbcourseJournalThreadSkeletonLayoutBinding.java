package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;

/**
 * A view binding class for the skeleton layout in journal threads
 */
public final class BbcourseJournalThreadSkeletonLayoutBinding implements ViewBinding {
    // The root view of this layout
    public final LinearLayout root;

    // The linear layout containing the skeleton discussion primary description
    @NonNull
    public final LinearLayout skTvDiscussionPrimaryDesc;

    /**
     * This method will inflate its view without a parent
     *
     * @param inflater LayoutInflater
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static BbcourseJournalThreadSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * This method will inflate its view in the parent
     *
     * @param inflater LayoutInflater
     * @param parent {@code ViewGroup} who is the direct parent of View that gets inflated.
     * @param attachToParent Indicate whether the inflated View should be attached to {@code parent}
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static BbcourseJournalThreadSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not parent. The
        // parent only supplies LayoutParams.
        View view = inflater.inflate(R.layout.bbcourse_journal_thread_skeleton_layout, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Getter method to fetch the root view
     *
     * @return Root {@code LinearLayout} view
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Constructs the binding for the skeleton layout in journal threads
     */
    public BbcourseJournalThreadSkeletonLayoutBinding(LinearLayout root, LinearLayout skTvDiscussionPrimaryDesc) {
        this.root = root;
        this.skTvDiscussionPrimaryDesc = skTvDiscussionPrimaryDesc;
    }

    /**
     * This method will initiate the view binding object for the skeleton layout in journal threads
     *
     * @param rootView Root view of this layout
     * @return A newly instantiated view binding object
     */
    @NonNull
    public static BbcourseJournalThreadSkeletonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Only one child is required, so id can only ever name sk_tv_discussion_primary_desc.
        missingId: {
            id = R.id.sk_tv_discussion_primary_desc;
            // The match must be a LinearLayout, otherwise the assignment throws
            // ClassCastException.
            LinearLayout skTvDiscussionPrimaryDesc = ViewBindings.findChildViewById(rootView, id);
            if (skTvDiscussionPrimaryDesc != null) {
                // The root must be a LinearLayout. When this layout is included elsewhere, that
                // rule applies to the include's root.
                return new BbcourseJournalThreadSkeletonLayoutBinding((LinearLayout) rootView, skTvDiscussionPrimaryDesc);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
