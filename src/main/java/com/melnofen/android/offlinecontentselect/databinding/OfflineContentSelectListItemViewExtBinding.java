/*
 * Binds a list row layout whose LinearLayout root contains a BbKitCheckBox next to a
 * BbKitListItemView, giving adapters direct access to both. inflate builds the row from its layout
 * and passes it to bind, which requires both children and reports the first missing one by
 * resource name.
 */
package com.melnofen.android.offlinecontentselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class OfflineContentSelectListItemViewExtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitCheckBox checkBox;

  @NonNull
  public final BbKitListItemView listItem;

  public OfflineContentSelectListItemViewExtBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitCheckBox checkBox, @NonNull BbKitListItemView listItem) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.listItem = listItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineContentSelectListItemViewExtBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineContentSelectListItemViewExtBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below when attachToParent
    // is true, which keeps the view from being added twice.
    View root = inflater.inflate(R.layout.offline_content_select_list_item_view_ext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineContentSelectListItemViewExtBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first, so when both children are absent the exception names the
    // checkbox ID.
    missingId: {
      id = R.id.checkBox;
      BbKitCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.list_item;
      BbKitListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new OfflineContentSelectListItemViewExtBinding((LinearLayout) rootView, checkBox,
          listItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
