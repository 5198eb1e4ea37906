/*
 * Wraps a layout whose root is a single ImageButton, so there are no child views to look up.
 * inflate builds the button and passes it to bind, which only checks for null and casts it.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionReplyAttachmentDeleteBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public BbcourseDiscussionReplyAttachmentDeleteBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionReplyAttachmentDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionReplyAttachmentDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_reply_attachment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionReplyAttachmentDeleteBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root fails here, using the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageButton; any other view type throws ClassCastException here.
    return new BbcourseDiscussionReplyAttachmentDeleteBinding((ImageButton) rootView);
  }
}
