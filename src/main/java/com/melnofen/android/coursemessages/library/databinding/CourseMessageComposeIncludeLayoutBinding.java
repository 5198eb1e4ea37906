/*
 * Binds the compose include layout: a RelativeLayout root holding the message editor, a bottom
 * sheet header bar, the recipient chip group, header and compose containers, a close icon, a send
 * icon and a title text. inflate builds the tree and calls bind, which resolves eight child views
 * by ID in a fixed order. The first lookup that returns null aborts the labeled block, and bind
 * then throws a NullPointerException naming that ID. Otherwise every child, along with the cast
 * root, goes into the constructor.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;

public final class CourseMessageComposeIncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbEditorView bbEditorView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final BbKitChipRecipientGroupView chipRecipients;

  @NonNull
  public final LinearLayout composeHeaderContainer;

  @NonNull
  public final FrameLayout composeUltraContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUltraComposeSend;

  @NonNull
  public final BbKitTextView tvComposeMessageTitle;

  /**
   * Parameters follow the same order in which bind finds the views. Each one is annotated
   * non-null, and bind reaches this constructor only after every lookup returned a view.
   */
  public CourseMessageComposeIncludeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BbEditorView bbEditorView, @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull BbKitChipRecipientGroupView chipRecipients,
      @NonNull LinearLayout composeHeaderContainer, @NonNull FrameLayout composeUltraContainer,
      @NonNull ImageView ivClose, @NonNull ImageView ivUltraComposeSend,
      @NonNull BbKitTextView tvComposeMessageTitle) {
    this.rootView = rootView;
    this.bbEditorView = bbEditorView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.chipRecipients = chipRecipients;
    this.composeHeaderContainer = composeHeaderContainer;
    this.composeUltraContainer = composeUltraContainer;
    this.ivClose = ivClose;
    this.ivUltraComposeSend = ivUltraComposeSend;
    this.tvComposeMessageTitle = tvComposeMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageComposeIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageComposeIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attachToRoot false, keeps the returned view as
    // the layout root so bind can cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.course_message_compose_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageComposeIncludeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being resolved. Each failed check breaks out with id still
    // set, which is how the error below knows which view was absent. For example, if iv_close is
    // missing, the five earlier lookups succeed, id is set to iv_close, the break skips the
    // remaining lookups, and the message names iv_close.
    int id;
    missingId: {
      id = R.id.bbEditorView;
      BbEditorView bbEditorView = (BbEditorView) ViewBindings.findChildViewById(rootView, id);
      if (bbEditorView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_bar;
      // Each lookup casts its result. A view with the right ID but a different class therefore
      // fails with ClassCastException rather than with the missing-view error.
      ConstraintLayout bottomSheetHeaderBar =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.chip_recipients;
      BbKitChipRecipientGroupView chipRecipients =
          (BbKitChipRecipientGroupView) ViewBindings.findChildViewById(rootView, id);
      if (chipRecipients == null) {
        break missingId;
      }

      id = R.id.compose_header_container;
      LinearLayout composeHeaderContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (composeHeaderContainer == null) {
        break missingId;
      }

      id = R.id.compose_ultra_container;
      FrameLayout composeUltraContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (composeUltraContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ultra_compose_send;
      ImageView ivUltraComposeSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUltraComposeSend == null) {
        break missingId;
      }

      id = R.id.tv_compose_message_title;
      BbKitTextView tvComposeMessageTitle =
          (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComposeMessageTitle == null) {
        break missingId;
      }

      // The root cast happens only after all eight children are found, so a wrong root class
      // surfaces here, after the lookups.
      return new CourseMessageComposeIncludeLayoutBinding((RelativeLayout) rootView, bbEditorView,
          bottomSheetHeaderBar, chipRecipients, composeHeaderContainer, composeUltraContainer,
          ivClose, ivUltraComposeSend, tvComposeMessageTitle);
    }
    // This is reached only through a break. getResourceName gives the readable resource name of id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
