/*
 * Gives typed access to a layout whose root is a CourseMessagesAttachmentView. Both inflate
 * overloads end in bind, which only null-checks and casts the view and looks up no children, so
 * inflating a fresh view and binding one already in the hierarchy give the same wrapper.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.CourseMessagesAttachmentView;

public final class BbcourseDiscussionAttachmentItemBinding implements ViewBinding {
  @NonNull
  public final CourseMessagesAttachmentView rootView;

  public BbcourseDiscussionAttachmentItemBinding(@NonNull CourseMessagesAttachmentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseMessagesAttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, and that step throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.bbcourse_discussion_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionAttachmentItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseDiscussionAttachmentItemBinding((CourseMessagesAttachmentView) rootView);
  }
}
