/*
 * Binds a header layout whose LinearLayout root must contain a description container and a title
 * text view. Both inflate overloads delegate to bind, which finds each child by id under the root,
 * stops at the first one absent and throws NullPointerException naming it, or else returns a
 * binding holding the root and both children.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/** View binding with its root view being the bbcourse_discussion_group_header_item. */
public final class BbcourseDiscussionGroupHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final BbKitTextView idCourseGroupTitle;

  public BbcourseDiscussionGroupHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull BbKitTextView idCourseGroupTitle) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.idCourseGroupTitle = idCourseGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here; attachment happens
    // below only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown; if the container is missing, the title is never searched and
    // id still holds description_container for the message below.
    missingId: {
      id = R.id.description_container;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.id_course_group_title;
      BbKitTextView idCourseGroupTitle = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCourseGroupTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new BbcourseDiscussionGroupHeaderItemBinding((LinearLayout) rootView, descriptionContainer,
          idCourseGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
