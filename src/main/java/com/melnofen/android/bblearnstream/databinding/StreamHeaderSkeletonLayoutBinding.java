/*
 * View binding for the stream_header_skeleton_layout layout: a BBKitShimmerLayout root with two
 * required child views, an icon and a vertical element. inflate inflates without letting the
 * inflater attach, adds the root to the parent itself when asked, and hands the root to bind. bind
 * finds the children in a fixed order and stops at the first missing one, throwing an exception
 * that names it. Otherwise it returns a binding in which both children are non-null.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

/**
 * A view binding for R.layout.stream_header_skeleton_layout.xml.
 */
public final class StreamHeaderSkeletonLayoutBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final BBKitShimmerLayout rootView;

    @androidx.annotation.NonNull
    public final View streamListItemIcon;

    @androidx.annotation.NonNull
    public final View streamListItemVertical;

    public StreamHeaderSkeletonLayoutBinding(@androidx.annotation.NonNull
                                              BBKitShimmerLayout rootView,
                                              @androidx.annotation.NonNull View streamListItemIcon,
                                              @androidx.annotation.NonNull View streamListItemVertical) {
        this.rootView = rootView;
        this.streamListItemIcon = streamListItemIcon;
        this.streamListItemVertical = streamListItemVertical;
    }

    @Override
    @androidx.annotation.NonNull
    public BBKitShimmerLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamHeaderSkeletonLayoutBinding inflate(@androidx.annotation.NonNull
                                                                  LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamHeaderSkeletonLayoutBinding inflate(@androidx.annotation.NonNull
                                                                  LayoutInflater inflater,
                                                            @androidx.annotation.Nullable
                                                                  ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is passed only so layout attributes resolve against it. If attachToParent is
        // true while parent is null, addView throws.
        View root = inflater.inflate(R.layout.stream_header_skeleton_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamHeaderSkeletonLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the view that was not
        // found. For example, if the icon is found but the vertical view is missing, id equals
        // stream_list_item_vertical when the block exits.
        missingId: {
            id = R.id.stream_list_item_icon;
            View streamListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (streamListItemIcon == null) {
                break missingId;
            }

            // This lookup runs only after the icon has been found, so a missing icon is reported
            // even when both children are absent.
            id = R.id.stream_list_item_vertical;
            View streamListItemVertical = ViewBindings.findChildViewById(rootView, id);
            if (streamListItemVertical == null) {
                break missingId;
            }

            // The root must be a BBKitShimmerLayout, or this cast throws ClassCastException.
            return new StreamHeaderSkeletonLayoutBinding((BBKitShimmerLayout) rootView,
                    streamListItemIcon, streamListItemVertical);
        }
        // The resource name of the failed id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
