/*
 * Binds a skeleton header layout whose root is a RelativeLayout with no children the binding needs
 * to reach, so only the root is kept. Inflation goes through bind, which rejects a null root and
 * casts it.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussiongroup.R;

/** View binding with its root view being the bbcourse_discussion_group_header_skeleton_layout_include. */
public final class BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding(
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_header_skeleton_layout_include, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding bind(
      @NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this explicit test turns a null
    // argument into an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new BbcourseDiscussionGroupHeaderSkeletonLayoutIncludeBinding((RelativeLayout) rootView);
  }
}
