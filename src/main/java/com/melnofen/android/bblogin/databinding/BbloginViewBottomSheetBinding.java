/*
 * Binds bblogin_view_bottom_sheet: a LinearLayout root holding a cancel button, an image and three
 * text views for title, status and description. inflate builds the tree and passes its root to
 * bind. bind finds each child by ID in the order btn_cancel, description, img_fingerprint,
 * item_status, item_title, and stops at the first that is missing. The resulting binding exposes
 * every child as a non-null final field, fixed at construction.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginViewBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final BbKitTextView description;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final BbKitTextView itemStatus;

  @NonNull
  public final BbKitTextView itemTitle;

  public BbloginViewBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull BbKitTextView description, @NonNull ImageView imgFingerprint,
      @NonNull BbKitTextView itemStatus, @NonNull BbKitTextView itemTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.description = description;
    this.imgFingerprint = imgFingerprint;
    this.itemStatus = itemStatus;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the return value as the root itself instead of parent.
    View root = inflater.inflate(R.layout.bblogin_view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginViewBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // On any null lookup, break skips the constructor and reaches the throw with id holding the
    // failed ID; for example, if only item_status is missing, the first three lookups succeed and
    // the message names item_status.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.description;
      BbKitTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.item_status;
      BbKitTextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_title;
      BbKitTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new BbloginViewBottomSheetBinding((LinearLayout) rootView, btnCancel, description,
          imgFingerprint, itemStatus, itemTitle);
    }
    // getResourceName resolves the int ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
