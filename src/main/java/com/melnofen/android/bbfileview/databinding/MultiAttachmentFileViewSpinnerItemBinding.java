/*
 * Binds a spinner item layout: a LinearLayout root holding an indicator image and a text view,
 * both required. inflate creates the view tree and passes the root to bind. bind finds the
 * indicator first, then the text, and throws naming whichever id it fails on first.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class MultiAttachmentFileViewSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fileViewDropdownIndicator;

  /**
   * Shares its id name, file_view_dropdown_item_text, with the dropdown row layout; each binding
   * resolves it within its own root only.
   */
  @NonNull
  public final BbKitTextView fileViewDropdownItemText;

  public MultiAttachmentFileViewSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fileViewDropdownIndicator,
      @NonNull BbKitTextView fileViewDropdownItemText) {
    this.rootView = rootView;
    this.fileViewDropdownIndicator = fileViewDropdownIndicator;
    this.fileViewDropdownItemText = fileViewDropdownItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding happens separately, so bind always
    // receives the item's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names the indicator id.
      id = R.id.file_view_dropdown_indicator;
      ImageView fileViewDropdownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownIndicator == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_item_text;
      BbKitTextView fileViewDropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownItemText == null) {
        break missingId;
      }

      return new MultiAttachmentFileViewSpinnerItemBinding((LinearLayout) rootView,
          fileViewDropdownIndicator, fileViewDropdownItemText);
    }
    // id holds the id of the lookup that returned null; getResourceName turns it into readable
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
