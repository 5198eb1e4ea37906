/*
 * Inflates or wraps a skeleton placeholder row and exposes its root LinearLayout plus ten
 * placeholder child views as final fields. Both inflate overloads funnel into bind, which looks up
 * every child by resource ID. bind either returns a fully populated binding or throws, so a caller
 * never receives a binding with a missing view. An instance holds nothing but these references,
 * which stay valid as long as the inflated view tree does.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;

/**
 * A view binding class for the layout file bb_course_overview_skeleton_item.xml.
 */
public final class BbCourseOverviewSkeletonItemBinding implements ViewBinding {
    /**
     * Same object that bind received as rootView, cast to LinearLayout; getRoot returns it
     * unchanged.
     */
    public final LinearLayout root;

    /**
     * Only items 1, 2, 4, 5 and 7 are bound, for both thumbnail and title views; no field or
     * lookup exists for any other number.
     */
    @NonNull
    public final View thumbnailItem1;

    @NonNull
    public final View thumbnailItem2;

    @NonNull
    public final View thumbnailItem4;

    @NonNull
    public final View thumbnailItem5;

    @NonNull
    public final View thumbnailItem7;

    @NonNull
    public final View titleItem1;

    @NonNull
    public final View titleItem2;

    @NonNull
    public final View titleItem4;

    @NonNull
    public final View titleItem5;

    @NonNull
    public final View titleItem7;

    /**
     * Stores the references as given without null checks; going through bind is what ensures every
     * argument is non-null.
     */
    public BbCourseOverviewSkeletonItemBinding(LinearLayout root,
            View thumbnailItem1,
            View thumbnailItem2,
            View thumbnailItem4,
            View thumbnailItem5,
            View thumbnailItem7,
            View titleItem1,
            View titleItem2,
            View titleItem4,
            View titleItem5,
            View titleItem7) {
        this.root = root;
        this.thumbnailItem1 = thumbnailItem1;
        this.thumbnailItem2 = thumbnailItem2;
        this.thumbnailItem4 = thumbnailItem4;
        this.thumbnailItem5 = thumbnailItem5;
        this.thumbnailItem7 = thumbnailItem7;
        this.titleItem1 = titleItem1;
        this.titleItem2 = titleItem2;
        this.titleItem4 = titleItem4;
        this.titleItem5 = titleItem5;
        this.titleItem7 = titleItem7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BbCourseOverviewSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the inflated root gets no layout
        // parameters from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbCourseOverviewSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from it while
        // leaving attachment to the explicit addView below. As a result, root here is always the
        // layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.bb_course_overview_skeleton_item, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbCourseOverviewSkeletonItemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // first lookup that failed.
        int id;
        // Lookups run in a fixed order and the first null result breaks out of this block. For
        // example, if thumbnail_item_1 and thumbnail_item_2 are found but thumbnail_item_4 is
        // absent, id equals R.id.thumbnail_item_4 and no later lookup runs.
        missingId: {
            id = R.id.thumbnail_item_1;
            View thumbnailItem1 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailItem1 == null) {
                break missingId;
            }

            id = R.id.thumbnail_item_2;
            View thumbnailItem2 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailItem2 == null) {
                break missingId;
            }

            id = R.id.thumbnail_item_4;
            View thumbnailItem4 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailItem4 == null) {
                break missingId;
            }

            id = R.id.thumbnail_item_5;
            View thumbnailItem5 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailItem5 == null) {
                break missingId;
            }

            id = R.id.thumbnail_item_7;
            View thumbnailItem7 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailItem7 == null) {
                break missingId;
            }

            id = R.id.title_item_1;
            View titleItem1 = ViewBindings.findChildViewById(rootView, id);
            if (titleItem1 == null) {
                break missingId;
            }

            id = R.id.title_item_2;
            View titleItem2 = ViewBindings.findChildViewById(rootView, id);
            if (titleItem2 == null) {
                break missingId;
            }

            id = R.id.title_item_4;
            View titleItem4 = ViewBindings.findChildViewById(rootView, id);
            if (titleItem4 == null) {
                break missingId;
            }

            id = R.id.title_item_5;
            View titleItem5 = ViewBindings.findChildViewById(rootView, id);
            if (titleItem5 == null) {
                break missingId;
            }

            id = R.id.title_item_7;
            View titleItem7 = ViewBindings.findChildViewById(rootView, id);
            if (titleItem7 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new BbCourseOverviewSkeletonItemBinding((LinearLayout) rootView, thumbnailItem1,
                    thumbnailItem2, thumbnailItem4, thumbnailItem5, thumbnailItem7, titleItem1,
                    titleItem2, titleItem4, titleItem5, titleItem7);
        }
        // Converts the failing integer ID into its full resource name, so the exception message
        // names the absent view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
