/*
 * Gives typed access to a layout holding one TextView. inflate adds the layout's views straight
 * into the given parent and then binds that parent, so the parent becomes the root and the
 * TextView is searched for among its children; bind throws NullPointerException naming the
 * resource when no view has the id.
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

public final class BbdebugsettingReadOnlyListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView bbdebugsettingReadOnlyListItem;

  public BbdebugsettingReadOnlyListItemLayoutBinding(@NonNull View rootView,
      @NonNull TextView bbdebugsettingReadOnlyListItem) {
    this.rootView = rootView;
    this.bbdebugsettingReadOnlyListItem = bbdebugsettingReadOnlyListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingReadOnlyListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path below;
    // a successful lookup returns from inside the block.
    missingId: {
      id = R.id.bbdebugsetting_read_only_list_item;
      TextView bbdebugsettingReadOnlyListItem = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingReadOnlyListItem == null) {
        break missingId;
      }

      return new BbdebugsettingReadOnlyListItemLayoutBinding(rootView,
          bbdebugsettingReadOnlyListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingReadOnlyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // returned root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind receives parent rather than the
    // inflated layout.
    inflater.inflate(R.layout.bbdebugsetting_read_only_list_item_layout, parent);
    return bind(parent);
  }
}
