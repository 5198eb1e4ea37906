/*
 * Gives typed access to a layout whose root is a CourseMessagesAttachmentContainer, with no child
 * views bound. Inflation and binding share one path: inflate builds the view and hands it to bind,
 * which null-checks and casts it.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.CourseMessagesAttachmentContainer;

public final class BbcourseDiscussionAttachmentItemContainerBinding implements ViewBinding {
  @NonNull
  public final CourseMessagesAttachmentContainer rootView;

  public BbcourseDiscussionAttachmentItemContainerBinding(
      @NonNull CourseMessagesAttachmentContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseMessagesAttachmentContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_attachment_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, not with a missing-view error.
    return new BbcourseDiscussionAttachmentItemContainerBinding((CourseMessagesAttachmentContainer) rootView);
  }
}
