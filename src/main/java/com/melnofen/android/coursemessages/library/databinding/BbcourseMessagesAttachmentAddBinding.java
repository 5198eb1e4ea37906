/*
 * Binds the attachment add layout, a ConstraintLayout root that also serves as the add attachment
 * container. It holds the reply attachment container, a divider, attach and camera buttons, the
 * send image and the attachment list. inflate creates the tree and passes its root to bind. bind
 * finds each child in order, builds the nested binding for the included reply attachment
 * container, and throws naming the first id it cannot find. Callers then reach these views
 * directly through the public final fields.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;

public final class BbcourseMessagesAttachmentAddBinding implements ViewBinding {
  /**
   * Same object as bbcourseMessagesAddAttachmentContainer, since bind casts the root view for
   * both.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bbcourseMessagesAddAttachmentContainer;

  /**
   * Nested binding over the included item container, so the inner views of that container are
   * reachable through this field.
   */
  @NonNull
  public final BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesReplyAttachmentContainer;

  @NonNull
  public final View bottomSheetDivider;

  @NonNull
  public final ImageButton ivAttachmentAddBtn;

  @NonNull
  public final ImageButton ivCamera;

  @NonNull
  public final ImageView ivComposeSend;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  /**
   * Stores each reference unchecked; bind is the path that makes sure every argument is non-null.
   */
  public BbcourseMessagesAttachmentAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bbcourseMessagesAddAttachmentContainer,
      @NonNull BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesReplyAttachmentContainer,
      @NonNull View bottomSheetDivider, @NonNull ImageButton ivAttachmentAddBtn,
      @NonNull ImageButton ivCamera, @NonNull ImageView ivComposeSend,
      @NonNull LinearLayout llAttachmentContainer) {
    this.rootView = rootView;
    this.bbcourseMessagesAddAttachmentContainer = bbcourseMessagesAddAttachmentContainer;
    this.bbcourseMessagesReplyAttachmentContainer = bbcourseMessagesReplyAttachmentContainer;
    this.bottomSheetDivider = bottomSheetDivider;
    this.ivAttachmentAddBtn = ivAttachmentAddBtn;
    this.ivCamera = ivCamera;
    this.ivComposeSend = ivComposeSend;
    this.llAttachmentContainer = llAttachmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives the root no parent layout params, and the caller must attach the root
   * itself.
   */
  @NonNull
  public static BbcourseMessagesAttachmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind sees the layout root, then adds that root by hand. attachToParent
   * being true requires a non-null parent.
   */
  @NonNull
  public static BbcourseMessagesAttachmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_messages_attachment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessagesAttachmentAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is this container, so it is taken by cast rather than looked up. A root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout bbcourseMessagesAddAttachmentContainer = (ConstraintLayout) rootView;

      id = R.id.bbcourse_messages_reply_attachment_container;
      View bbcourseMessagesReplyAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseMessagesReplyAttachmentContainer == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing views before the remaining lookups here run.
      BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesReplyAttachmentContainerBinding = BbcourseMessagesAttachmentItemContainerBinding.bind(bbcourseMessagesReplyAttachmentContainer);

      id = R.id.bottom_sheet_divider;
      View bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.iv_attachment_add_btn;
      ImageButton ivAttachmentAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentAddBtn == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageButton ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_compose_send;
      ImageView ivComposeSend = ViewBindings.findChildViewById(rootView, id);
      if (ivComposeSend == null) {
        break missingId;
      }

      // Last lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.ll_attachment_container;
      LinearLayout llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so the first two view arguments refer
      // to one view.
      return new BbcourseMessagesAttachmentAddBinding((ConstraintLayout) rootView,
          bbcourseMessagesAddAttachmentContainer, bbcourseMessagesReplyAttachmentContainerBinding,
          bottomSheetDivider, ivAttachmentAddBtn, ivCamera, ivComposeSend, llAttachmentContainer);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
