/*
 * Gives typed access to seven views under a ConstraintLayout root: an edit text, an expand icon,
 * two text views and three containers. Callers use either inflate method, which hands the new root
 * to bind, or call bind on an existing root. bind resolves each id in a fixed order, stops at the
 * first missing one and throws with that id's resource name. It builds the object only when all
 * seven views are found.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class OriginalMessageDetailsReplyAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomAttachmentContainer;

  @NonNull
  public final ConstraintLayout bottomReplyToContainer;

  @NonNull
  public final BbKitEditText etAddReply;

  @NonNull
  public final ImageView ivReplyExpand;

  @NonNull
  public final ConstraintLayout replyToContainer;

  @NonNull
  public final BbKitTextView tvReplyTo;

  @NonNull
  public final BbKitTextView tvReplyToList;

  /**
   * bottomReplyToContainer and replyToContainer share ConstraintLayout, and tvReplyTo and
   * tvReplyToList share BbKitTextView. Their positional arguments can therefore be swapped without
   * a compile error, binding the wrong views.
   */
  public OriginalMessageDetailsReplyAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomAttachmentContainer,
      @NonNull ConstraintLayout bottomReplyToContainer, @NonNull BbKitEditText etAddReply,
      @NonNull ImageView ivReplyExpand, @NonNull ConstraintLayout replyToContainer,
      @NonNull BbKitTextView tvReplyTo, @NonNull BbKitTextView tvReplyToList) {
    this.rootView = rootView;
    this.bottomAttachmentContainer = bottomAttachmentContainer;
    this.bottomReplyToContainer = bottomReplyToContainer;
    this.etAddReply = etAddReply;
    this.ivReplyExpand = ivReplyExpand;
    this.replyToContainer = replyToContainer;
    this.tvReplyTo = tvReplyTo;
    this.tvReplyToList = tvReplyToList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginalMessageDetailsReplyAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalMessageDetailsReplyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root for bind; the parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.original_message_details_reply_all, parent, false);
    // The root is added before bind runs, so it stays in the parent even if bind then throws;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; a wrong root type with every id present fails at the cast in
   * the return, after all lookups.
   */
  @NonNull
  public static OriginalMessageDetailsReplyAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_attachment_container;
      // The declared type of each local sets the lookup's return type, so a view with the right id
      // but another class throws ClassCastException rather than the missing-view error.
      LinearLayout bottomAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_reply_to_container;
      ConstraintLayout bottomReplyToContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyToContainer == null) {
        break missingId;
      }

      id = R.id.et_add_reply;
      BbKitEditText etAddReply = ViewBindings.findChildViewById(rootView, id);
      if (etAddReply == null) {
        break missingId;
      }

      id = R.id.iv_reply_expand;
      ImageView ivReplyExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyExpand == null) {
        break missingId;
      }

      id = R.id.reply_to_container;
      ConstraintLayout replyToContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyToContainer == null) {
        break missingId;
      }

      id = R.id.tv_reply_to;
      BbKitTextView tvReplyTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.tv_reply_to_list;
      BbKitTextView tvReplyToList = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToList == null) {
        break missingId;
      }

      return new OriginalMessageDetailsReplyAllBinding((ConstraintLayout) rootView,
          bottomAttachmentContainer, bottomReplyToContainer, etAddReply, ivReplyExpand,
          replyToContainer, tvReplyTo, tvReplyToList);
    }
    // Example: a root missing only tv_reply_to passes the first five checks and breaks with id set
    // to R.id.tv_reply_to. The message then ends with that id's package:id/tv_reply_to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
