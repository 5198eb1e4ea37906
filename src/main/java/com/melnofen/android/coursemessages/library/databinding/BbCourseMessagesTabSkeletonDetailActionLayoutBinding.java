/*
 * Binds the skeleton detail action layout, which exposes only a LinearLayout root and two optional
 * dividers. bind looks up both dividers by id and leaves any missing one null, so it fails only if
 * the root is not a LinearLayout. inflate creates the layout and delegates to bind.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;

public final class BbCourseMessagesTabSkeletonDetailActionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final View actionDarkDivider;

  @Nullable
  public final View actionDivider;

  /**
   * Parameter order differs from the full detail action binding: dividers come first and the root
   * last, so arguments must not be reordered by analogy.
   */
  public BbCourseMessagesTabSkeletonDetailActionLayoutBinding(@Nullable View actionDarkDivider,
      @Nullable View actionDivider, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.actionDarkDivider = actionDarkDivider;
    this.actionDivider = actionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseMessagesTabSkeletonDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseMessagesTabSkeletonDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bb_course_messages_tab_skeleton_detail_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseMessagesTabSkeletonDetailActionLayoutBinding bind(@NonNull View rootView) {
    // Both dividers are optional in this layout, so missing ones stay null.
    View actionDarkDivider = ViewBindings.findChildViewById(rootView, R.id.action_dark_divider);
    View actionDivider = ViewBindings.findChildViewById(rootView, R.id.action_divider);

    return new BbCourseMessagesTabSkeletonDetailActionLayoutBinding(actionDarkDivider,
        actionDivider, (LinearLayout) rootView);
  }
}
