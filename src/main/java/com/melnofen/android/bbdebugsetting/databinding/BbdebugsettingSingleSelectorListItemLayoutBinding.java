/*
 * Gives typed access to a layout holding one TextView for a single-selector row. inflate puts the
 * layout's views into parent and binds parent itself, so the returned root is parent. bind looks
 * the TextView up by id among the root's children and throws NullPointerException naming the id
 * when it is absent.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingSingleSelectorListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView bbdebugsettingSingleSelectorListItem;

  public BbdebugsettingSingleSelectorListItemLayoutBinding(@NonNull View rootView,
      @NonNull TextView bbdebugsettingSingleSelectorListItem) {
    this.rootView = rootView;
    this.bbdebugsettingSingleSelectorListItem = bbdebugsettingSingleSelectorListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingSingleSelectorListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes a missing view to the error path after it; a successful lookup
    // returns from inside.
    missingId: {
      id = R.id.bbdebugsetting_single_selector_list_item;
      TextView bbdebugsettingSingleSelectorListItem = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingSingleSelectorListItem == null) {
        break missingId;
      }

      return new BbdebugsettingSingleSelectorListItemLayoutBinding(rootView,
          bbdebugsettingSingleSelectorListItem);
    }
    // The resource name is resolved only on failure, so the message can name the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingSingleSelectorListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflated views are attached to it and it
    // becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bbdebugsetting_single_selector_list_item_layout, parent);
    return bind(parent);
  }
}
