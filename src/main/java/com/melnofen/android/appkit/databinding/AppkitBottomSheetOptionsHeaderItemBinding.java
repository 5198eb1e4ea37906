/*
 * Binds an inflated appkit_bottom_sheet_options_header_item row and keeps typed references to its
 * LinearLayout root and five descendants: a bottom view, a row container, left and right images,
 * and a text view. inflate creates the tree and passes it to bind. bind resolves the descendants
 * one by one and stops at the first id it cannot find. Unlike the other bindings, bind searches
 * for one child before it casts the root. The root is stored as both rootView and
 * optionBottomSheetContainer.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * A view binding class for the layout {@code appkit_bottom_sheet_options_header_item} that
 * provides type-safe references to the views within the layout file.
 */
public final class AppkitBottomSheetOptionsHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View optionBottomSheetBottomView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout optionBottomSheetContainer;

  @NonNull
  public final AppCompatImageView optionBottomSheetLeftImg;

  @NonNull
  public final AppCompatImageView optionBottomSheetRightImg;

  @NonNull
  public final RelativeLayout optionBottomSheetRowContainer;

  @NonNull
  public final BbKitTextView optionBottomSheetText;

  public AppkitBottomSheetOptionsHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View optionBottomSheetBottomView,
      @NonNull LinearLayout optionBottomSheetContainer,
      @NonNull AppCompatImageView optionBottomSheetLeftImg,
      @NonNull AppCompatImageView optionBottomSheetRightImg,
      @NonNull RelativeLayout optionBottomSheetRowContainer,
      @NonNull BbKitTextView optionBottomSheetText) {
    this.rootView = rootView;
    this.optionBottomSheetBottomView = optionBottomSheetBottomView;
    this.optionBottomSheetContainer = optionBottomSheetContainer;
    this.optionBottomSheetLeftImg = optionBottomSheetLeftImg;
    this.optionBottomSheetRightImg = optionBottomSheetRightImg;
    this.optionBottomSheetRowContainer = optionBottomSheetRowContainer;
    this.optionBottomSheetText = optionBottomSheetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitBottomSheetOptionsHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with null parent and no attach, returning a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitBottomSheetOptionsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout parameters; the row is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.appkit_bottom_sheet_options_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitBottomSheetOptionsHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This lookup runs before the root is cast. If the bottom view is absent, the missing-id
      // NullPointerException is thrown even when the root is not a LinearLayout.
      id = R.id.optionBottomSheetBottomView;
      View optionBottomSheetBottomView = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetBottomView == null) {
        break missingId;
      }

      // Cast after the first lookup; a root of another type throws ClassCastException here, once
      // the bottom view has been found.
      LinearLayout optionBottomSheetContainer = (LinearLayout) rootView;

      id = R.id.optionBottomSheetLeftImg;
      AppCompatImageView optionBottomSheetLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetLeftImg == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetRightImg;
      AppCompatImageView optionBottomSheetRightImg = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetRightImg == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetRowContainer;
      // The row container is searched from rootView like the other children, so it may sit at any
      // depth below the root.
      RelativeLayout optionBottomSheetRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetRowContainer == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetText;
      BbKitTextView optionBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetText == null) {
        break missingId;
      }

      // Reached only when all five searched views exist.
      return new AppkitBottomSheetOptionsHeaderItemBinding((LinearLayout) rootView,
          optionBottomSheetBottomView, optionBottomSheetContainer, optionBottomSheetLeftImg,
          optionBottomSheetRightImg, optionBottomSheetRowContainer, optionBottomSheetText);
    }
    // id still holds the failing lookup. For example, a missing right image leaves
    // R.id.optionBottomSheetRightImg, whose resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
