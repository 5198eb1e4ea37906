/*
 * Binds the stream_row_icon_skeleton_layout layout, whose root is a RelativeLayout, to two plain
 * child views and to the root itself, which is stored both as rootView and as
 * streamListItemLeftFrame. inflate loads the layout and calls bind, which looks up the two
 * children by ID and throws a NullPointerException naming the first one not found.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblearnstream.R;

public final class StreamRowIconSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View streamListItemIconSkeleton;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout streamListItemLeftFrame;

  @NonNull
  public final View streamListItemVerticalSkeleton;

  public StreamRowIconSkeletonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View streamListItemIconSkeleton, @NonNull RelativeLayout streamListItemLeftFrame,
      @NonNull View streamListItemVerticalSkeleton) {
    this.rootView = rootView;
    this.streamListItemIconSkeleton = streamListItemIconSkeleton;
    this.streamListItemLeftFrame = streamListItemLeftFrame;
    this.streamListItemVerticalSkeleton = streamListItemVerticalSkeleton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamRowIconSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRowIconSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_row_icon_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamRowIconSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The icon skeleton is looked up first; if both children are missing, the message names
      // stream_list_item_icon_skeleton.
      id = R.id.stream_list_item_icon_skeleton;
      View streamListItemIconSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemIconSkeleton == null) {
        break missingId;
      }

      // The root layout itself is the left frame.
      RelativeLayout streamListItemLeftFrame = (RelativeLayout) rootView;

      // The left frame needs no lookup, so id is next set here for the second child;
      // findChildViewById searches below the root and would not return the root itself.
      id = R.id.stream_list_item_vertical_skeleton;
      View streamListItemVerticalSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemVerticalSkeleton == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once here and once through the left-frame cast
      // above.
      return new StreamRowIconSkeletonLayoutBinding((RelativeLayout) rootView,
          streamListItemIconSkeleton, streamListItemLeftFrame, streamListItemVerticalSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
