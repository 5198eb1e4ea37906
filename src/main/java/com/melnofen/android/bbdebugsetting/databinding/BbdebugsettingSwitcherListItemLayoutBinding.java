/*
 * Gives typed access to a layout holding one Switch, found by id under the root. inflate attaches
 * the layout's views to parent and binds parent, so parent is the returned root. bind throws
 * NullPointerException naming the resource when no view with that id is found.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingSwitcherListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Switch bbdebugsettingSwitcherListItem;

  public BbdebugsettingSwitcherListItemLayoutBinding(@NonNull View rootView,
      @NonNull Switch bbdebugsettingSwitcherListItem) {
    this.rootView = rootView;
    this.bbdebugsettingSwitcherListItem = bbdebugsettingSwitcherListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingSwitcherListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbdebugsetting_switcher_list_item;
      // The generic lookup is cast to Switch at this assignment, so a view of another type with
      // this id throws ClassCastException.
      Switch bbdebugsettingSwitcherListItem = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingSwitcherListItem == null) {
        break missingId;
      }

      return new BbdebugsettingSwitcherListItemLayoutBinding(rootView,
          bbdebugsettingSwitcherListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingSwitcherListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bbdebugsetting_switcher_list_item_layout, parent);
    // The layout's own root is not bound; rootView is parent, which must now contain the switch
    // id.
    return bind(parent);
  }
}
