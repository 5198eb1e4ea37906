/*
 * Binds the attachment item layout, whose root is a CourseMessagesAttachmentView with no child
 * views referenced here, so the binding carries only that root. inflate creates the view and
 * passes it to bind, which checks for null and then casts.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessagesAttachmentView;

public final class BbcourseMessagesAttachmentItemBinding implements ViewBinding {
  public final CourseMessagesAttachmentView rootView;

  public BbcourseMessagesAttachmentItemBinding(@NonNull CourseMessagesAttachmentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CourseMessagesAttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessagesAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when asked; parent must be non-null in that
   * case.
   */
  @NonNull
  public static BbcourseMessagesAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_messages_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessagesAttachmentItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException with the message rootView,
    // before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than CourseMessagesAttachmentView fails here with
    // ClassCastException.
    return new BbcourseMessagesAttachmentItemBinding((CourseMessagesAttachmentView) rootView);
  }
}
