/*
 * Wraps a title placeholder layout whose root is a BBKitShimmerLayout and exposes that root as the
 * only bound view; both inflate overloads lead into bind, which checks for null and casts.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

/**
 * 骨架屏
 */
public final class BbcourseDiscussionThreadTitleSkeletonBinding implements ViewBinding {
  @NonNull
  public final BBKitShimmerLayout rootView;

  public BbcourseDiscussionThreadTitleSkeletonBinding(@NonNull BBKitShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionThreadTitleSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionThreadTitleSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; the parent is passed only to supply layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.bbcourse_discussion_thread_title_skeleton, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionThreadTitleSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException.
    return new BbcourseDiscussionThreadTitleSkeletonBinding((BBKitShimmerLayout) rootView);
  }
}
