/*
 * Binds the announcements fragment layout, a FrameLayout root holding two sub-layouts, and wraps
 * each sub-layout in its own binding so callers reach their views through nested objects. bind
 * finds the two child roots by ID, then hands each one to the matching child binding's bind. A
 * missing view deep inside either child therefore surfaces as that child's NullPointerException
 * rather than this class's.
 */
package com.melnofen.android.bbcourse.announcements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcements.R;

public final class BbcourseAnnouncementsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BbcourseAnnouncementsEmptyViewBinding courseAnnouncementsEmptyVs;

  @NonNull
  public final BbcourseAnnouncementsItemContainerBinding courseAnnouncementsNotEmptyVs;

  /**
   * Refers to the same FrameLayout as rootView, since bind assigns both from the single root.
   */
  @NonNull
  public final FrameLayout courseAnnouncementsRootFl;

  public BbcourseAnnouncementsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull BbcourseAnnouncementsEmptyViewBinding courseAnnouncementsEmptyVs,
      @NonNull BbcourseAnnouncementsItemContainerBinding courseAnnouncementsNotEmptyVs,
      @NonNull FrameLayout courseAnnouncementsRootFl) {
    this.rootView = rootView;
    this.courseAnnouncementsEmptyVs = courseAnnouncementsEmptyVs;
    this.courseAnnouncementsNotEmptyVs = courseAnnouncementsNotEmptyVs;
    this.courseAnnouncementsRootFl = courseAnnouncementsRootFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_announcements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_announcements_empty_vs;
      View courseAnnouncementsEmptyVs = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsEmptyVs == null) {
        break missingId;
      }
      // Bound before the second lookup runs. If this child lacks one of its required views, the
      // exception comes from here even when course_announcements_not_empty_vs is also missing.
      BbcourseAnnouncementsEmptyViewBinding binding_courseAnnouncementsEmptyVs = BbcourseAnnouncementsEmptyViewBinding.bind(courseAnnouncementsEmptyVs);

      id = R.id.course_announcements_not_empty_vs;
      View courseAnnouncementsNotEmptyVs = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsNotEmptyVs == null) {
        break missingId;
      }
      BbcourseAnnouncementsItemContainerBinding binding_courseAnnouncementsNotEmptyVs = BbcourseAnnouncementsItemContainerBinding.bind(courseAnnouncementsNotEmptyVs);

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException, and only after both child bindings have been built.
      FrameLayout courseAnnouncementsRootFl = (FrameLayout) rootView;

      return new BbcourseAnnouncementsFragmentBinding((FrameLayout) rootView,
          binding_courseAnnouncementsEmptyVs, binding_courseAnnouncementsNotEmptyVs,
          courseAnnouncementsRootFl);
    }
    // id names whichever of the two child IDs was not found, checking the empty ID first and the
    // not-empty ID second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
