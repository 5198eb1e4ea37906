/*
 * Binds the detail action bar layout: a LinearLayout root holding two dividers and four tint image
 * buttons for delete, mark read, print and viewing recipients. Unlike bindings with required
 * views, bind never throws for a missing child; each absent id leaves its field null, so callers
 * must null-check every child before use.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbCourseMessagesTabDetailActionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every child field is nullable, so the layout variant in use decides which controls exist.
   */
  @Nullable
  public final View actionDarkDivider;

  @Nullable
  public final View actionDivider;

  @Nullable
  public final BbKitTintImageView ivDetailDelete;

  @Nullable
  public final BbKitTintImageView ivDetailMarkRead;

  @Nullable
  public final BbKitTintImageView ivDetailPrint;

  @Nullable
  public final BbKitTintImageView ivTabViewRecipients;

  /**
   * Arguments are taken in field order: the root first, then the dividers, then the four image
   * views.
   */
  public BbCourseMessagesTabDetailActionLayoutBinding(@NonNull LinearLayout rootView,
      @Nullable View actionDarkDivider, @Nullable View actionDivider,
      @Nullable BbKitTintImageView ivDetailDelete, @Nullable BbKitTintImageView ivDetailMarkRead,
      @Nullable BbKitTintImageView ivDetailPrint,
      @Nullable BbKitTintImageView ivTabViewRecipients) {
    this.rootView = rootView;
    this.actionDarkDivider = actionDarkDivider;
    this.actionDivider = actionDivider;
    this.ivDetailDelete = ivDetailDelete;
    this.ivDetailMarkRead = ivDetailMarkRead;
    this.ivDetailPrint = ivDetailPrint;
    this.ivTabViewRecipients = ivTabViewRecipients;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseMessagesTabDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseMessagesTabDetailActionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root; attaching happens
    // afterwards, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.bb_course_messages_tab_detail_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseMessagesTabDetailActionLayoutBinding bind(@NonNull View rootView) {
    // All child views are optional in this layout, so missing ones stay null.
    View actionDarkDivider = ViewBindings.findChildViewById(rootView, R.id.action_dark_divider);
    View actionDivider = ViewBindings.findChildViewById(rootView, R.id.action_divider);
    // findChildViewById returns its result typed by the assignment, so a view with this id that is
    // not a BbKitTintImageView fails at this line.
    BbKitTintImageView ivDetailDelete = ViewBindings.findChildViewById(rootView, R.id.iv_detail_delete);
    BbKitTintImageView ivDetailMarkRead = ViewBindings.findChildViewById(rootView, R.id.iv_detail_mark_read);
    BbKitTintImageView ivDetailPrint = ViewBindings.findChildViewById(rootView, R.id.iv_detail_print);
    BbKitTintImageView ivTabViewRecipients = ViewBindings.findChildViewById(rootView,
        R.id.iv_tab_view_recipients);

    // The root cast is the only step here that can throw, and it does so when the view is not a
    // LinearLayout.
    return new BbCourseMessagesTabDetailActionLayoutBinding((LinearLayout) rootView,
        actionDarkDivider, actionDivider, ivDetailDelete, ivDetailMarkRead, ivDetailPrint,
        ivTabViewRecipients);
  }
}
