/*
 * Binds a screen layout rooted at a ConstraintLayout with a RecyclerView, a feedback banner, an
 * offline bar FrameLayout, a dropdown LinearLayout with an arrow image, the slSkeletonViews
 * LinearLayout and two text views. Both inflate overloads hand the inflated root to bind, which
 * casts it for clParent and then looks up eight children by id, building the binding only when all
 * are present. Because clParent is the root itself, root and clParent always point to the same
 * view.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcourseMessageCurrentFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final LinearLayout dropdownContainer;

  @NonNull
  public final BbKitTintImageView ivArrow;

  @NonNull
  public final BbKitFeedbackBanner messageFeedbackBanner;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final RecyclerView rvCurrentCourse;

  @NonNull
  public final LinearLayout slSkeletonViews;

  @NonNull
  public final BbKitTextView tvCourseHeader;

  @NonNull
  public final BbKitTextView tvNoMessages;

  /**
   * Accepts views as given; only bind ensures they come from one inflated tree.
   */
  public BbcourseMessageCurrentFragmentBinding(ConstraintLayout root,
      @NonNull ConstraintLayout clParent, @NonNull LinearLayout dropdownContainer,
      @NonNull BbKitTintImageView ivArrow, @NonNull BbKitFeedbackBanner messageFeedbackBanner,
      @NonNull FrameLayout offlineBar, @NonNull RecyclerView rvCurrentCourse,
      @NonNull LinearLayout slSkeletonViews, @NonNull BbKitTextView tvCourseHeader,
      @NonNull BbKitTextView tvNoMessages) {
    this.root = root;
    this.clParent = clParent;
    this.dropdownContainer = dropdownContainer;
    this.ivArrow = ivArrow;
    this.messageFeedbackBanner = messageFeedbackBanner;
    this.offlineBar = offlineBar;
    this.rvCurrentCourse = rvCurrentCourse;
    this.slSkeletonViews = slSkeletonViews;
    this.tvCourseHeader = tvCourseHeader;
    this.tvNoMessages = tvNoMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbcourseMessageCurrentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessageCurrentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is a separate addView step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_message_current_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessageCurrentFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // clParent needs no lookup because it is the root; this cast runs first, so a root of
      // another type throws ClassCastException before any child is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.dropdown_container;
      LinearLayout dropdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      BbKitTintImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.message_feedback_banner;
      BbKitFeedbackBanner messageFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageFeedbackBanner == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.rv_current_course;
      // The RecyclerView is bound by its concrete type, and bind sets no adapter on it, so the
      // caller supplies one on rvCurrentCourse after binding.
      RecyclerView rvCurrentCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentCourse == null) {
        break missingId;
      }

      id = R.id.slSkeletonViews;
      LinearLayout slSkeletonViews = ViewBindings.findChildViewById(rootView, id);
      if (slSkeletonViews == null) {
        break missingId;
      }

      id = R.id.tv_course_header;
      BbKitTextView tvCourseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHeader == null) {
        break missingId;
      }

      id = R.id.tv_no_messages;
      BbKitTextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessages == null) {
        break missingId;
      }

      // root and clParent receive the same object, cast twice: once as the container field and
      // once as the binding root.
      return new BbcourseMessageCurrentFragmentBinding((ConstraintLayout) rootView, clParent,
          dropdownContainer, ivArrow, messageFeedbackBanner, offlineBar, rvCurrentCourse,
          slSkeletonViews, tvCourseHeader, tvNoMessages);
    }
    // Lookups run in order, so a layout lacking both offline_bar and tv_no_messages reports
    // offline_bar, the id left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
