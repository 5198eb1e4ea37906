/*
 * Wraps the attachment item container layout, whose root is itself a
 * CourseMessagesAttachmentContainer, so callers get that view already typed without a lookup. Both
 * inflate overloads lead into bind, which checks the root for null and casts it. No child views
 * are held as fields.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessagesAttachmentContainer;

public final class BbcourseMessagesAttachmentItemContainerBinding implements ViewBinding {
  @NonNull
  public final CourseMessagesAttachmentContainer rootView;

  public BbcourseMessagesAttachmentItemContainerBinding(
      @NonNull CourseMessagesAttachmentContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseMessagesAttachmentContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessagesAttachmentItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessagesAttachmentItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while still
    // returning the layout's own root, which bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.bbcourse_messages_attachment_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessagesAttachmentItemContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with ClassCastException.
    return new BbcourseMessagesAttachmentItemContainerBinding((CourseMessagesAttachmentContainer) rootView);
  }
}
