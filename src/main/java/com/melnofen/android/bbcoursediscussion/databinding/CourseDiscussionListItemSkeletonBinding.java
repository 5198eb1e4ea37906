/*
 * Binds one skeleton list row: a BBKitShimmerLayout root holding a LinearLayout and four plain
 * View children that are found by id. inflate produces the row and hands it to bind. bind resolves
 * the children in a fixed order, casts the root, and fails with a NullPointerException naming the
 * first id it cannot find.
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
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class CourseDiscussionListItemSkeletonBinding implements ViewBinding {
    @NonNull
    public final BBKitShimmerLayout rootView;

    @NonNull
    public final LinearLayout llTitleTimeStamp;

    /**
     * This and the other placeholder fields are typed as plain View, so bind accepts any view
     * class for them and the holder offers only View methods on them.
     */
    @NonNull
    public final View skIvThumbnail;

    @NonNull
    public final View skTvDiscussionPrimaryDesc;

    @NonNull
    public final View skTvDiscussionSecondaryDesc;

    @NonNull
    public final View skTvMessageTitle;

    public CourseDiscussionListItemSkeletonBinding(@NonNull BBKitShimmerLayout rootView,
            @NonNull LinearLayout llTitleTimeStamp, @NonNull View skIvThumbnail,
            @NonNull View skTvDiscussionPrimaryDesc, @NonNull View skTvDiscussionSecondaryDesc,
            @NonNull View skTvMessageTitle) {
        this.rootView = rootView;
        this.llTitleTimeStamp = llTitleTimeStamp;
        this.skIvThumbnail = skIvThumbnail;
        this.skTvDiscussionPrimaryDesc = skTvDiscussionPrimaryDesc;
        this.skTvDiscussionSecondaryDesc = skTvDiscussionSecondaryDesc;
        this.skTvMessageTitle = skTvMessageTitle;
    }

    @Override
    @NonNull
    public BBKitShimmerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseDiscussionListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseDiscussionListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the row params that suit the parent
        // while still returning the shimmer root. addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.course_discussion_list_item_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseDiscussionListItemSkeletonBinding bind(@NonNull View rootView) {
        // Look up each child view; the first one missing is reported by its resource name.
        int id;
        // A break jumps past the return to the throw, with id holding the lookup that failed. For
        // example, if the thumbnail is missing, id equals R.id.sk_iv_thumbnail and the three later
        // ids are never looked up.
        missingId: {
            id = R.id.ll_title_time_stamp;
            // Assigning the generic lookup result to a LinearLayout throws ClassCastException if a
            // view of another class carries this id.
            LinearLayout llTitleTimeStamp = ViewBindings.findChildViewById(rootView, id);
            if (llTitleTimeStamp == null) {
                break missingId;
            }

            id = R.id.sk_iv_thumbnail;
            View skIvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (skIvThumbnail == null) {
                break missingId;
            }

            id = R.id.sk_tv_discussion_primary_desc;
            View skTvDiscussionPrimaryDesc = ViewBindings.findChildViewById(rootView, id);
            if (skTvDiscussionPrimaryDesc == null) {
                break missingId;
            }

            id = R.id.sk_tv_discussion_secondary_desc;
            View skTvDiscussionSecondaryDesc = ViewBindings.findChildViewById(rootView, id);
            if (skTvDiscussionSecondaryDesc == null) {
                break missingId;
            }

            id = R.id.sk_tv_message_title;
            View skTvMessageTitle = ViewBindings.findChildViewById(rootView, id);
            if (skTvMessageTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a BBKitShimmerLayout.
            return new CourseDiscussionListItemSkeletonBinding((BBKitShimmerLayout) rootView, llTitleTimeStamp,
                    skIvThumbnail, skTvDiscussionPrimaryDesc, skTvDiscussionSecondaryDesc,
                    skTvMessageTitle);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
