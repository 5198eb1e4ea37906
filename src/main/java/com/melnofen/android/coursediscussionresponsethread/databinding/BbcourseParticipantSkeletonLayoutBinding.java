package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;

/**
 * A view binding class for the participant skeleton layout in course discussions
 */
public final class BbcourseParticipantSkeletonLayoutBinding implements ViewBinding {
    // The root view of this layout
    public final LinearLayout root;

    /**
     * This method will inflate its view without a parent
     *
     * @param inflater LayoutInflater
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static BbcourseParticipantSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams.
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
    public static BbcourseParticipantSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; the parent only
        // supplies LayoutParams. A true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.bbcourse_participant_skeleton_layout, parent, false);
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
     * Constructs the binding for the participant skeleton layout
     */
    public BbcourseParticipantSkeletonLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * This method will initiate the view binding object for the participant skeleton layout
     *
     * @param rootView Root view of this layout
     * @return A newly instantiated view binding object
     */
    @NonNull
    public static BbcourseParticipantSkeletonLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime. Without this check, casting null succeeds and a
        // binding with a null root would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no required children, so only the root's class is checked. A
        // non-LinearLayout root throws ClassCastException.
        return new BbcourseParticipantSkeletonLayoutBinding((LinearLayout) rootView);
    }
}
