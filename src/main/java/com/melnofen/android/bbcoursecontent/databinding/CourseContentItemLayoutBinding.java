/*
 * Binds course_content_item_layout, whose root view is itself a CourseContentListItemView. There
 * are no child lookups: bind only null-checks and casts the view, and both root and listItemView
 * end up referring to that same object.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.widget.CourseContentListItemView;

public final class CourseContentItemLayoutBinding implements ViewBinding {
  public final CourseContentListItemView root;

  @NonNull
  public final CourseContentListItemView listItemView;

  public CourseContentItemLayoutBinding(@NonNull CourseContentListItemView root,
      @NonNull CourseContentListItemView listItemView) {
    this.root = root;
    this.listItemView = listItemView;
  }

  @Override
  @NonNull
  public CourseContentListItemView getRoot() {
    return root;
  }

  @NonNull
  public static CourseContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentItemLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no ID search to fail first; a null view raises
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CourseContentListItemView courseContentListItem = (CourseContentListItemView)rootView;

    // Both constructor arguments are the same view, so listItemView is identical to root.
    return new CourseContentItemLayoutBinding((CourseContentListItemView) rootView, courseContentListItem);
  }
}
