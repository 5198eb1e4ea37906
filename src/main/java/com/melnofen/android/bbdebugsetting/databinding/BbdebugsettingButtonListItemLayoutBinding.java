/*
 * View binding for the button list-item layout, holding the root and its Button. inflate adds the
 * layout's views into the given parent and binds that parent as the root; bind finds the button by
 * id and throws NullPointerException with the resource name when it is absent.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingButtonListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button bbdebugsettingButtonListItem;

  public BbdebugsettingButtonListItemLayoutBinding(@NonNull View rootView,
      @NonNull Button bbdebugsettingButtonListItem) {
    this.rootView = rootView;
    this.bbdebugsettingButtonListItem = bbdebugsettingButtonListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingButtonListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view, so
    // one error path serves the lookup.
    missingId: {
      id = R.id.bbdebugsetting_button_list_item;
      Button bbdebugsettingButtonListItem = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingButtonListItem == null) {
        break missingId;
      }

      return new BbdebugsettingButtonListItemLayoutBinding(rootView,
          bbdebugsettingButtonListItem);
    }
    // The resource name turns the numeric id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingButtonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the two-argument inflate attaches the inflated views to it, so the
    // parent becomes the root that bind searches.
    inflater.inflate(R.layout.bbdebugsetting_button_list_item_layout, parent);
    return bind(parent);
  }
}
