/*
 * Binds the attachment layout, whose root is an AttachmentView holding one list item view. inflate
 * creates the tree and passes the root to bind. bind finds the list item by id and either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.AttachmentView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class BbcourseDiscussionThreadAttachmentViewBinding implements ViewBinding {
  @NonNull
  public final AttachmentView rootView;

  @NonNull
  public final BbKitListItemView bblivAttachmentContent;

  public BbcourseDiscussionThreadAttachmentViewBinding(@NonNull AttachmentView rootView,
      @NonNull BbKitListItemView bblivAttachmentContent) {
    this.rootView = rootView;
    this.bblivAttachmentContent = bblivAttachmentContent;
  }

  @Override
  @NonNull
  public AttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionThreadAttachmentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionThreadAttachmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the AttachmentView itself, which bind needs for
    // its cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_discussion_thread_attachment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionThreadAttachmentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bbliv_attachment_content;
      BbKitListItemView bblivAttachmentContent = ViewBindings.findChildViewById(rootView, id);
      if (bblivAttachmentContent == null) {
        break missingId;
      }

      // The root is cast to AttachmentView, so binding a tree with another root type throws
      // ClassCastException.
      return new BbcourseDiscussionThreadAttachmentViewBinding((AttachmentView) rootView,
          bblivAttachmentContent);
    }
    // Only one id is looked up, so reaching here always means bbliv_attachment_content was not
    // found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
