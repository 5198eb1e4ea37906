/*
 * Keeps typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Callers get an instance from either inflate method, which inflates the layout
 * resource and passes its root to bind, or they call bind on a root they already have. bind looks
 * up each required child id in a fixed order and wraps two of the found views in their own binding
 * classes. It builds the object only after every lookup succeeds; otherwise it throws, naming the
 * first id it could not find. The fields are final and set once, so an instance stays tied to the
 * view tree it was built from.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; bind fills every
 * other field from a child lookup under that root.
 */
public final class CourseMessagesCoreOriginalComposeIncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the result of BbcourseMessagesAttachmentAddBinding.bind on the found child, not the
   * child view itself.
   */
  @NonNull
  public final BbcourseMessagesAttachmentAddBinding bbcourseMessagesAddAttachmentContainer;

  @NonNull
  public final RelativeLayout bbcourseMessagesAttachmentAddingIndicatorContainer;

  /**
   * Like the field above, this holds the nested binding built by
   * BbcourseMessagesAttachmentItemContainerBinding.bind rather than the raw view.
   */
  @NonNull
  public final BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesDetailsAttachmentContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final BbKitChipRecipientGroupView chipRecipients;

  @NonNull
  public final BbKitChipRecipientGroupView chipRecipientsBcc;

  @NonNull
  public final BbKitChipRecipientGroupView chipRecipientsCc;

  @NonNull
  public final LinearLayout composeOriginalContainer;

  @NonNull
  public final BbKitEditText etComposeMessage;

  @NonNull
  public final BbKitEditText etComposeSubject;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final LinearLayout llPreviewAttachmentContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout previousMessageContainer;

  @NonNull
  public final BbKitTextView tvComposeMessageTitle;

  @NonNull
  public final BbKitTextView tvViewPreviousMsg;

  /**
   * Stores the given views without checking them; bind is the path that verifies each view exists
   * before calling this. Several parameters share a type: three BbKitChipRecipientGroupView, two
   * BbKitEditText, two ImageView, two BbKitTextView and five LinearLayout. Two of the same type
   * passed in swapped order still compile and silently bind the wrong views.
   */
  public CourseMessagesCoreOriginalComposeIncludeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbcourseMessagesAttachmentAddBinding bbcourseMessagesAddAttachmentContainer,
      @NonNull RelativeLayout bbcourseMessagesAttachmentAddingIndicatorContainer,
      @NonNull BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesDetailsAttachmentContainer,
      @NonNull LinearLayout bottomContainer, @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull BbKitChipRecipientGroupView chipRecipients,
      @NonNull BbKitChipRecipientGroupView chipRecipientsBcc,
      @NonNull BbKitChipRecipientGroupView chipRecipientsCc,
      @NonNull LinearLayout composeOriginalContainer, @NonNull BbKitEditText etComposeMessage,
      @NonNull BbKitEditText etComposeSubject, @NonNull ImageView ivClose,
      @NonNull ImageView ivCollapse, @NonNull LinearLayout llAttachmentContainer,
      @NonNull LinearLayout llPreviewAttachmentContainer, @NonNull NestedScrollView nestedScroll,
      @NonNull LinearLayout previousMessageContainer,
      @NonNull BbKitTextView tvComposeMessageTitle, @NonNull BbKitTextView tvViewPreviousMsg) {
    this.rootView = rootView;
    this.bbcourseMessagesAddAttachmentContainer = bbcourseMessagesAddAttachmentContainer;
    this.bbcourseMessagesAttachmentAddingIndicatorContainer = bbcourseMessagesAttachmentAddingIndicatorContainer;
    this.bbcourseMessagesDetailsAttachmentContainer = bbcourseMessagesDetailsAttachmentContainer;
    this.bottomContainer = bottomContainer;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.chipRecipients = chipRecipients;
    this.chipRecipientsBcc = chipRecipientsBcc;
    this.chipRecipientsCc = chipRecipientsCc;
    this.composeOriginalContainer = composeOriginalContainer;
    this.etComposeMessage = etComposeMessage;
    this.etComposeSubject = etComposeSubject;
    this.ivClose = ivClose;
    this.ivCollapse = ivCollapse;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llPreviewAttachmentContainer = llPreviewAttachmentContainer;
    this.nestedScroll = nestedScroll;
    this.previousMessageContainer = previousMessageContainer;
    this.tvComposeMessageTitle = tvComposeMessageTitle;
    this.tvViewPreviousMsg = tvViewPreviousMsg;
  }

  /**
   * Returns the ConstraintLayout that bind received, the top of the inflated layout; callers add
   * this view to a container, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the layout file are not applied and
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CourseMessagesCoreOriginalComposeIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root that match the parent's
   * type, even though attaching is done separately; attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static CourseMessagesCoreOriginalComposeIncludeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's own root; with true,
    // LayoutInflater would return the parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.course_messages_core_original_compose_include_layout, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view the root
      // still stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding every listed id among its descendants; the root is
   * cast only after all lookups pass, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static CourseMessagesCoreOriginalComposeIncludeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first absent id ends the search, so when several ids are
      // missing the message names only the earliest one here.
      id = R.id.bbcourse_messages_add_attachment_container;
      // findChildViewById searches below rootView and returns null when the id is absent, which
      // the check below turns into the break.
      View bbcourseMessagesAddAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseMessagesAddAttachmentContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a missing view; any
      // exception it throws propagates as is, without the missing-view message built below.
      BbcourseMessagesAttachmentAddBinding bindBbcourseMessagesAddAttachmentContainer = BbcourseMessagesAttachmentAddBinding.bind(bbcourseMessagesAddAttachmentContainer);

      id = R.id.bbcourse_messages_attachment_adding_indicator_container;
      // The local's declared type picks the generic return type, so a view with this id but a
      // different class fails with ClassCastException here, not with the missing-view error.
      RelativeLayout bbcourseMessagesAttachmentAddingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseMessagesAttachmentAddingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.bbcourse_messages_details_attachment_container;
      // Kept as a plain View because only the nested binding made from it is stored.
      View bbcourseMessagesDetailsAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseMessagesDetailsAttachmentContainer == null) {
        break missingId;
      }
      BbcourseMessagesAttachmentItemContainerBinding bindBbcourseMessagesDetailsAttachmentContainer = BbcourseMessagesAttachmentItemContainerBinding.bind(bbcourseMessagesDetailsAttachmentContainer);

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_bar;
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.chip_recipients;
      BbKitChipRecipientGroupView chipRecipients = ViewBindings.findChildViewById(rootView, id);
      if (chipRecipients == null) {
        break missingId;
      }

      id = R.id.chip_recipients_bcc;
      BbKitChipRecipientGroupView chipRecipientsBcc = ViewBindings.findChildViewById(rootView, id);
      if (chipRecipientsBcc == null) {
        break missingId;
      }

      id = R.id.chip_recipients_cc;
      BbKitChipRecipientGroupView chipRecipientsCc = ViewBindings.findChildViewById(rootView, id);
      if (chipRecipientsCc == null) {
        break missingId;
      }

      id = R.id.compose_original_container;
      LinearLayout composeOriginalContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeOriginalContainer == null) {
        break missingId;
      }

      id = R.id.et_compose_message;
      BbKitEditText etComposeMessage = ViewBindings.findChildViewById(rootView, id);
      if (etComposeMessage == null) {
        break missingId;
      }

      id = R.id.et_compose_subject;
      BbKitEditText etComposeSubject = ViewBindings.findChildViewById(rootView, id);
      if (etComposeSubject == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.ll_attachment_container;
      LinearLayout llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_preview_attachment_container;
      LinearLayout llPreviewAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.previous_message_container;
      LinearLayout previousMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_compose_message_title;
      BbKitTextView tvComposeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_previous_msg;
      BbKitTextView tvViewPreviousMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPreviousMsg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that holds every id but is not a
      // ConstraintLayout fails at this cast.
      return new CourseMessagesCoreOriginalComposeIncludeLayoutBinding((ConstraintLayout) rootView,
          bindBbcourseMessagesAddAttachmentContainer,
          bbcourseMessagesAttachmentAddingIndicatorContainer,
          bindBbcourseMessagesDetailsAttachmentContainer, bottomContainer, bottomSheetHeaderBar,
          chipRecipients, chipRecipientsBcc, chipRecipientsCc, composeOriginalContainer,
          etComposeMessage, etComposeSubject, ivClose, ivCollapse, llAttachmentContainer,
          llPreviewAttachmentContainer, nestedScroll, previousMessageContainer,
          tvComposeMessageTitle, tvViewPreviousMsg);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if only
    // chip_recipients_cc is missing, the first seven checks pass and id ends as
    // R.id.chip_recipients_cc. getResourceName then gives a name of the form
    // package:id/chip_recipients_cc.
    String missingId = rootView.getResources().getResourceName(id);
    // Appending the resolved name makes logs show the id's name instead of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
