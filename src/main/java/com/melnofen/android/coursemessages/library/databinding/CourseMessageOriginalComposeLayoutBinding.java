/*
 * Binds the original compose layout, which is a single FrameLayout with no children held as
 * fields. bind rejects a null root, casts it, and stores the same FrameLayout as both rootView and
 * tabComposeOriginalContainer, so either field reaches the same container.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;

public final class CourseMessageOriginalComposeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabComposeOriginalContainer;

  public CourseMessageOriginalComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabComposeOriginalContainer) {
    this.rootView = rootView;
    this.tabComposeOriginalContainer = tabComposeOriginalContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageOriginalComposeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageOriginalComposeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout itself; passing parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.course_message_original_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageOriginalComposeLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field is the root itself, since this layout's root view is that container. A
    // root of any other class fails with ClassCastException.
    return new CourseMessageOriginalComposeLayoutBinding((FrameLayout) rootView,
        (FrameLayout) rootView);
  }
}
