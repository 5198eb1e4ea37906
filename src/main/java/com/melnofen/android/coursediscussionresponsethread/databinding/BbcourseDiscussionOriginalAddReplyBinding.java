/*
 * Wraps the add-reply layout, whose root is a LinearLayout holding one required BbKitTextView.
 * inflate creates the view and calls bind. bind exposes the root twice, as rootView and as
 * llAddReply, and looks up the text view by ID. If the text view is absent, bind throws with its
 * resource name.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDiscussionOriginalAddReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout llAddReply;

  @NonNull
  public final BbKitTextView tvAddReply;

  public BbcourseDiscussionOriginalAddReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddReply, @NonNull BbKitTextView tvAddReply) {
    this.rootView = rootView;
    this.llAddReply = llAddReply;
    this.tvAddReply = tvAddReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionOriginalAddReplyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionOriginalAddReplyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_original_add_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionOriginalAddReplyBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type fails with ClassCastException
    // before any missing-child check.
    LinearLayout llAddReply = (LinearLayout) rootView;

    int id;
    missingId: {
      // This is the only child searched for. If it is missing, control leaves the block with its
      // ID set.
      BbKitTextView tvAddReply = ViewBindings.findChildViewById(rootView, R.id.tv_add_reply);
      if (tvAddReply == null) {
        id = R.id.tv_add_reply;
        break missingId;
      }

      return new BbcourseDiscussionOriginalAddReplyBinding((LinearLayout) rootView, llAddReply,
          tvAddReply);
    }
    // Reached only by breaking out of the block above, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
