/*
 * Binds the reply attachment delete layout, whose entire content is a single ImageButton used as
 * the root. inflate builds it and passes it to bind, which rejects null with a
 * NullPointerException and then casts. There are no child lookups, so the returned binding holds
 * only that button.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;

public final class BbcourseMessagesReplyAttachmentDeleteBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public BbcourseMessagesReplyAttachmentDeleteBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessagesReplyAttachmentDeleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessagesReplyAttachmentDeleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the button itself rather than parent.
    // Attaching, when asked for, is done by hand.
    View root = inflater.inflate(R.layout.bbcourse_messages_reply_attachment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessagesReplyAttachmentDeleteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageButton fails with ClassCastException.
    return new BbcourseMessagesReplyAttachmentDeleteBinding((ImageButton) rootView);
  }
}
