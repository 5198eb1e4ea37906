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
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

/**
 * A view binding class for the thread item skeleton layout in course discussions
 */
public final class CourseDiscussionThreadItemSkeletonBinding implements ViewBinding {
    // The root view of this layout
    public final BBKitShimmerLayout root;

    // The linear layout containing the title and timestamp
    @NonNull
    public final LinearLayout llTitleTimeStamp;

    // The view for the skeleton thumbnail image
    @NonNull
    public final View skIvThumbnail;

    // The linear layout for the skeleton discussion primary description
    @NonNull
    public final LinearLayout skTvDiscussionPrimaryDesc;

    // The view for the skeleton message title
    @NonNull
    public final View skTvMessageTitle;

    // The view for the skeleton timestamp title
    @NonNull
    public final View skTvTimestampTitle;

    /**
     * This method will inflate its view without a parent
     *
     * @param inflater LayoutInflater
     * @return A new instance of the view binder who has inflated its view already
     */
    @NonNull
    public static CourseDiscussionThreadItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // caller adds the view somewhere.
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
    public static CourseDiscussionThreadItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout's own root instead of
        // parent, which bind needs. Passing parent still gives the root matching LayoutParams.
        View view = inflater.inflate(R.layout.course_discussion_thread_item_skeleton, parent, false);
        // A true flag with a null parent fails here at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after attaching, so a missing view throws with the view already added to
        // parent.
        return bind(view);
    }

    /**
     * Getter method to fetch the root view
     *
     * @return Root {@code BBKitShimmerLayout} view
     */
    @Override
    @NonNull
    public BBKitShimmerLayout getRoot() {
        return root;
    }

    /**
     * Constructs the binding for the thread item skeleton layout
     */
    public CourseDiscussionThreadItemSkeletonBinding(BBKitShimmerLayout root, LinearLayout llTitleTimeStamp,
                                                     View skIvThumbnail, LinearLayout skTvDiscussionPrimaryDesc,
                                                     View skTvMessageTitle, View skTvTimestampTitle) {
        // No checks are made here. Only bind guarantees that all six views are non-null, so direct
        // callers must ensure the same.
        this.root = root;
        this.llTitleTimeStamp = llTitleTimeStamp;
        this.skIvThumbnail = skIvThumbnail;
        this.skTvDiscussionPrimaryDesc = skTvDiscussionPrimaryDesc;
        this.skTvMessageTitle = skTvMessageTitle;
        this.skTvTimestampTitle = skTvTimestampTitle;
    }

    /**
     * This method will initiate the view binding object for the thread item skeleton layout
     *
     * @param rootView Root view of this layout
     * @return A newly instantiated view binding object
     */
    @NonNull
    public static CourseDiscussionThreadItemSkeletonBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, each only if the previous one succeeded. id keeps the last
        // id tried, so a missing sk_tv_message_title is reported and sk_tv_timestamp_title is
        // never looked up.
        missingId: {
            id = R.id.ll_title_time_stamp;
            // findChildViewById searches below rootView, not rootView itself, and casts the match
            // to LinearLayout. A different view class here throws ClassCastException.
            LinearLayout llTitleTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (llTitleTimeStamp != null) {
                id = R.id.sk_iv_thumbnail;
                View skIvThumbnail = ViewBindings.findChildViewById(rootView, id);
                if (skIvThumbnail != null) {
                    id = R.id.sk_tv_discussion_primary_desc;
                    // The header skeleton also uses this id, there as a plain View. In this layout
                    // it must be a LinearLayout, or the assignment throws ClassCastException.
                    LinearLayout skTvDiscussionPrimaryDesc = ViewBindings.findChildViewById(rootView, id);
                    if (skTvDiscussionPrimaryDesc != null) {
                        id = R.id.sk_tv_message_title;
                        View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
                        if (skTvMessageTitle != null) {
                            id = R.id.sk_tv_timestamp_title;
                            View skTvTimestampTitle = ViewBindings.findChildViewById(rootView, id);
                            if (skTvTimestampTitle != null) {
                                // The root must be a BBKitShimmerLayout. The cast runs only after
                                // all five children are found, so a wrong root type shows up only
                                // in an otherwise complete layout.
                                return new CourseDiscussionThreadItemSkeletonBinding((BBKitShimmerLayout) rootView, llTitleTimeStamp,
                                        skIvThumbnail, skTvDiscussionPrimaryDesc, skTvMessageTitle, skTvTimestampTitle);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only on a null lookup. id names the first missing view, and the
        // NullPointerException message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
