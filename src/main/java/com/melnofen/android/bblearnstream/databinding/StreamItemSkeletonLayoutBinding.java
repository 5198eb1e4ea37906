/*
 * View binding for the stream_item_skeleton_layout layout: a BBKitShimmerLayout root with two
 * required child views, a third-row view and a timestamp view. inflate inflates without letting
 * the inflater attach, optionally adds the root to the parent itself, and then calls bind. bind
 * finds the children in a fixed order and throws at the first one that is absent, naming it in the
 * message. Otherwise it returns a binding whose two children are both non-null.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

/**
 * A view binding for R.layout.stream_item_skeleton_layout.xml.
 */
public final class StreamItemSkeletonLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final BBKitShimmerLayout rootView;

    @androidx.annotation.NonNull
    public final View streamSkeletonThirdRow;

    @androidx.annotation.NonNull
    public final View tabletViewTimestamp;

    public StreamItemSkeletonLayoutBinding(@androidx.annotation.NonNull BBKitShimmerLayout rootView,
                                            @androidx.annotation.NonNull View streamSkeletonThirdRow,
                                            @androidx.annotation.NonNull View tabletViewTimestamp) {
        this.rootView = rootView;
        this.streamSkeletonThirdRow = streamSkeletonThirdRow;
        this.tabletViewTimestamp = tabletViewTimestamp;
    }

    @Override
    @androidx.annotation.NonNull
    public BBKitShimmerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamItemSkeletonLayoutBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamItemSkeletonLayoutBinding inflate(@androidx.annotation.NonNull
                                                                    LayoutInflater inflater,
                                                          @androidx.annotation.Nullable
                                                                    ViewGroup parent,
                                                          boolean attachToParent) {
        // The parent is used for layout attributes only. When attachToParent is true, parent must
        // be non-null, or addView throws.
        View root = inflater.inflate(R.layout.stream_item_skeleton_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamItemSkeletonLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is updated before each search, so when a break leaves the block it names the view
        // that was not found. For example, a layout with the third row but no timestamp exits with
        // id equal to tablet_view_timestamp.
        missingId: {
            id = R.id.stream_skeleton_third_row;
            View streamSkeletonThirdRow = ViewBindings.findChildViewById(rootView, id);
            if (streamSkeletonThirdRow == null) {
                break missingId;
            }

            // The timestamp is looked up only after the third row has been found, so if both are
            // missing the third row is reported.
            id = R.id.tablet_view_timestamp;
            View tabletViewTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tabletViewTimestamp == null) {
                break missingId;
            }

            // The root must be a BBKitShimmerLayout, or this cast throws ClassCastException.
            return new StreamItemSkeletonLayoutBinding((BBKitShimmerLayout) rootView,
                    streamSkeletonThirdRow, tabletViewTimestamp);
        }
        // The failed id's resource name becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
