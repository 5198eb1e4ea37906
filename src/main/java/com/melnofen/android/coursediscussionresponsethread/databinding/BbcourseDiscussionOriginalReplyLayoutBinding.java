/*
 * Binds the compose-reply layout: a LinearLayout root plus sixteen further typed fields for views
 * in it. inflate creates the view and passes it to bind. bind resolves the children by ID in a
 * fixed order and fails on the first one absent, naming it by resource name. The attachment area
 * is held as a nested binding built by BbcourseDiscussionAttachmentAddBinding.bind, not as a raw
 * view. llReplyViewContainer is never looked up, because it is the root itself.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDiscussionOriginalReplyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomReplyToContainer;

  @NonNull
  public final RelativeLayout bottomSheetHeaderBar;

  @NonNull
  public final LinearLayout composeOriginalContainer;

  @NonNull
  public final BbKitEditText etDiscussionTitle;

  @NonNull
  public final BbKitEditText etOriginalAddReply;

  /**
   * This is a nested binding rather than a view, so callers reach the included view through its
   * getRoot.
   */
  @NonNull
  public final BbcourseDiscussionAttachmentAddBinding incAttachmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final ImageView ivOriginalExpand;

  /**
   * Refers to the same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout llReplyViewContainer;

  @NonNull
  public final RelativeLayout rlDiscussionTitleContainer;

  @NonNull
  public final BbKitTextView tvComposeMessageTitle;

  @NonNull
  public final BbKitTextView tvSaveDraft;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * viewDivider and viewTitleDivider are typed as plain View, so only their ID matters, not their
   * class.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewTitleDivider;

  /**
   * Takes every reference already resolved and does no checking. The parameter order must match
   * the call at the end of bind. Several neighbouring parameters share a type, such as the two
   * BbKitEditText fields and the three ImageView fields, so swapping them would still compile.
   */
  public BbcourseDiscussionOriginalReplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomReplyToContainer,
      @NonNull RelativeLayout bottomSheetHeaderBar,
      @NonNull LinearLayout composeOriginalContainer,
      @NonNull BbKitEditText etDiscussionTitle,
      @NonNull BbKitEditText etOriginalAddReply,
      @NonNull BbcourseDiscussionAttachmentAddBinding incAttachmentContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivCollapse, @NonNull ImageView ivOriginalExpand,
      @NonNull LinearLayout llReplyViewContainer,
      @NonNull RelativeLayout rlDiscussionTitleContainer,
      @NonNull BbKitTextView tvComposeMessageTitle, @NonNull BbKitTextView tvSaveDraft,
      @NonNull TextView tvTitleHeader, @NonNull View viewDivider,
      @NonNull View viewTitleDivider) {
    this.rootView = rootView;
    this.bottomReplyToContainer = bottomReplyToContainer;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.composeOriginalContainer = composeOriginalContainer;
    this.etDiscussionTitle = etDiscussionTitle;
    this.etOriginalAddReply = etOriginalAddReply;
    this.incAttachmentContainer = incAttachmentContainer;
    this.ivClose = ivClose;
    this.ivCollapse = ivCollapse;
    this.ivOriginalExpand = ivOriginalExpand;
    this.llReplyViewContainer = llReplyViewContainer;
    this.rlDiscussionTitleContainer = rlDiscussionTitleContainer;
    this.tvComposeMessageTitle = tvComposeMessageTitle;
    this.tvSaveDraft = tvSaveDraft;
    this.tvTitleHeader = tvTitleHeader;
    this.viewDivider = viewDivider;
    this.viewTitleDivider = viewTitleDivider;
  }

  /**
   * Returns the LinearLayout root, so the binding can be used wherever a ViewBinding is expected
   * and its view added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionOriginalReplyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionOriginalReplyLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the optional attach follows. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.bbcourse_discussion_original_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionOriginalReplyLayoutBinding bind(@NonNull View rootView) {
    // Each branch below sets this just before breaking out, so the code after the block knows
    // which child was missing.
    int id;
    missingId: {
      // The lookups run in the order below. When several children are missing, only the first in
      // this order is reported.
      RelativeLayout bottomReplyToContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_reply_to_container);
      if (bottomReplyToContainer == null) {
        id = R.id.bottom_reply_to_container;
        break missingId;
      }

      RelativeLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_header_bar);
      if (bottomSheetHeaderBar == null) {
        id = R.id.bottom_sheet_header_bar;
        break missingId;
      }

      LinearLayout composeOriginalContainer = ViewBindings.findChildViewById(rootView, R.id.compose_original_container);
      if (composeOriginalContainer == null) {
        id = R.id.compose_original_container;
        break missingId;
      }

      BbKitEditText etDiscussionTitle = ViewBindings.findChildViewById(rootView, R.id.et_discussion_title);
      if (etDiscussionTitle == null) {
        id = R.id.et_discussion_title;
        break missingId;
      }

      BbKitEditText etOriginalAddReply = ViewBindings.findChildViewById(rootView, R.id.et_original_add_reply);
      if (etOriginalAddReply == null) {
        id = R.id.et_original_add_reply;
        break missingId;
      }

      // The include is looked up as a plain View first, so a missing include is reported by ID
      // like any other child before the nested binding is built from it.
      View incAttachmentContainer = ViewBindings.findChildViewById(rootView, R.id.incAttachmentContainer);
      if (incAttachmentContainer == null) {
        id = R.id.incAttachmentContainer;
        break missingId;
      }
      // This runs before the later lookups, so any exception from the nested bind surfaces before
      // ivClose and the rest are checked.
      BbcourseDiscussionAttachmentAddBinding binding_incAttachmentContainer = BbcourseDiscussionAttachmentAddBinding.bind(incAttachmentContainer);

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, R.id.iv_collapse);
      if (ivCollapse == null) {
        id = R.id.iv_collapse;
        break missingId;
      }

      ImageView ivOriginalExpand = ViewBindings.findChildViewById(rootView, R.id.iv_original_expand);
      if (ivOriginalExpand == null) {
        id = R.id.iv_original_expand;
        break missingId;
      }

      // The root layout itself is the reply view container.
      LinearLayout llReplyViewContainer = (LinearLayout) rootView;

      // The ID checks resume here after llReplyViewContainer, which needed none because it is the
      // root.
      RelativeLayout rlDiscussionTitleContainer = ViewBindings.findChildViewById(rootView, R.id.rl_discussion_title_container);
      if (rlDiscussionTitleContainer == null) {
        id = R.id.rl_discussion_title_container;
        break missingId;
      }

      BbKitTextView tvComposeMessageTitle = ViewBindings.findChildViewById(rootView, R.id.tv_compose_message_title);
      if (tvComposeMessageTitle == null) {
        id = R.id.tv_compose_message_title;
        break missingId;
      }

      BbKitTextView tvSaveDraft = ViewBindings.findChildViewById(rootView, R.id.tv_save_draft);
      if (tvSaveDraft == null) {
        id = R.id.tv_save_draft;
        break missingId;
      }

      // Declared as a platform TextView rather than BbKitTextView, so any TextView subclass with
      // this ID binds.
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, R.id.tv_title_header);
      if (tvTitleHeader == null) {
        id = R.id.tv_title_header;
        break missingId;
      }

      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.view_divider);
      if (viewDivider == null) {
        id = R.id.view_divider;
        break missingId;
      }

      View viewTitleDivider = ViewBindings.findChildViewById(rootView, R.id.view_title_divider);
      if (viewTitleDivider == null) {
        id = R.id.view_title_divider;
        break missingId;
      }

      // The root is passed twice, as rootView and as llReplyViewContainer, so both fields name the
      // same view.
      return new BbcourseDiscussionOriginalReplyLayoutBinding((LinearLayout) rootView,
          bottomReplyToContainer, bottomSheetHeaderBar, composeOriginalContainer, etDiscussionTitle,
          etOriginalAddReply, binding_incAttachmentContainer, ivClose, ivCollapse, ivOriginalExpand,
          llReplyViewContainer, rlDiscussionTitleContainer, tvComposeMessageTitle, tvSaveDraft,
          tvTitleHeader, viewDivider, viewTitleDivider);
    }
    // getResourceName gives the full package, type and entry name, which tells the reader more
    // than the raw integer ID would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
