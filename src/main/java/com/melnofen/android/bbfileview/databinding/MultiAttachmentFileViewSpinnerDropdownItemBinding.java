/*
 * Binds one row of a dropdown list: a LinearLayout root with a divider, a tinted icon and a text
 * view, all three required. inflate builds the row from its resource, optionally adds it to a
 * parent, and passes the row root to bind. bind resolves the children in a fixed order and either
 * returns the binding or throws naming the first missing id.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class MultiAttachmentFileViewSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view type that carries the divider id.
   */
  @NonNull
  public final View fileViewDropdownItemDivider;

  @NonNull
  public final BbKitTintImageView fileViewDropdownItemIcon;

  @NonNull
  public final BbKitTextView fileViewDropdownItemText;

  public MultiAttachmentFileViewSpinnerDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull View fileViewDropdownItemDivider, @NonNull BbKitTintImageView fileViewDropdownItemIcon,
      @NonNull BbKitTextView fileViewDropdownItemText) {
    this.rootView = rootView;
    this.fileViewDropdownItemDivider = fileViewDropdownItemDivider;
    this.fileViewDropdownItemIcon = fileViewDropdownItemIcon;
    this.fileViewDropdownItemText = fileViewDropdownItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the row is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root, not the parent, reaches bind; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    // The divider is looked up first, then the icon, then the text. id is updated before each
    // lookup, so a break leaves it on the child that failed. For example, with the icon missing,
    // the divider lookup succeeds, id becomes the icon id, and the thrown message names that icon
    // id.
    missingId: {
      id = R.id.file_view_dropdown_item_divider;
      View fileViewDropdownItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownItemDivider == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_item_icon;
      BbKitTintImageView fileViewDropdownItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownItemIcon == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_item_text;
      BbKitTextView fileViewDropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new MultiAttachmentFileViewSpinnerDropdownItemBinding((LinearLayout) rootView,
          fileViewDropdownItemDivider, fileViewDropdownItemIcon, fileViewDropdownItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
