/*
 * Binds the shared dialog layout, which has a title, body, content container, button panel and
 * cancel and ok buttons. inflate creates the tree from the layout resource and passes its root to
 * bind, which resolves the six views by id in a fixed order and throws on the first one missing.
 * The binding exposes them as final fields, with the LinearLayout root reachable through getRoot.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class SharedBbDialogLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbDialogBody;

  @NonNull
  public final FrameLayout bbDialogContentContainer;

  @NonNull
  public final BbKitTextView bbDialogTitle;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final BbKitTextView cancelButton;

  @NonNull
  public final BbKitTextView okButton;

  public SharedBbDialogLayoutBinding(LinearLayout rootView,
      BbKitTextView bbDialogBody, FrameLayout bbDialogContentContainer,
      BbKitTextView bbDialogTitle, LinearLayout buttonPanel,
      BbKitTextView cancelButton, BbKitTextView okButton) {
    this.rootView = rootView;
    this.bbDialogBody = bbDialogBody;
    this.bbDialogContentContainer = bbDialogContentContainer;
    this.bbDialogTitle = bbDialogTitle;
    this.buttonPanel = buttonPanel;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedBbDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedBbDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params; the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.shared_bb_dialog_layout, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so attachToParent true is valid only with a non-null parent;
      // otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedBbDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error names the missing view.
    int id;
    // Lookup order decides only the error message: if both the title and the ok button were
    // missing, bb_dialog_title is looked up first, so that is the id reported.
    missingId: {
      id = R.id.bb_dialog_body;
      BbKitTextView bbDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (bbDialogBody == null) {
        break missingId;
      }

      id = R.id.bb_dialog_content_container;
      FrameLayout bbDialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbDialogContentContainer == null) {
        break missingId;
      }

      id = R.id.bb_dialog_title;
      BbKitTextView bbDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbDialogTitle == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      BbKitTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      BbKitTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new SharedBbDialogLayoutBinding((LinearLayout) rootView, bbDialogBody,
          bbDialogContentContainer, bbDialogTitle, buttonPanel, cancelButton, okButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
