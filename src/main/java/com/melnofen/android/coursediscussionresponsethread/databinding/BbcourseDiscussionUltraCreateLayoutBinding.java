/*
 * Binds the discussion compose layout to typed references: a RelativeLayout root holding a reply
 * editor, a title field, close, send, expand and collapse icons, and several containers. inflate
 * builds the view tree unattached, optionally adds it to the parent, and hands it to bind. bind
 * looks up each of fifteen child ids in a fixed order. The binding is built only if every lookup
 * succeeds; otherwise the first missing id is turned into its resource name and thrown. Callers
 * reach the views through the public final fields, which are set once in the constructor.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDiscussionUltraCreateLayoutBinding implements ViewBinding {
  /**
   * The layout root itself, typed as RelativeLayout by the cast in bind; getRoot returns this same
   * reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UltraDiscussionReplyView bbEditorView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final LinearLayout composeHeaderContainer;

  @NonNull
  public final FrameLayout composeUltraContainer;

  @NonNull
  public final RelativeLayout editorParentContainer;

  @NonNull
  public final BbKitEditText etDiscussionTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUltraCollapse;

  @NonNull
  public final ImageView ivUltraExpand;

  @NonNull
  public final ImageView ivUltraSend;

  @NonNull
  public final RelativeLayout rlDiscussionTitleContainer;

  @NonNull
  public final BbKitTextView tvComposeMessageTitle;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final View viewTitleDivider;

  @NonNull
  public final View viewTopLine;

  /**
   * Stores the references as given without checking them, so a caller using this constructor
   * directly bypasses the missing-view checks in bind.
   */
  public BbcourseDiscussionUltraCreateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull UltraDiscussionReplyView bbEditorView,
      @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull LinearLayout composeHeaderContainer, @NonNull FrameLayout composeUltraContainer,
      @NonNull RelativeLayout editorParentContainer, @NonNull BbKitEditText etDiscussionTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivUltraCollapse,
      @NonNull ImageView ivUltraExpand, @NonNull ImageView ivUltraSend,
      @NonNull RelativeLayout rlDiscussionTitleContainer,
      @NonNull BbKitTextView tvComposeMessageTitle, @NonNull TextView tvTitleHeader,
      @NonNull View viewTitleDivider, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.bbEditorView = bbEditorView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.composeHeaderContainer = composeHeaderContainer;
    this.composeUltraContainer = composeUltraContainer;
    this.editorParentContainer = editorParentContainer;
    this.etDiscussionTitle = etDiscussionTitle;
    this.ivClose = ivClose;
    this.ivUltraCollapse = ivUltraCollapse;
    this.ivUltraExpand = ivUltraExpand;
    this.ivUltraSend = ivUltraSend;
    this.rlDiscussionTitleContainer = rlDiscussionTitleContainer;
    this.tvComposeMessageTitle = tvComposeMessageTitle;
    this.tvTitleHeader = tvTitleHeader;
    this.viewTitleDivider = viewTitleDivider;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionUltraCreateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionUltraCreateLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects;
    // the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.bbcourse_discussion_ultra_create_layout, parent, false);
    if (attachToParent) {
      // Adding happens only after inflation; a true flag with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionUltraCreateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the exception code below only with id still holding the id that was not found.
    missingId: {
      id = R.id.bbEditorView;
      // findChildViewById searches below rootView for the id, and a null result means the inflated
      // layout has no such view; the variable type comes from the generic return, so a view of
      // another class under this id throws ClassCastException.
      UltraDiscussionReplyView bbEditorView = ViewBindings.findChildViewById(rootView, id);
      if (bbEditorView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_bar;
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.compose_header_container;
      LinearLayout composeHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeHeaderContainer == null) {
        break missingId;
      }

      id = R.id.compose_ultra_container;
      FrameLayout composeUltraContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeUltraContainer == null) {
        break missingId;
      }

      id = R.id.editor_parent_container;
      RelativeLayout editorParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorParentContainer == null) {
        break missingId;
      }

      id = R.id.et_discussion_title;
      BbKitEditText etDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (etDiscussionTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ultra_collapse;
      ImageView ivUltraCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraCollapse == null) {
        break missingId;
      }

      id = R.id.iv_ultra_expand;
      ImageView ivUltraExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraExpand == null) {
        break missingId;
      }

      id = R.id.iv_ultra_send;
      ImageView ivUltraSend = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraSend == null) {
        break missingId;
      }

      id = R.id.rl_discussion_title_container;
      RelativeLayout rlDiscussionTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscussionTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_compose_message_title;
      BbKitTextView tvComposeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_header;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.view_title_divider;
      View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleDivider == null) {
        break missingId;
      }

      // Last lookup; the order of these checks decides which id is reported when several views are
      // missing.
      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new BbcourseDiscussionUltraCreateLayoutBinding((RelativeLayout) rootView, bbEditorView,
          bottomSheetHeaderBar, composeHeaderContainer, composeUltraContainer,
          editorParentContainer, etDiscussionTitle, ivClose, ivUltraCollapse, ivUltraExpand,
          ivUltraSend, rlDiscussionTitleContainer, tvComposeMessageTitle, tvTitleHeader,
          viewTitleDivider, viewTopLine);
    }
    // For example, if iv_ultra_send is absent, the first nine lookups pass, id is left as
    // R.id.iv_ultra_send, and getResourceName turns it into a package:id/iv_ultra_send style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
