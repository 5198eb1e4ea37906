/*
 * Binds the ultra skeleton detail action layout to a LinearLayout root and two dividers. Both
 * divider lookups tolerate absence and store null, so bind throws only when the root is not a
 * LinearLayout. The two inflate overloads build the layout and hand its root to bind.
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

public final class BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final View actionDarkDivider;

  @Nullable
  public final View actionDivider;

  /**
   * Takes the dividers before the root, matching the skeleton binding but not the full detail
   * action binding.
   */
  public BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding(@Nullable View actionDarkDivider,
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
  public static BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.bb_course_messages_tab_ultra_skeleton_detail_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding bind(
      @NonNull View rootView) {
    // Both dividers are optional in this layout, so missing ones stay null.
    View actionDarkDivider = ViewBindings.findChildViewById(rootView, R.id.action_dark_divider);
    View actionDivider = ViewBindings.findChildViewById(rootView, R.id.action_divider);

    // The root type is checked here, after both lookups, so a wrong root type surfaces as a
    // ClassCastException.
    return new BbCourseMessagesTabUltraSkeletonDetailActionLayoutBinding(actionDarkDivider,
        actionDivider, (LinearLayout) rootView);
  }
}
