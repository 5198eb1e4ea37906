/*
 * Gives typed access to a header skeleton layout whose root is a plain RelativeLayout, with no
 * children bound. inflate creates the view from its layout resource and hands it to bind, which
 * checks and casts it.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_header_skeleton_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the wrapper holds the same view that was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new BbcourseDiscussionHeaderSkeletonLayoutIncludeBinding((RelativeLayout) rootView);
  }
}
